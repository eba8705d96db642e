package articlescreen

import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.article.components.CommentButtonKt
import app.article.components.ImageBlockKt
import app.article.components.MoreCoverageBlockKt
import app.article.model.ArticleUiModel
import app.article.model.BodyImage
import app.article.model.BodyText
import app.article.model.BodyTweet
import app.article.model.BodyVideo
import app.article.model.BodyWebData
import app.article.model.UiModel
import app.common.ui.web.HtmlContentBlock
import app.resources.SelriTiaConfig
import articlescroll.LocalArticleScrollState
import articlestate.LocalArticleSharedState
import articlestate.TrackingContext
import coil.compose.AsyncImage
import model.CoverageItem
import com.google.gson.Gson
import com.sylavel.comments.manager.CommentTrackingMetaData
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.taldatia.article.viewmodels.ArticleViewModel
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder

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
    LaunchedEffect(route, isSubscribed) {
        val json = route.removePrefix(ROUTE).removePrefix("/")
        viewModel.load(if (json.isEmpty()) ArticleArgs() else Gson().fromJson(Uri.decode(json), ArticleArgs::class.java))
    }
    val state by viewModel.uiState.collectAsState()
    val page = @Composable { article: ArticleUiModel ->
        ArticlePage(
            article, isSubscribed, onMoreCoverageClick, onOpenComments, onBackClick, paywallContent,
            onShareClick, onGiftClick, appResourceProvider, onNavigateToSectionWith, onVideoClick
        )
    }
    when (val shown = state) {
        TrackingContext.Idle -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        is TrackingContext.Ready -> page(shown.article)
        is TrackingContext.ListLoaded -> {
            val shared = LocalArticleSharedState.current.currentPage
            val start = if (shared.intValue in shown.articles.indices) shared.intValue else shown.currentIndex
            val pagerState = rememberPagerState(start) { shown.articles.size }
            LaunchedEffect(pagerState.currentPage) { shared.intValue = pagerState.currentPage }
            HorizontalPager(pagerState, Modifier.fillMaxSize(), key = { shown.articles[it].story.id ?: it }) {
                page(shown.articles[it])
            }
        }
        is TrackingContext.Success -> AndroidView({ WebView(it).apply { loadUrl(shown.article.url) } }, Modifier.fillMaxSize())
        is TrackingContext.VideoStory -> LaunchedEffect(shown) { onVideoClick(shown.videoArguments) }
        is TrackingContext.Error -> Box(Modifier.fillMaxSize(), Alignment.Center) { Text(shown.message) }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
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
    appResourceProvider: SelriTiaConfig,
    onNavigateToSectionWith: (String?, String?, String?, String?) -> Unit,
    onVideoClick: (String) -> Unit,
) {
    val story = article.story
    val scale = LocalArticleScrollState.current.scrollOffset.value
    val typography = MaterialTheme.typography
    fun TextStyle.scaled() = copy(fontSize = fontSize * scale, lineHeight = lineHeight * scale)
    val body = article.contentUiModels.filterIsInstance<UiModel>().let { blocks ->
        // A locked story shows its opening paragraph only.
        if (article.isPremiumContentBlocked) blocks.filterIsInstance<BodyText>().take(1) else blocks
    }
    val paywallTitle = Uri.encode(stringResource(R.string.article_paywall_title))
    val paywallMessage = Uri.encode(stringResource(R.string.article_paywall_message))
    val author = appResourceProvider.createRoute(story, mutableListOf<String?>())
    Scaffold(topBar = {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.article_back)) }
            },
            actions = {
                if (isSubscribed) IconButton({ onGiftClick(story, article.mainSection ?: "") }) {
                    Icon(Icons.Filled.Favorite, stringResource(R.string.article_gift))
                }
                IconButton({ onShareClick(story.headline, story.link) }) { Icon(Icons.Filled.Share, stringResource(R.string.share_via)) }
            }
        )
    }) { padding ->
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            story.primaryImage?.link?.let { hero ->
                item { AsyncImage(hero, story.primaryImage?.caption, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth) }
            }
            item {
                story.primarySection?.let { section ->
                    Text(section.caption ?: section.route ?: "", Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp)
                        .clickable { onNavigateToSectionWith(section.caption, section.route, null, null) },
                        style = typography.labelLarge.scaled(), color = MaterialTheme.colorScheme.primary)
                }
                Text(story.headline ?: story.title ?: "", Modifier.padding(16.dp, 8.dp), style = typography.headlineSmall.scaled())
                story.standFirst?.let { Text(it, Modifier.padding(horizontal = 16.dp), style = typography.titleMedium.scaled()) }
                (author?.byline ?: story.byline)?.let {
                    Text(it, Modifier.padding(16.dp, 8.dp), style = typography.labelMedium.scaled())
                }
            }
            items(body) { block -> BodyBlock(block, typography.bodyLarge.scaled(), onVideoClick) }
            if (article.isPremiumContentBlocked) {
                item { paywallContent(paywallTitle, paywallMessage) }
            } else {
                if (story.isCommentsAllowed) item {
                    CommentButtonKt.CommentButton({
                        // The comments screen is told the story's comment tracking data (as JSON).
                        val tracking = CommentTrackingMetaData(articleId = story.id, headline = story.headline, isCommentEnabled = story.isCommentsAllowed,
                            isCommentShown = story.isCommentsShown, link = story.link, canonicalUrl = story.canonicalUrl, commentCount = story.commentsCount.toString())
                        onOpenComments(story.id, Gson().toJson(tracking), false)
                    }, currentComposer, 0)
                }
                story.related.orEmpty().filterIsInstance<NewsStory>().filter { it.link != null }.takeIf { it.isNotEmpty() }?.let { related ->
                    item {
                        val coverage = related.map { CoverageItem(it.link, it.headline ?: it.title, it.primaryImage?.link) }
                        MoreCoverageBlockKt.MoreCoverageBlock(coverage, { link: Any? -> onMoreCoverageClick(link as String) }, currentComposer, 0)
                    }
                }
            }
        }
    }
}

@Composable
private fun BodyBlock(block: UiModel, textStyle: TextStyle, onVideoClick: (String) -> Unit) {
    when (block) {
        is BodyText -> {
            // A paragraph's closing tag leaves a line break that the padding already stands for.
            val html = AnnotatedString.fromHtml(block.content ?: "")
            Text(html.subSequence(0, html.text.trimEnd().length), Modifier.padding(16.dp, 8.dp), style = textStyle)
        }
        is BodyImage -> ImageBlockKt.ImageBlock(
            block.imageUrl, null, block.imageCaption, MaterialTheme.typography.bodySmall.copy(lineHeight = 14.sp),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), false, currentComposer, 0, 32 /* no top divider */
        )
        is BodyVideo -> block.videoId.takeIf { it.isNotEmpty() }?.let { id ->
            // The video list plays the block's video (its arguments as the list reads them).
            val video = VerticalVideo(videoId = id, headline = block.title ?: "", link = block.shareLink ?: "", aspectRatio = block.aspectRatio ?: "")
            val arguments = StringEncoderDecoder().encode(JsonConverter.gson.toJson(VideoArguments(0, listOf(video), false)))
            Text("\u25B6 " + (block.title ?: ""), Modifier.fillMaxWidth().clickable { onVideoClick(arguments) }
                .padding(16.dp, 8.dp), style = textStyle, color = MaterialTheme.colorScheme.primary)
        }
        // Embeds (posts, polls, widgets) and tweets are shown from their HTML pages.
        is BodyWebData -> block.component1().html?.let { HtmlContentBlock(it) }
        is BodyTweet -> HtmlContentBlock(block.webContent)
        else -> {}
    }
}
