/*
 * Drives the saved stories screen from a SavedArticlesViewModel through Compose state held on the
 * activity. Each page the view model publishes is appended to stories, or replaces them when its
 * offset is 0, and the offset for the next page is tracked alongside. The composable requests that
 * next page while more remain. A change to the saved set resets paging to offset 0. A saved count
 * of 0 shows only the empty message.
 */
package com.sylavel.handset

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.content.ContentLoader
import app.ui.ComposableSurface
import app.ui.article.ArticleActionDialog
import app.viewmodel.SavedArticlesViewModel
import app.viewmodel.SavedArticlesViewModelFactory
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.taldatia.common.data.ArticleArgs
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import resource.Resource
import tracking.TrackingContextV2
import javax.inject.Inject

/**
 * The stories the reader saved, newest first, a page at a time (the next page loads when the list
 * reaches its end). A tap opens the story; a long press offers its actions, where a saved story
 * can be removed. The list loads anew whenever the saved stories change.
 */
class SavedArticlesActivity : SavedArticlesActivityBase() {

    @Inject
    lateinit var trackingContextV2: TrackingContextV2

    private val viewModel: SavedArticlesViewModel by viewModels { SavedArticlesViewModelFactory(ContentLoader()) }

    /**
     * The rows the screen draws; being a snapshot state list, each add or clear recomposes the
     * screen.
     */
    private val stories = mutableStateListOf<NewsStory>()

    /** The view model's page number is the offset of the page's first saved id. */
    private val nextOffset = mutableIntStateOf(0)
    private val hasMore = mutableStateOf(false)
    private val savedCount = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the offset this page was requested at from pageNumber. Offset 0 means a fresh
        // load, so earlier stories are cleared first. For example, with 20 stories shown, a page
        // of 10 at offset 20 gives 30 stories and a nextOffset of 30.
        viewModel.pagedArticles.observe(this) { page ->
            val offset = viewModel.pageNumber.value as? Int ?: 0
            if (offset == 0) stories.clear()
            val items = page as List<*>
            // Entries whose data is not a NewsStory are skipped but still counted in items.size,
            // so the offset moves past them.
            items.forEach { item -> ((item as Resource<*>).data as? NewsStory)?.let { stories += it } }
            nextOffset.intValue = offset + items.size
        }
        // Any value other than true, including null, means no more pages.
        viewModel.savedArticles.observe(this) { more -> hasMore.value = more == true }
        viewModel.savedCount.observe(this) { count -> savedCount.intValue = count as? Int ?: 0 }
        lifecycleScope.launch {
            // drop(1) skips the first value the flow emits, so only later changes reset paging.
            // Setting pageNumber to 0 reloads from the start, and the page observer then clears
            // the list.
            viewModel.savedFlow.drop(1).collect {
                nextOffset.intValue = 0
                viewModel.pageNumber.value = 0
            }
        }
        setContent {
            ComposableSurface {
                SavedArticlesScreen()
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
    @androidx.compose.runtime.Composable
    private fun SavedArticlesScreen() {
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.saved_articles_title)) },
                navigationIcon = {
                    IconButton({ finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.text_back)) }
                }
            )
        }) { padding ->
            if (savedCount.intValue == 0) {
                // When the count is 0, the list is not drawn, even if stories still holds entries.
                Text(stringResource(R.string.saved_articles_empty), Modifier.padding(padding).padding(16.dp))
                return@Scaffold
            }
            // A scrolling Column, not a lazy list, so every loaded row is composed whatever the
            // scroll position.
            Column(Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState())) {
                // A tap opens the story by its id; a long press opens the action dialog with
                // "saved articles" as its source text.
                stories.forEach { story ->
                    Column(
                        Modifier.fillMaxWidth().combinedClickable(
                            onLongClick = { ArticleActionDialog(this@SavedArticlesActivity, story, "saved articles", trackingContextV2).show() },
                            onClick = { startActivity(ArticlePagerActivityV2.createIntent(this@SavedArticlesActivity, ArticleArgs(id = story.id))) }
                        ).padding(16.dp, 12.dp)
                    ) {
                        // Falls back to the headline when the title is null, and to empty text
                        // when both are null.
                        Text(story.title ?: story.headline.orEmpty(), style = MaterialTheme.typography.titleMedium)
                        story.primarySection?.caption?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                    HorizontalDivider()
                }
                if (hasMore.value) {
                    // Keyed on nextOffset, so this runs once for each new offset while hasMore is
                    // true; the > 0 check leaves offset 0 to the first load and the reset.
                    LaunchedEffect(nextOffset.intValue) { if (nextOffset.intValue > 0) viewModel.pageNumber.value = nextOffset.intValue }
                }
            }
        }
    }
}
