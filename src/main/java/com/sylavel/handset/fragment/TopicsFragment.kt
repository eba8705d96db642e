/*
 * Fetches the trending topics through the view model each time the view is created. It copies the
 * result into a Compose state that the list reads, and renders each topic as a tappable row.
 * Tapping a row opens the article pager for that topic's route.
 */
package com.sylavel.handset.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import apicall.ConfigResult
import app.fragments.BaseFragment
import com.sylavel.commonapi.model.TrendingTopic
import com.sylavel.commonapi.model.TrendingTopicResponse
import com.sylavel.commonapi.model.route
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.viewmodel.TrendingTopicsViewModel
import com.sylavel.taldatia.common.data.ArticleArgs

/** The Topics tab: the trending topics the app config's endpoint names, most followed first; a tapped topic opens its stories. */
class TopicsFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so it is kept while the fragment is kept.
     */
    private val viewModel: TrendingTopicsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This state is rebuilt with each view. The observer writes it and the composition reads
        // it, so each new result recomposes the list.
        val topics = mutableStateOf(emptyList<TrendingTopic>())
        // A non-success result, a value of another type, or null items all give an empty list, so
        // a failure shows an empty screen.
        viewModel.topics.observe(viewLifecycleOwner) { result ->
            topics.value = ((result as? ConfigResult.Success<*>)?.value as? TrendingTopicResponse)?.items.orEmpty()
        }
        // Runs on every view creation, including a return from the back stack.
        viewModel.loadTopics()
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than with the
            // fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val shown by topics
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    // One full-width row per topic with a divider under it; a null title shows as
                    // blank.
                    shown.forEach { topic ->
                        Text(topic.title.orEmpty(), Modifier.fillMaxWidth().clickable { open(topic) }.padding(16.dp))
                        HorizontalDivider()
                    }
                }
            }
        }
    }

    /** The topic's stories, from its route, as pages to swipe through (the section screen is not in the build yet). */
    private fun open(topic: TrendingTopic) {
        // Only the topic's route is passed on, wrapped in ArticleArgs.
        startActivity(ArticlePagerActivityV2.createIntent(requireContext(), ArticleArgs(route = topic.route)))
    }
}
