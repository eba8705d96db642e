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
import app.article.components.PremiumVideoBlockerKt
import app.article.model.ArticleUiModel
import app.article.model.BodyImage
import app.article.model.BodyText
import app.article.model.BodyTweet
import app.article.model.BodyVideo
import app.article.model.BodyWebData
import app.article.model.UiModel
import app.common.ui.web.HtmlContentBlock
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.LocalContext
import app.ads.ArticleMrecAd
import app.article.components.TitleBlockKt
import app.article.model.ArticleHeroUiModel
import app.article.model.AuthorUiModel
import app.article.model.BodyAdvertisement
import app.article.model.BodyInfogramData
import app.article.model.CommentButtonUIModel
import app.article.model.MoreCoverageUIModel
import app.article.model.TitleUIModel
import app.theme.ArticleColors
import com.sylavel.taldatia.article.viewmodels.ArticleCustomWebViewModel
import com.sylavel.taldatia.article.viewmodels.ArticleTwitterWebViewModel
import com.sylavel.taldatia.common.viewmodel.ArticleMrecAdsViewModel
import container.FrameLayoutContainer
import hero.HeroTextContent
import util.findActivity
import app.resources.SelriTiaConfig
import articlescroll.LocalArticleScrollState
import articlestate.LocalArticleSharedState
import articlestate.TrackingContext
import coil.compose.AsyncImage
import com.google.gson.Gson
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
            onShareClick, onGiftClick, appResourceProvider, onNavigateToSectionWith, onVideoClick, onSubscribeClick, onLoginClick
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
    onSubscribeClick: () -> Unit,
    onLoginClick: () -> Unit,
) {
    val story = article.story
    val scale = LocalArticleScrollState.current.scrollOffset.value
    val typography = MaterialTheme.typography
    fun TextStyle.scaled() = copy(fontSize = fontSize * scale, lineHeight = lineHeight * scale)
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
        // The article's blocks (picture, title, byline, body, comments button, related stories),
        // each drawn by its component, as the article's content screen lists them.
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            items(article.contentUiModels.filterIsInstance<UiModel>(), key = { it.uuid }) { block ->
                when (block) {
                    is TitleUIModel -> {
                        block.parentSection?.let { section ->
                            Text(section, Modifier.padding(16.dp, 12.dp, 16.dp, 0.dp)
                                .clickable { onNavigateToSectionWith(section, story.primarySection?.route, null, null) },
                                style = typography.labelLarge.scaled(), color = MaterialTheme.colorScheme.primary)
                        }
                        TitleBlockKt.titleBlock(Modifier.padding(horizontal = 16.dp), null, block.childSection, block.data, currentComposer, 0, 0)
                    }
                    is AuthorUiModel -> (author?.byline ?: block.data.byline)?.let {
                        Text(it, Modifier.padding(16.dp, 8.dp), style = typography.labelMedium.scaled())
                    }
                    is CommentButtonUIModel -> CommentButtonKt.CommentButton({
                        // The comments screen is told the story's comment tracking data (as JSON).
                        onOpenComments(block.articleId, block.commentTrackingData, false)
                    }, currentComposer, 0)
                    is MoreCoverageUIModel -> MoreCoverageBlockKt.MoreCoverageBlock(
                        block.moreCoverage, { link: Any? -> onMoreCoverageClick(link as String) }, currentComposer, 0
                    )
                    // A premium video shows its blocker to a reader who does not subscribe.
                    is BodyVideo -> if (!isSubscribed && block.accessType.equals("PREMIUM", ignoreCase = true)) {
                        PremiumVideoBlockerKt.premiumVideoBlockerItem(
                            onSubscribeClick, onLoginClick, block.imageUrl, block.videoDuration ?: 0, block.title, currentComposer, 0, 0
                        )
                    } else BodyBlock(block, typography.bodyLarge.scaled(), onVideoClick, article)
                    else -> BodyBlock(block, typography.bodyLarge.scaled(), onVideoClick, article)
                }
            }
            if (article.isPremiumContentBlocked) item { paywallContent(paywallTitle, paywallMessage) }
        }
    }
}

@Composable
private fun BodyBlock(block: UiModel, textStyle: TextStyle, onVideoClick: (String) -> Unit, article: ArticleUiModel) {
    val context = LocalContext.current
    when (block) {
        is ArticleHeroUiModel -> (block.articleHeroContent as? HeroTextContent)?.let { hero ->
            AsyncImage(hero.text, hero.caption, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        }
        is BodyText -> {
            // A paragraph's closing tag leaves a line break that the padding already stands for.
            val html = AnnotatedString.fromHtml(block.content ?: "")
            Text(html.subSequence(0, html.text.trimEnd().length), Modifier.padding(16.dp, 8.dp), style = textStyle)
        }
        is BodyImage -> ImageBlockKt.ImageBlock(
            block.imageUrl, null, block.imageCaption,
            MaterialTheme.typography.bodySmall.copy(color = ArticleColors.captionText, lineHeight = 14.sp),
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), false, currentComposer, 0, 32 /* no top divider */
        )
        is BodyVideo -> block.videoId.takeIf { it.isNotEmpty() }?.let { id ->
            // The video list plays the block's video (its arguments as the list reads them).
            val video = VerticalVideo(videoId = id, headline = block.title ?: "", link = block.shareLink ?: "", aspectRatio = block.aspectRatio ?: "")
            val arguments = StringEncoderDecoder().encode(JsonConverter.gson.toJson(VideoArguments(0, listOf(video), false)))
            Text("\u25B6 " + (block.title ?: ""), Modifier.fillMaxWidth().clickable { onVideoClick(arguments) }
                .padding(16.dp, 8.dp), style = textStyle, color = MaterialTheme.colorScheme.primary)
        }
        // Embeds (posts, polls, widgets): their own HTML inline, else their page (or embed code) in
        // a web view the embed view model keeps; tweets in the tweet view model's web view.
        is BodyWebData -> {
            val data = block.component1()
            if (data.isOriginalHtml()) data.html?.let { HtmlContentBlock(it) }
            else (data.url ?: data.html)?.let { url ->
                val embeds: ArticleCustomWebViewModel = viewModel()
                FrameLayoutContainer(embeds.getOrCreateWebView(data.embedId, context.findActivity(), url, null, false, showMiniWidth = false))
            }
        }
        is BodyTweet -> {
            val tweets: ArticleTwitterWebViewModel = viewModel()
            tweets.getTwitterView(context.findActivity(), block.id ?: "", block.webContent, isSystemInDarkTheme())?.let { FrameLayoutContainer(it) }
        }
        is BodyInfogramData -> {
            val embeds: ArticleCustomWebViewModel = viewModel()
            embeds.loadBaseUrlView(block.id, context.findActivity(), block.url)?.let { FrameLayoutContainer(it) }
        }
        is BodyAdvertisement -> {
            val ads: ArticleMrecAdsViewModel = viewModel()
            ArticleMrecAd(
                block.route, Modifier.padding(vertical = 16.dp), block.placement,
                ads.getAdView(context.findActivity(), block.placement, block.articleId, block.route),
                MaterialTheme.typography.labelSmall.copy(color = ArticleColors.adLabelText), true
            ) { _, _ -> }
        }
        else -> {}
    }
}
