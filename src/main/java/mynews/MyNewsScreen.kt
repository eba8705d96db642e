/*
 * Renders My News from the UI state of MyNewsViewModel. A subscriber with a preference gets a lazy
 * list of section headers and story titles, the loading state gets a spinner, and any other state
 * gets a message, with an edit button for some states. Stories come from MyNewsFeedViewModel's
 * map, keyed by section slug and filled route by route, so each section's titles appear once its
 * load emits. Tapping a title opens the article pager at that story's place in its section.
 */
package mynews

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.couriermail.R
import com.sylavel.handset.MyLocalEditActivity
import com.sylavel.handset.MyNewsEditActivity
import com.sylavel.handset.ui.states.AnonymousUserState
import com.sylavel.handset.ui.states.ConnectAccountState
import com.sylavel.handset.ui.states.EmptyPreferenceState
import com.sylavel.handset.ui.states.EssentialUserState
import com.sylavel.handset.ui.states.LoggedInNonSubscriberState
import com.sylavel.handset.ui.states.PreferenceCacheNotReady
import com.sylavel.handset.ui.states.SubscriberWithPreferenceState
import com.sylavel.handset.v2.ArticlePagerActivityV2
import com.sylavel.handset.viewmodel.MyNewsViewModel
import com.sylavel.taldatia.common.data.ArticleArgs

/**
 * My News: for a subscriber with a preference, the personalised feed (My Local, then each followed
 * section with its stories, in the user's order) and the way to edit it; else what the user's
 * access allows.
 */
@Composable
fun MyNewsScreen(viewModel: MyNewsViewModel, fragmentManager: FragmentManager) {
    val context = LocalContext.current
    val state by viewModel.uiStateFlow.collectAsState()
    val editMyNews = { context.startActivity(Intent(context, MyNewsEditActivity::class.java)) }
    when (val shown = state) {
        is SubscriberWithPreferenceState -> {
            // Obtained through Hilt only in this branch. It keeps the routes it has loaded, so
            // recomposing does not fetch them again.
            val feed: MyNewsFeedViewModel = hiltViewModel()
            val stories by feed.stories.collectAsState()
            // Re-runs only when the section list changes. Sections without a slug are dropped, and
            // load skips blank routes and routes it already holds, so a reordered list fetches
            // nothing.
            LaunchedEffect(shown.sections) { feed.load(shown.sections.mapNotNull { it.slug }) }
            LazyColumn(Modifier.fillMaxSize()) {
                item {
                    TextButton(onClick = editMyNews, Modifier.padding(8.dp)) { Text(stringResource(R.string.my_news_edit)) }
                }
                shown.sections.forEach { section ->
                    item {
                        Text(section.title.orEmpty(), Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.titleMedium)
                        // Only the My Local section gets the button to its own edit screen.
                        if (section.isMyLocalSection) {
                            TextButton(onClick = { context.startActivity(Intent(context, MyLocalEditActivity::class.java)) }, Modifier.padding(horizontal = 8.dp)) {
                                Text(stringResource(R.string.my_local_change))
                            }
                        }
                        HorizontalDivider()
                    }
                    // A section without a slug reads the empty route, which is never loaded, so it
                    // shows its header with no stories.
                    val route = section.slug.orEmpty()
                    // Empty until that route's load emits; a failed load also stores an empty
                    // list.
                    val sectionStories = stories[route].orEmpty()
                    items(sectionStories.size) { position ->
                        val story = sectionStories[position]
                        Text(
                            story.title.orEmpty(),
                            Modifier.fillMaxWidth().clickable {
                                // The pager gets the section's route, the story's index and the
                                // section's size: the third of five stories passes currentPosition
                                // 2 and itemCount 5.
                                context.startActivity(ArticlePagerActivityV2.createIntent(context,
                                    ArticleArgs(id = story.id, route = route, currentPosition = position, itemCount = sectionStories.size)))
                            }.padding(horizontal = 24.dp, vertical = 12.dp),
                        )
                    }
                }
            }
        }
        PreferenceCacheNotReady -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        else -> Column(Modifier.fillMaxSize().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Anonymous users are asked to sign in, non-subscribers and essential users to
            // subscribe, and connect-account users to connect. The empty preference and any state
            // not named here share the empty message.
            Text(stringResource(when (shown) {
                AnonymousUserState -> R.string.my_news_sign_in
                LoggedInNonSubscriberState, EssentialUserState -> R.string.my_news_subscribe
                ConnectAccountState -> R.string.my_news_connect_account
                EmptyPreferenceState -> R.string.my_news_empty
                else -> R.string.my_news_empty
            }))
            // Only these two states offer the edit screen.
            if (shown == EmptyPreferenceState || shown == ConnectAccountState) {
                TextButton(onClick = editMyNews) { Text(stringResource(R.string.my_news_edit)) }
            }
        }
    }
}
