/*
 * Renders the top-of-article hero by switching on the runtime type of model.articleHeroContent
 * inside a top-padded Box. Animation content goes to ArticleVideoBodySnippet with a player looked
 * up from VideoPlayerViewModel's collected bodyPlayers state. Text content goes to ImageBlock with
 * a link callback. Video content shows either the premium blocker or a video view holder hosted
 * through AdaptiveStableAndroidView. That holder is created in a factory lambda, chosen by aspect
 * ratio, and filled in an update lambda that casts it to SingleVideoViewHolderCompose. Any other
 * content type draws nothing inside the Box.
 */
package app.article.components

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylavel.taldatia.article.viewmodels.VideoPlayerViewModel
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel
import hero.HeroAnimationContent
import hero.HeroTextContent
import hero.HeroVideoContent
import app.ui.compose.AdaptiveStableAndroidViewKt
import logging.DebugLog
import app.article.model.ArticleHeroUiModel
import app.theme.ArticleColors
import app.theme.LocalDimensions
import formatting.DurationFormatter

/**
 * Both view models default to hiltViewModel instances for the current ViewModelStoreOwner, so
 * callers pass them only to share or substitute instances. videoConfigViewModel is used only by
 * the video branch, and videoPlayerViewModel only by the animation branch.
 */
@Composable
fun ArticleHeroComponent(
    isSubscribed: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    model: ArticleHeroUiModel,
    autoPlay: Boolean,
    onLinkClick: ((link: String, links: List<String>) -> Unit)?,
    onVideoClick: (video: HeroVideoContent) -> Unit,
    links: List<String>,
    videoConfigViewModel: SingleVideoPlayerConfigViewModel = hiltViewModel(),
    videoPlayerViewModel: VideoPlayerViewModel = hiltViewModel(),
) {
    val dimensions = LocalDimensions.current
    // Only the top edge receives heroPadding; no horizontal or bottom padding is applied to the
    // Box.
    val horizontalVerticalPadding = dimensions.heroPadding
    // This is read here, in composable scope, because the view factory lambda below is not
    // composable and cannot read CompositionLocals; its lifecycleScope is handed to whichever view
    // holder is created.
    val lifecycleOwner = LocalLifecycleOwner.current
    val modifier = Modifier.padding(
        top = horizontalVerticalPadding
    )

    // This runs on every composition and recomposition, so the hero content is logged each time
    // this component redraws.
    DebugLog.log("Hero Data: ${model.articleHeroContent}")

    Box(modifier = modifier) {
        when (val content = model.articleHeroContent) {
            is HeroAnimationContent -> {
                DebugLog.log("ComposeUpdate - Article Hero Animation detected")
                // collectAsState subscribes to bodyPlayers, so any new value recomposes this
                // branch and re-runs the player lookup.
                val bodyPlayers = videoPlayerViewModel.bodyPlayers.collectAsState().value
                val player = bodyPlayers[content.videoId]
                // setEvent is passed as a function reference so the snippet reports events back to
                // VideoPlayerViewModel. A missing height or width becomes 0f. The caller's
                // autoPlay flag reaches only this branch.
                ArticleVideoBodySnippetKt.ArticleVideoBodySnippet(videoPlayerViewModel::setEvent,
                    autoPlay,
                    content.videoUrl,
                    player,
                    content.videoId,
                    content.height?.toFloat() ?: 0f,
                    "",
                    content.width?.toFloat() ?: 0f, currentComposer, 0
                )
            }

            is HeroTextContent -> {
                // A link click forwards the clicked link together with the full links list; when
                // onLinkClick is null, the ?.invoke turns the click into a no-op. The caption uses
                // bodySmall recoloured to ArticleColors.captionText with a 14sp line height.
                ImageBlockKt.ImageBlock(
                    content.text,
                    { link: String ->
                        onLinkClick?.invoke(link, links)
                    },
                    content.caption,
                    MaterialTheme.typography.bodySmall.copy(
                        color = ArticleColors.captionText,
                        lineHeight = 14.sp
                    ),
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(dimensions.blockPadding),
                    true, currentComposer, 0, 0
                )
            }

            is HeroVideoContent -> {
                DebugLog.log("ComposeUpdate - Article Hero Video detected")
                // The premium check ignores case, so a paidStatus of "premium" or "Premium" blocks
                // a non-subscriber just as "PREMIUM" does. Subscribers always reach the player.
                if (!isSubscribed &&
                    content.paidStatus.equals(
                        "PREMIUM",
                        ignoreCase = true
                    )
                ) {
                    // The hero blocker passes null for the image, the duration or 0 when none is
                    // known, and the headline.
                    PremiumVideoBlockerKt.premiumVideoBlockerItem(
                        onSubscribeNowClick,
                        onLoginClick,
                        null,
                        content.duration ?: 0,
                        content.headline, currentComposer, 0, 0
                    )
                } else {
                    // assetId keys the hosted view. The factory picks the vertical holder only
                    // when aspectRatio is non-null and DurationFormatter.isVerticalVideo accepts
                    // it. The update lambda binds with autoPlay always false and empty strings for
                    // a missing description or headline. It passes null credited source, media
                    // format, keyword and poster, and converts the duration to Int.
                    // commentsMetaData is copied field by field into the videos module's type and
                    // stays null when absent.
                    AdaptiveStableAndroidViewKt.AdaptiveStableAndroidView(
                        content.assetId, null,
                        { context: Context ->
                            content.aspectRatio?.let { isWidth ->
                                if (DurationFormatter.isVerticalVideo(isWidth)) {
                                    // A play tap hands the whole HeroVideoContent to onVideoClick,
                                    // so the caller decides how the video opens.
                                    VerticalVideoViewHolderCompose(
                                        context = context,
                                        configViewModel = videoConfigViewModel,
                                        lifecycleOwner = lifecycleOwner.lifecycleScope,
                                        playClick = {
                                            onVideoClick(content)
                                        }
                                    )
                                } else {
                                    // Aspect ratios that isVerticalVideo rejects get the
                                    // horizontal holder.
                                    HorizontalVideoViewHolderCompose(
                                        context = context,
                                        configViewModel = videoConfigViewModel,
                                        lifecycleOwner = lifecycleOwner.lifecycleScope,
                                        playClick = {
                                            onVideoClick(content)
                                        }
                                    )
                                }
                            } ?: run {
                                // A null aspectRatio also yields the horizontal holder, making
                                // horizontal the default layout. Either holder must be a
                                // SingleVideoViewHolderCompose for the cast in the update lambda
                                // to succeed.
                                HorizontalVideoViewHolderCompose(
                                    context = context,
                                    configViewModel = videoConfigViewModel,
                                    lifecycleOwner = lifecycleOwner.lifecycleScope,
                                    playClick = {
                                        onVideoClick(content)
                                    }
                                )
                            }
                        },
                        { view: View ->
                            (view as SingleVideoViewHolderCompose).bind(
                                autoPlay = false,
                                id = content.assetId,
                                description = content.description ?: "",
                                primarySection = content.section,
                                contentType = content.contentType,
                                creditedSource = null, mediaFormat = null, contentKeyword = null, posterImageUrl = null,
                                originalSource = content.source,
                                videoDuration = content.duration?.toInt(),
                                title = content.headline ?: "",
                                shareLink = content.canonicalUrl,
                                commentsMetaData = content.commentsMetaData?.let { data ->
                                    CommentsMetaData(
                                        byline = data.byline,
                                        liveDate = data.liveDate,
                                        articleId = data.articleId,
                                        paidStatus = data.paidStatus,
                                        headline = data.headline,
                                        originalSource = data.originalSource,
                                        route = data.route,
                                        contentType = data.contentType,
                                        isCommentAllowed = data.isCommentAllowed,
                                        isCommentShown = data.isCommentShown,
                                        cononicalUrl = data.cononicalUrl,
                                        commentCount = data.commentCount
                                    )
                                },
                                screenType = "article",
                            )
                        }, currentComposer, 0, 2)
                }
            }

            else -> {}
        }
    }
}
