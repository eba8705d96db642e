/*
 * Loads the article a navigation route names and draws whatever the view model's uiState becomes:
 * a spinner, one page, a horizontal pager of pages, a web page, a hand-off to video, or an error
 * text. ArticleScreen turns the route into ArticleArgs and calls viewModel.load, then switches on
 * the collected state. ArticlePage draws each page and uses the same view model for the comment
 * count and the content blocks. The pager's position is written into LocalArticleSharedState, so a
 * new pager opens on the page the reader left. A tapped picture opens a gallery over the page, fed
 * by galleryPictures.
 */
package articlescreen

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.k_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.article.components.ArticleTopBarKt
import app.article.model.ArticleUiModel
import app.article.model.BodyImage
import app.article.model.CommentButtonUIModel
import app.cricket.ArticleBottomBarKt
import app.article.ui.ArticleContentScreen
import app.article.ui.ImageGalleryPagerScreenKt
import app.article.ui.WebViewArticleScreenKt
import app.article.model.TitleUIModel
import app.resources.SelriTiaConfig
import articlescroll.LocalArticleScrollState
import articlestate.LocalArticleSharedState
import articlestate.TrackingContext
import com.google.gson.Gson
import com.sylavel.api.content.model.Image
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.ReadStatusStore
import com.sylavel.taldatia.article.viewmodels.ArticleViewModel
import com.sylavel.taldatia.article.viewmodels.checkStoryInCoral
import com.sylavel.taldatia.common.data.ArticleArgs
import t60.a_2

/**
 * Prefix removed from the route to reach the encoded ArticleArgs.
 */
private const val ROUTE = "article_main_screen"

/**
 * The article screen: loads what [route] names ("article_main_screen/" and the encoded
 * [ArticleArgs]) and shows it, a route's or an author's stories as pages to swipe through. A
 * locked story shows its opening and [paywallContent] in place of the rest; the load is repeated
 * when [isSubscribed] changes.
 */
@Composable
fun ArticleScreen(
    isSubscribed: Boolean,
    onSubscribeClick: () -> Unit,
    onLoginClick: () -> Unit,
    route: String,
    onMoreCoverageClick: (String) -> Unit,
    onOpenComments: (String?, String?, Boolean) -> Unit,
    onBackClick: () -> Unit,
    paywallContent: @Composable (String, String) -> Unit,
    onShareClick: (String?, String?) -> Unit,
    onGiftClick: (NewsStory, String) -> Unit,
    appResourceProvider: SelriTiaConfig,
    onNavigateToSectionWith: (String?, String?, String?, String?) -> Unit,
    onVideoClick: (String) -> Unit,
    viewModel: ArticleViewModel = viewModel(),
) {
    // Runs again only when the route or the subscription changes, so becoming a subscriber reloads
    // the same arguments.
    LaunchedEffect(route, isSubscribed) {
        // "article_main_screen/" plus encoded JSON leaves just the JSON; the bare prefix, with or
        // without the slash, leaves nothing.
        val json = route.removePrefix(ROUTE).removePrefix("/")
        // No arguments loads a default ArticleArgs; otherwise the text is URL-decoded and parsed
        // with Gson, which throws on malformed JSON.
        viewModel.load(if (json.isEmpty()) ArticleArgs() else Gson().fromJson(Uri.decode(json), ArticleArgs::class.java))
    }
    // Each new state recomposes the screen and picks a branch below.
    val state by viewModel.uiState.collectAsState()
    // One page renderer shared by the single-article and pager branches, so both get the same
    // callbacks and view model.
    val page = @Composable { article: ArticleUiModel ->
        ArticlePage(
            article, isSubscribed, onMoreCoverageClick, onOpenComments, onBackClick, paywallContent,
            onShareClick, onGiftClick, onNavigateToSectionWith, onSubscribeClick, onLoginClick, viewModel
        )
    }
    when (val shown = state) {
        // Nothing loaded yet, so only a centred spinner shows.
        TrackingContext.Idle -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        is TrackingContext.Ready -> page(shown.article)
        is TrackingContext.ListLoaded -> {
            // Held outside this composable, so the page survives recomposition and a reload of the
            // list.
            val shared = LocalArticleSharedState.current.currentPage
            // With 5 articles, a stored 2 opens page 2; a stored -1 or 7 is out of range and falls
            // back to the loaded currentIndex.
            val start = if (shared.intValue in shown.articles.indices) shared.intValue else shown.currentIndex
            // The start page is only read when the pager state is first remembered; the page count
            // follows the current list.
            val pagerState = rememberPagerState(start) { shown.articles.size }
            // Each page change is written back, which the check above reads the next time a pager
            // is built.
            LaunchedEffect(pagerState.currentPage) { shared.intValue = pagerState.currentPage }
            // Pages are keyed by story id so they keep their state if the list changes; a story
            // without an id falls back to its index.
            HorizontalPager(pagerState, Modifier.fillMaxSize(), key = { shown.articles[it].story.id ?: it }) {
                page(shown.articles[it])
            }
        }
        // A long-form page: the article's web view page with the reader's token.
        is TrackingContext.Success -> WebViewArticleScreenKt.webViewArticleScreen(shown.article.url, shown.article.userIdToken, null, currentComposer, 0, 4)
        is TrackingContext.VideoStory -> LaunchedEffect(shown) { onVideoClick(shown.videoArguments) }
        is TrackingContext.Error -> Box(Modifier.fillMaxSize(), Alignment.Center) { Text(shown.message) }
    }
}

/**
 * One story's page: a top bar with the section link, a bottom bar of actions, the content at the
 * reader's text scale, the paywall when locked, and the gallery overlay.
 */
@Composable
private fun ArticlePage(
    article: ArticleUiModel,
    isSubscribed: Boolean,
    onMoreCoverageClick: (String) -> Unit,
    onOpenComments: (String?, String?, Boolean) -> Unit,
    onBackClick: () -> Unit,
    paywallContent: @Composable (String, String) -> Unit,
    onShareClick: (String?, String?) -> Unit,
    onGiftClick: (NewsStory, String) -> Unit,
    onNavigateToSectionWith: (String?, String?, String?, String?) -> Unit,
    onSubscribeClick: () -> Unit,
    onLoginClick: () -> Unit,
    viewModel: ArticleViewModel,
) {
    val story = article.story
    // Both paywall strings are URL-encoded before they reach paywallContent.
    val paywallTitle = Uri.encode(stringResource(R.string.article_paywall_title))
    val paywallMessage = Uri.encode(stringResource(R.string.article_paywall_message))
    // The first comments button among the blocks; null disables the bottom bar's comments button
    // and skips the server lookup.
    val comments = article.contentUiModels.filterIsInstance<CommentButtonUIModel>().firstOrNull()
    // The comments button's count: the comments server's, once it answers.
    LaunchedEffect(story.id, comments) { if (comments != null) viewModel.checkStoryInCoral(story.id) }
    // The server's count for this story wins when it is zero or more; a missing entry or a
    // negative count such as -1 falls back to story.commentsCount, so 12 from the server shows 12.
    val commentCount = viewModel.annotationState.collectAsState().value.comments[story.id]?.count?.takeIf { it >= 0 } ?: story.commentsCount
    // Starts as an empty list, so the story reads as unsaved until the store first emits.
    val savedIds by ReadStatusStore.Companion.savedFlow.collectAsState(emptyList())
    // Decides whether the save button removes the story or adds it.
    val saved = story.id in savedIds
    // A tapped picture (a gallery story's cover, the story's picture, a picture in its body) opens the gallery pager over the page.
    var galleryAt by remember(story.id) { mutableStateOf<String?>(null) }
    // The gallery is drawn after the Scaffold inside this Box, so it covers the whole page.
    Box(Modifier.fillMaxSize()) {
    Scaffold(topBar = {
        Column {
            // The top bar's back button calls onBackClick.
            ArticleTopBarKt.ArticleTopBar(a_2.of(onBackClick), k_2.of(currentComposer), 0)
            // The story's section, which opens the section's page.
            article.contentUiModels.filterIsInstance<TitleUIModel>().firstOrNull()?.parentSection?.let { section ->
                Text(section, Modifier.clickable { onNavigateToSectionWith(section, story.primarySection?.route, null, null) }
                    .padding(horizontal = 16.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
    }, bottomBar = {
        // Comments (with the story's count), save, a subscriber's gift, share; the divider and colours at their defaults.
        ArticleBottomBarKt.ArticleBottomBar(
            a_2.of { onOpenComments(comments?.articleId, comments?.commentTrackingData, false) },
            a_2.of { if (saved) ReadStatusStore.Companion.removeSavedArticle(story.id) else ReadStatusStore.Companion.addSavedArticle(story) },
            a_2.of { onGiftClick(story, article.mainSection ?: "") },
            a_2.of { onShareClick(story.headline, story.link) },
            comments != null, isSubscribed, saved, commentCount.toString(), 0L, 0L, null,
            k_2.of(currentComposer), 0, 0, 0x100 or 0x200 or 0x400,
        )
    }) { padding ->
        // The article's content screen draws its blocks; a locked story's opening is followed by the subscription prompt.
        // The reader's text size (the font-size setting) scales the page's text.
        val density = LocalDensity.current
        // A state value, so changing the reader's text size recomposes the page.
        val scale = LocalArticleScrollState.current.textScale.value
        Column(Modifier.fillMaxSize()) {
            // fill = false lets the content take only the height it needs, leaving room below it
            // for the paywall.
            Box(Modifier.weight(1f, fill = false)) {
                // Only fontScale is multiplied: fontScale 1.0 with a scale of 1.3 gives 1.3, so sp
                // text grows while dp sizes stay the same.
                CompositionLocalProvider(LocalDensity provides Density(density.density, density.fontScale * scale)) {
                    ArticleContentScreen(
                        isSubscribed, onSubscribeClick, onLoginClick, article, padding,
                        onImageClick = { link, _ -> galleryAt = link },
                        onArticleLinkClick = onMoreCoverageClick,
                        onCommentClick = { id, tracking, mobile -> onOpenComments(id, tracking, mobile) },
                        onArticleScrollClick = {}, articleViewModel = viewModel, onAccordionExpandClick = { _, _ -> }
                    )
                }
            }
            // The prompt sits under the story's opening and shows only when the story is locked.
            if (article.isPremiumContentBlocked) paywallContent(paywallTitle, paywallMessage)
        }
    }
    // A non-null link means the gallery is open; remember keyed on story.id clears it when the
    // page holds a different story.
    galleryAt?.let { link ->
        BackHandler { galleryAt = null }
        // Closing the gallery and the back press both clear galleryAt, and the tapped link is
        // passed with the pictures.
        ImageGalleryPagerScreenKt.imageGalleryPagerScreen(Modifier.fillMaxSize(), { galleryAt = null }, link, galleryPictures(article), currentComposer, 0, 0)
    }
    }
}

/** The pictures the gallery pages through: a gallery story's own, else the story's picture and its body's. */
private fun galleryPictures(article: ArticleUiModel): List<Image> {
    val story = article.story
    // A gallery story pages through only its own images, or none when it has no list.
    if (story is ImageGallery) return story.galleryImages.orEmpty()
    // Otherwise the story's picture, if any, comes first, then each body image that has a URL; a
    // primary image and three body images, one without a URL, give three pictures.
    return listOfNotNull(story.primaryImage) + article.contentUiModels.filterIsInstance<BodyImage>()
        .filter { it.imageUrl != null }.map { Image().apply { link = it.imageUrl; caption = it.imageCaption } }
}
