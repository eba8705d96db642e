/*
 * Renders an article's content from an ArticleUiModel, either as one full-screen web view or as a
 * lazily composed list of typed content blocks. When any content model is a
 * LongFormOrRealEstateArticleUIModel, the first one's URL and token go to the web view screen and
 * no list is built. Otherwise each model becomes one LazyColumn item, and its type picks the block
 * composable that draws it. The list state is shared by a watcher that reports returns to the top
 * and by embed callbacks that scroll to a given web item. View models supply players, web views,
 * tweet views and ad views, and the hosting activity receives link tracking when it implements
 * AnalyticsTracker.
 */
package app.article.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import com.sylavel.api.content.model.NewsStory
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.iconcollection.IconTokenState
import com.sylavel.taldatia.article.viewmodels.ArticleCustomWebViewModel
import com.sylavel.taldatia.article.viewmodels.ArticleTwitterWebViewModel
import com.sylavel.taldatia.article.viewmodels.ArticleViewModel
import com.sylavel.taldatia.article.viewmodels.VideoPlayerViewModel
import com.sylavel.taldatia.common.viewmodel.ArticleMrecAdsViewModel
import com.sylavel.taldatia.article.R
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel
import app.ads.ArticleMrecAd
import app.article.html.formatBodyHtml
import app.article.model.ArticleUiModel
import app.article.model.AiSummaryUiModel
import app.article.model.BodyAnimation
import app.article.model.BodyButton
import app.article.model.BodyImage
import app.article.model.BodyInfogramData
import app.article.model.BodyKeyLine
import app.article.model.BodyPromo
import app.article.model.BodyText
import app.article.model.BodyTweet
import app.article.model.BodyVideo
import app.article.model.BodyWebData
import app.article.model.BodyYoutube
import app.article.model.BlockQuoteTextModel
import app.article.model.CommentButtonUIModel
import app.article.model.LongFormOrRealEstateArticleUIModel
import app.article.model.MoreCoverageUIModel
import app.article.model.TitleUIModel
import app.article.model.AuthorUiModel
import app.article.model.BodyAdvertisement
import app.article.model.ArticleQuasaRelUiModel
import app.article.model.ArticleHeroUiModel
import app.article.model.UiModel
import androidx.compose.runtime.currentComposer
import app.article.components.ArticleCustomWebViewKt
import app.article.components.ArticleHeroComponent
import app.article.components.ArticleQuasaRelPlayerKt
import app.article.components.ArticleVideoBodySnippetKt
import app.article.components.AuthorBlockKt
import app.article.components.BodyPromoBlockKt
import app.article.components.BodyTextKt
import app.article.components.BodyVideoBlock
import app.article.components.CommentButtonKt
import app.article.components.ImageBlockKt
import app.article.components.MoreCoverageBlockKt
import app.article.components.SummaryBulletItem
import app.article.components.TitleBlockKt
import util.findActivity
import container.FrameLayoutContainer
import app.common.ui.web.HtmlContentBlock
import app.common.ui.web.YoutubePlayerBlock
import app.resources.AnalyticsTracker
import app.theme.ArticleColors
import app.theme.LocalDimensions
import app.theme.articleFontFamily
import app.ui.accordion.AiSummaryAccordion
import app.ui.list.ListItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The screen reads its data from uiModel and reports user actions only through the passed
 * callbacks; nullable callbacks are called with ?.invoke, so a null callback makes that action do
 * nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArticleContentScreen(
    isSubscriber: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    uiModel: ArticleUiModel,
    innerPadding: PaddingValues,
    onImageClick: ((String, List<String>) -> Unit)? = null,
    onArticleLinkClick: ((String) -> Unit)? = null,
    onCommentClick: ((String, String, Boolean) -> Unit)? = null,
    onArticleScrollClick: () -> Unit,
    singleVideoPlayerConfigViewModel: SingleVideoPlayerConfigViewModel = viewModel(),
    videoPlayerViewModel: VideoPlayerViewModel = viewModel(),
    articleMrecAdsViewModel: ArticleMrecAdsViewModel = viewModel(),
    showHeroVideo: Boolean = true,
    isMobileLayout: Boolean = false,
    articleCustomWebViewModel: ArticleCustomWebViewModel = viewModel(),
    articleTwitterWebViewModel: ArticleTwitterWebViewModel = viewModel(),
    appBarSpaceHeight: MutableState<Int>? = null,
    onPromoClick: ((String, String, String, String) -> Unit)? = null,
    articleViewModel: ArticleViewModel,
    onAccordionExpandClick: (Boolean, NewsStory) -> Unit
) {
    // The LazyColumn, the scroll-to-top watcher and the embed scroll callback all use this one
    // state, so they act on the same scroll position.
    val listState = rememberLazyListState()
    // This local state starts at 0 and is used for the list spacer only when no appBarSpaceHeight
    // is provided.
    val appBarSpaceHeightRemembered = remember { mutableStateOf(0) }
    val dimensions = LocalDimensions.current

    // The body text formatting uses this context, captured from the composition that first formats
    // each block.
    val context = LocalContext.current
    // The activity is looked up here for the tracker cast and for ad views; the web and tweet
    // blocks look it up again for themselves.
    val activity = LocalContext.current.findActivity()
    val coroutineScope = rememberCoroutineScope()
    // This is non-null only when the hosting activity implements AnalyticsTracker. When it is
    // null, video link tracking is skipped and the infogram and URL web blocks are not drawn,
    // though their web views are still requested. Keying on activity means the cast is redone only
    // if the activity changes.
    val analyticsTracker = remember(activity) { activity as? AnalyticsTracker }
    // Maps a route-plus-placement key to the first-time-load flag each ad reports. It is a plain
    // mutable map, so writing to it does not trigger recomposition by itself; a new value is read
    // the next time that ad item composes.
    val adsFirstTimeLoaded = rememberSaveable { mutableMapOf<String, Boolean>() }

    // Remembers per ad key whether the ad was loaded for the first time
    fun onAdsFirstTimeLoaded(key: String, isFirstTime: Boolean) {
        // ArticleMrecAd calls this through a function reference; a later call for the same key
        // overwrites the earlier flag.
        adsFirstTimeLoaded[key] = isFirstTime
    }

    // Keyed on listState, so the collector starts once and restarts only if the list state object
    // changes.
    LaunchedEffect(listState) {
        // snapshotFlow emits only when canScrollBackward changes, and drop(1) discards the
        // starting value, so the callback fires on transitions and not on first composition.
        // Example: opening at the top emits false, which is dropped; scrolling down emits true,
        // which is ignored; scrolling back to the top emits false and calls onArticleScrollClick.
        snapshotFlow { listState.canScrollBackward }
            .drop(1)
            .collect { canScrollBack ->
                if (!canScrollBack) {
                    onArticleScrollClick()
                }
            }
    }

    // This is the lifecycle owner of the current composition; it is an effect key, so the observer
    // moves to a new owner if the owner changes.
    val lifecycleOwnerUnmuteVideo = LocalLifecycleOwner.current
    // The effect restarts when the story id changes: the old observer is removed and a new one is
    // added whose closure sees the new story. If uiModel changes while the id stays the same, the
    // observer keeps the values it captured when it was added.
    DisposableEffect(lifecycleOwnerUnmuteVideo, uiModel.story.id) { // uiModel.story.id is an important key
        // On every ON_RESUME, the article id and the headline are sent as two separate log calls.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                articleViewModel.logFirebaseError(
                    "ArticleContentScreen",
                    "Article ID: ${uiModel.story.id}"
                )
                articleViewModel.logFirebaseError(
                    "ArticleContentScreen",
                    "Article Headline: ${uiModel.story.headline}"
                )
            }
        }
        // addObserver replays the events needed to reach the current state, so an owner that is
        // already resumed delivers ON_RESUME at once.
        lifecycleOwnerUnmuteVideo.lifecycle.addObserver(observer)
        // Removing the observer on dispose keeps one observer per owner and story id, and stops
        // the logging once this screen leaves composition.
        onDispose {
            lifecycleOwnerUnmuteVideo.lifecycle.removeObserver(observer)
        }
    }


    val contentUiModels = uiModel.contentUiModels
    // find returns the first match, so when there are several such models only the first one's URL
    // and token are used.
    val longFormOrRealEstateArticleUIModel =
        contentUiModels.find { it is LongFormOrRealEstateArticleUIModel } as? LongFormOrRealEstateArticleUIModel

    // This branch replaces the whole list: no other content model and no spacer is shown, and the
    // scroll watcher's list state is never attached. Padding and inset consumption still apply.
    if (longFormOrRealEstateArticleUIModel != null) {
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
        ) {
            // The shared app bar height state is forwarded as given, which may be null.
            WebViewArticleScreenKt.webViewArticleScreen(
                longFormOrRealEstateArticleUIModel.url,
                longFormOrRealEstateArticleUIModel.userIdToken,
                appBarSpaceHeight, currentComposer, 0, 0
            )
        }
    } else {
        // Padding comes before background, so the background fills only the area inside
        // innerPadding; consumeWindowInsets marks those insets as already handled for descendants.
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding)
                .background(MaterialTheme.colorScheme.background)
                .testTag("article_details_list"),
            state = listState
        ) {
            // Each model must be a UiModel whose uuid is unique within the list, because the cast
            // fails otherwise and LazyColumn rejects duplicate keys. Stable keys let items keep
            // their remembered state when the list changes.
            itemsIndexed(
                uiModel.contentUiModels, key = { _, model ->
                    (model as UiModel).uuid
                }
            ) { index, item ->
                if (index == 0) {
                    // The spacer is composed inside the first item, above that item's content, so
                    // the whole article starts below the app bar. The external state wins over the
                    // local one whenever it is given.
                    AppBarSpaceFiller(appBarSpaceHeight ?: appBarSpaceHeightRemembered)
                }

                // Each branch draws at most one block per model. Blockquote, button and key line
                // models are only logged and take no space, and unmatched types draw nothing.
                when (item) {
                    is BlockQuoteTextModel -> {
                        Timber.d("ArticleContentScreen, BockQuoteTextModel")
                    }

                    is BodyAnimation -> {
                        Timber.d("ArticleContentScreen, BodyAnimation Detected")
                        // collectAsState subscribes this item to the whole player map, so any
                        // change to the map recomposes it. The lookup by uiModelId gives null when
                        // no player exists yet for this animation.
                        val bodyPlayers = videoPlayerViewModel.bodyPlayers.collectAsState().value
                        val player = bodyPlayers[item.uiModelId]
                        // A missing height or width becomes 0f and a missing caption becomes an
                        // empty string before they are passed on.
                        ArticleVideoBodySnippetKt.ArticleVideoBodySnippet(
                            { event -> videoPlayerViewModel.setEvent(event) },
                            showHeroVideo,
                            item.link,
                            player,
                            item.uiModelId,
                            item.height?.toFloat() ?: 0f,
                            item.caption ?: "",
                            item.width?.toFloat() ?: 0f,
                            currentComposer, 0
                        )
                    }

                    is BodyButton -> {
                        Timber.d("ArticleContentScreen, BodyButton")
                    }

                    is BodyImage -> ImageBlockKt.ImageBlock(
                        item.imageUrl,
                        { heroThumbnailUrl: String ->
                            onImageClick?.invoke(heroThumbnailUrl, (uiModel.articleGalleryImage as List<String>))
                        },
                        item.imageCaption,
                        MaterialTheme.typography.bodySmall.copy(
                            color = ArticleColors.captionText,
                            lineHeight = 14.sp
                        ),
                        Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(
                                horizontal = dimensions.contentSpacing,
                                vertical = dimensions.contentSpacingSmall
                            ),
                        false, currentComposer, 0, 32
                    )

                    is BodyKeyLine -> {
                        Timber.d("ArticleContentScreen, BodyKeyLine")
                    }

                    is BodyText -> {
                        // A null content draws nothing for this item.
                        Timber.d("ArticleContentScreen, BodyText")
                        item.content?.let { content ->
                            val linkKeywords = uiModel.linksToAvoid
                            // Reformatting the body HTML is repeated only when content or link
                            // keywords change, not on every recomposition. context is not a key.
                            val bodyHtml = remember(content, linkKeywords) {
                                formatBodyHtml(content, context, linkKeywords)
                            }
                            BodyTextKt.BodyText(bodyHtml, null, currentComposer, 0, 2)
                        }
                    }

                    is BodyVideo -> {
                        // The tracking callback takes the section from mainSection, then from the
                        // story's primary section route, then falls back to an empty string. For
                        // example, a null mainSection with primary route "sport" tracks under
                        // "sport". A missing title or share link becomes an empty string.
                        BodyVideoBlock(
                            isSubscriber,
                            onSubscribeNowClick,
                            onLoginClick,
                            item, // Pass specific required data
                            singleVideoPlayerConfigViewModel,
                            { video ->
                                analyticsTracker?.trackLink(
                                    uiModel.mainSection ?: uiModel.story.primarySection?.route ?: "",
                                    video.videoId,
                                    video.title ?: "",
                                    video.shareLink ?: ""
                                )
                            }
                        )
                    }

                    is TitleUIModel -> {
                        // The section names and the title data all come from this one model.
                        TitleBlockKt.titleBlock(
                            null,
                            item.parentSection,
                            item.childSection,
                            item.data, // Pass specific TitleModel
                            currentComposer, 0, 1
                        )
                    }

                    is AiSummaryUiModel -> {
                        // Nothing is drawn when the summary list is null or empty. The accordion
                        // starts expanded when abTestUser is true or null. Each toggle reports the
                        // new state together with the current story.
                        item.summaryList?.takeIf { it.isNotEmpty() }?.let { summaryList ->
                            AiSummaryAccordion(
                                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 14.dp),
                                stringResource(R.string.ai_summary),
                                IconTokenState(
                                    "icon.content.ai",
                                    ThemeIconFactory.fromDrawable(R.drawable.ic_summary),
                                    null
                                ),
                                isExpanded = item.abTestUser ?: true,
                                onExpandClick = { isExpanded ->
                                    onAccordionExpandClick(isExpanded, uiModel.story)
                                }
                            ) {
                                // Each summary entry becomes one bullet whose text comes from
                                // toString(), and every row uses the same bullet icon.
                                summaryList.forEach { summary ->
                                    SummaryBulletItem(
                                        item = ListItemData(
                                            text = summary.toString(),
                                            leadingIcon = IconTokenState(
                                                "icon.content.bullet",
                                                ThemeIconFactory.fromDrawable(R.drawable.ic_point_white),
                                                null
                                            ),
                                            trailingIcon = null
                                        )
                                    )
                                }
                            }
                        }
                    }

                    is BodyPromo -> {
                        // The top padding reuses the horizontal screen padding value.
                        BodyPromoBlockKt.BodyPromoBlock(
                            item,
                            Modifier.padding(
                                start = dimensions.screenHorizontalPadding,
                                top = dimensions.screenHorizontalPadding,
                                end = dimensions.screenHorizontalPadding
                            ),
                            currentComposer, 0, 0
                        )
                    }

                    is AuthorUiModel -> {
                        // Uses the same side insets as the promo block, but with content spacing
                        // on top.
                        AuthorBlockKt.AuthorBlock(
                            Modifier.padding(
                                start = dimensions.screenHorizontalPadding,
                                top = dimensions.contentSpacing,
                                end = dimensions.screenHorizontalPadding
                            ),
                            item.data,
                            null, null, currentComposer, 0, 12
                        )
                    }

                    is ArticleHeroUiModel -> {
                        Timber.d("ArticleContentScreen, HeroUIModel")
                        // Hero video tracking uses the same section fallback as body videos, with
                        // the video's asset id, headline and canonical URL; missing text values
                        // become empty strings. The full gallery list is also passed so that image
                        // taps can open it.
                        ArticleHeroComponent(
                            isSubscriber,
                            onSubscribeNowClick,
                            onLoginClick,
                            item,
                            showHeroVideo,
                            onImageClick,
                            { heroVideo ->
                                analyticsTracker?.trackLink(
                                    uiModel.mainSection ?: uiModel.story.primarySection?.route ?: "",
                                    heroVideo.assetId,
                                    heroVideo.headline ?: "",
                                    heroVideo.canonicalUrl ?: ""
                                )
                            },
                            (uiModel.articleGalleryImage as List<String>), // Pass specific required data
                            singleVideoPlayerConfigViewModel,
                            videoPlayerViewModel
                        )
                    }

                    is MoreCoverageUIModel -> {
                        // An empty coverage list draws nothing, so no empty block appears.
                        if (item.moreCoverage.isNotEmpty()) {
                            MoreCoverageBlockKt.MoreCoverageBlock(item.moreCoverage, { articleLink: String ->
                                onArticleLinkClick?.invoke(articleLink)
                            }, currentComposer, 0)
                        }
                    }

                    is CommentButtonUIModel -> {
                        CommentButtonKt.CommentButton({
                            // A missing article id or missing tracking data is sent as an empty
                            // string, together with the mobile layout flag.
                            onCommentClick?.invoke(item.articleId ?: "", item.commentTrackingData ?: "", isMobileLayout)
                        }, currentComposer, 0)
                    }

                    is LongFormOrRealEstateArticleUIModel -> {
                        // Inside the list, this draws the web view screen as an item with no app
                        // bar height state.
                        WebViewArticleScreenKt.webViewArticleScreen(
                            item.url,
                            item.userIdToken,
                            null, currentComposer, 0, 4
                        )
                    }

                    is BodyInfogramData -> {
                        Timber.d("ComposeUpdate:  BodyInfogramData")
                        // The web view layout is requested by embed id and URL each time this item
                        // composes, before the tracker check.
                        val layout = articleCustomWebViewModel.loadBaseUrlView(
                            item.id,
                            LocalContext.current.findActivity(),
                            item.url
                        )
                        // The block is drawn only when an AnalyticsTracker exists. The layout and
                        // the story id must be non-null here, as the !! assertions require.
                        analyticsTracker?.let { tracker ->
                            val story = uiModel.story
                            val storyId = uiModel.story.id
                            // The section route falls back from mainSection to the story's primary
                            // section route and may stay null, unlike the tracking callbacks,
                            // which use an empty string.
                            val sectionRoute = uiModel.mainSection ?: uiModel.story.primarySection?.route
                            ArticleCustomWebViewKt.ArticleCustomWebviewWithCallback(
                                layout!!,
                                storyId!!,
                                tracker,
                                null, null, sectionRoute, story, null, null,
                                currentComposer, 0, 408
                            )
                        }
                    }

                    is ArticleQuasaRelUiModel -> {
                        // The player block receives only this model's data.
                        ArticleQuasaRelPlayerKt.ArticleQuasaRelPlayerBlock(null, item.data, false, currentComposer, 0, 5)
                    }

                    is BodyTweet -> {
                        val tweetActivity = LocalContext.current.findActivity()
                        // The tweet view is requested with an empty id when the model's id is
                        // null, and with the current dark theme flag, so a theme change recomposes
                        // with the new flag. A null layout draws nothing.
                        val layout = articleTwitterWebViewModel.getTwitterView(
                            tweetActivity,
                            item.id ?: "",
                            item.webContent,
                            isSystemInDarkTheme()
                        )
                        layout?.let {
                            FrameLayoutContainer(it)
                        }
                    }

                    is BodyWebData -> {
                        // Original HTML is shown directly when present; otherwise the embed is
                        // loaded from its URL. A model with neither draws nothing.
                        if (item.data.isOriginalHtml()) {
                            item.data.html?.let {
                                HtmlContentBlock(it)
                            }
                        } else {
                            item.data.url?.let { url ->
                                val layout = articleCustomWebViewModel.getOrCreateWebView(
                                    item.data.embedId,
                                    LocalContext.current.findActivity(),
                                    url,
                                    null,
                                    false,
                                    showMiniWidth = isSystemInDarkTheme(),
                                    onScrollChanged = { embedDivId ->
                                        coroutineScope.launch {
                                            // The scroll runs in the remembered coroutine scope
                                            // because animateScrollToItem suspends and this
                                            // callback is not itself a coroutine.
                                            Timber.d("JavaScriptInterface - scrollToTop called Article content screen")
                                            // Indices in contentUiModels match LazyColumn item
                                            // indices because each model is exactly one item. The
                                            // first BodyWebData whose embedId contains the
                                            // reported div id wins, and takeIf turns -1 into null.
                                            // Example: if a div id matches only the model at
                                            // position 7, the list animates to item 7.
                                            val embedIndex = uiModel.contentUiModels.indexOfFirst {
                                                it is BodyWebData && it.data.embedId.contains(embedDivId)
                                            }.takeIf { it >= 0 }
                                            // When no item matches, the list stays where it is and
                                            // an error is logged.
                                            embedIndex?.let { listState.animateScrollToItem(it) }
                                                ?: Timber.e("LazyRowScroll - BodyWebData item not found in the list")
                                        }
                                    }
                                )
                                // As with the infogram block, this is drawn only when a tracker
                                // exists; here the layout is passed without an assertion, and only
                                // the story id is asserted.
                                analyticsTracker?.let { tracker ->
                                    val story = uiModel.story
                                    val storyId = uiModel.story.id
                                    val sectionRoute = uiModel.mainSection ?: uiModel.story.primarySection?.route
                                    ArticleCustomWebViewKt.ArticleCustomWebviewWithCallback(
                                        layout,
                                        storyId!!,
                                        tracker,
                                        null, null, sectionRoute, story, null, null,
                                        currentComposer, 0, 408
                                    )
                                }
                            }
                        }
                    }

                    is BodyYoutube -> {
                        // A null video URL draws nothing.
                        if (item.videoUrl != null) {
                            YoutubePlayerBlock(
                                item.videoUrl,
                                item.videoTitle
                            )
                        }
                    }

                    is BodyAdvertisement -> {
                        // The ad view is requested with the activity, placement, article id and
                        // route each time this item composes.
                        val adView = articleMrecAdsViewModel.getAdView(
                            activity,
                            item.placement,
                            item.articleId,
                            item.route
                        )
                        // The first-time flag key joins route and placement: for route "news" and
                        // placement "mrec1" the key is "newsmrec1". A key that has never been
                        // reported counts as a first load, true.
                        ArticleMrecAd(
                            item.route,
                            Modifier.padding(vertical = dimensions.contentSpacing),
                            item.placement,
                            adView,
                            MaterialTheme.typography.labelSmall.copy(
                                color = ArticleColors.adLabelText,
                                fontWeight = FontWeight.Normal,
                                fontFamily = articleFontFamily
                            ),
                            isFirstTimeLoad = adsFirstTimeLoaded[item.route + item.placement] ?: true,
                            onAdsFirstTimeLoaded = ::onAdsFirstTimeLoaded
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * Converts the pixel height held in the state to dp using the current density; for example, 168 px
 * at density 3.0 gives 56 dp. The caller passes the state object, not its value, so a height
 * change recomposes this filler rather than the caller.
 */
@Composable
private fun AppBarSpaceFiller(appBarSpaceHeightState: MutableState<Int>) {
    // The delegate reads the state value during composition, which subscribes this filler to
    // height changes.
    val appBarSpaceHeight by appBarSpaceHeightState
    Spacer(
        modifier = Modifier.height(
            LocalDensity.current.run { appBarSpaceHeight.toDp() }
        )
    )
}
