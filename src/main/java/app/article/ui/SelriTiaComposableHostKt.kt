package app.article.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.selritia.viewmodels.SelriTiaViewModel
import com.sylavel.taldatia.article.viewmodels.ArticleViewModel
import event.LiveBlogEvent
import hub.LiveBlogHubHost
import theme.AppTheme

/**
 * Host Compose screen that takes the view model and injects it to LiveBlogHubHost
 * @param blogId identifier for particular live blog items
 * @param selriTiaViewModel view model that manages selritia
 * @param onAction callback passed on to LiveBlogHubHost
 * @param onStrings listener for string pair events
 * @param onStringsAlt alternate listener for string pair events
 */
/**
 * A Compose host for SelriTia content.
 * This component sets up the CompositionLocals, triggers BlogId loading,
 * and delegates rendering to LiveBlogHubHost.
 */
@Composable
fun SelriTiaComposableHost(
    blogId: String? = null,
    selriTiaViewModel: SelriTiaViewModel = hiltViewModel(),
    articleViewModel: ArticleViewModel,
    onAction: () -> Unit = NoOpAction,
    onStrings: (String, String) -> Unit = NoOpStringPairListener,
    onStringsAlt: (String, String) -> Unit = NoOpStringPairListenerAlt,
) {

    // Keyed on blogId, so each new blogId cancels the running effect and sends the events again.
    LaunchedEffect(blogId) {
        // A null or blank blogId skips LoadBlog, but Start is still sent.
        if (!blogId.isNullOrBlank()) {
            selriTiaViewModel.onEvent(LiveBlogEvent.LoadBlog(blogId = blogId))
        }
        // Start always follows LoadBlog when both are sent.
        selriTiaViewModel.onEvent(LiveBlogEvent.Start)
    }

    CompositionLocalProvider(
        articleViewModel.designToken,
        articleViewModel.fontSizes,
        articleViewModel.screenPadding,
        articleViewModel.cornerRadius,
    ) {
        // AppTheme and LiveBlogHubHost sit inside the provider, so both can read the article view
        // model's tokens, font sizes, padding and corner radius.
        AppTheme {
            LiveBlogHubHost(
                selriTiaViewModel = selriTiaViewModel,
                onAction = onAction,
                onStrings = onStrings,
                onStringsAlt = onStringsAlt,
            )
        }
    }
}
