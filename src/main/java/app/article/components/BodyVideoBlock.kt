/*
 * Shows one video embedded in an article body. A non-subscriber sees the premium blocker for a
 * PREMIUM-access video; every other case gets a native video view holder hosted through
 * AdaptiveStableAndroidView. The holder is created in the factory lambda keyed by videoId and
 * chosen as vertical or horizontal from aspectRatio. The update lambda then binds it with the
 * BodyVideo's metadata.
 */
package app.article.components

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel
import app.ui.compose.AdaptiveStableAndroidViewKt
import app.article.model.BodyVideo
import formatting.DurationFormatter

/**
 * The config view model has no default here and must be supplied by the caller. The caller's
 * onVideoClick receives the BodyVideo itself when play is tapped.
 */
@Composable
fun BodyVideoBlock(
    isSubscribed: Boolean,
    onSubscribeNowClick: () -> Unit,
    onLoginClick: () -> Unit,
    model: BodyVideo,
    singleVideoPlayerConfigViewModel: SingleVideoPlayerConfigViewModel,
    onVideoClick: (video: BodyVideo) -> Unit,
) {
    // accessType is matched ignoring case, so "premium" also blocks a non-subscriber. Subscribers
    // always get the player.
    if (!isSubscribed &&
        model.accessType.equals(
            "PREMIUM",
            ignoreCase = true
        )
    ) {
        // The blocker receives the video's imageUrl, the duration or 0 when videoDuration is null,
        // and the title.
        PremiumVideoBlockerKt.premiumVideoBlockerItem(
            onSubscribeNowClick,
            onLoginClick,
            model.imageUrl,
            model.videoDuration ?: 0,
            model.title, currentComposer, 0, 0
        )
    } else {
        // This is read only on the player path, in composable scope, because the non-composable
        // factory lambda cannot read CompositionLocals. Its lifecycleScope is passed to the
        // created holder.
        val lifecycleOwner = LocalLifecycleOwner.current

        // The bind call passes credited source, media format, keyword, the poster from imageUrl,
        // capiId from originId, accessType and aspectRatio. A missing description or title becomes
        // an empty string, and the duration is converted to Int. Comment metadata is rebuilt field
        // by field in the videos module's type, or left null when absent. autoPlay is always
        // false.
        AdaptiveStableAndroidViewKt.AdaptiveStableAndroidView(
            model.videoId, null,
            { context: Context ->
                model.aspectRatio?.let { isWidth ->
                    if (DurationFormatter.isVerticalVideo(isWidth)) {
                        // This holder is chosen only for a non-null aspectRatio that
                        // DurationFormatter.isVerticalVideo accepts.
                        VerticalVideoViewHolderCompose(
                            context = context,
                            configViewModel = singleVideoPlayerConfigViewModel,
                            lifecycleOwner = lifecycleOwner.lifecycleScope,
                            playClick = {
                                onVideoClick(model)
                            }
                        )
                    } else {
                        // Aspect ratios that isVerticalVideo rejects use the horizontal holder.
                        HorizontalVideoViewHolderCompose(
                            context = context,
                            configViewModel = singleVideoPlayerConfigViewModel,
                            lifecycleOwner = lifecycleOwner.lifecycleScope,
                            playClick = {
                                onVideoClick(model)
                            }
                        )
                    }
                } ?: run {
                    // A null aspectRatio falls back to the horizontal holder. Both holder types
                    // must cast to SingleVideoViewHolderCompose in the update lambda below.
                    HorizontalVideoViewHolderCompose(
                        context = context,
                        configViewModel = singleVideoPlayerConfigViewModel,
                        lifecycleOwner = lifecycleOwner.lifecycleScope,
                        playClick = {
                            onVideoClick(model)
                        }
                    )
                }
            },
            { view: View ->
                (view as SingleVideoViewHolderCompose).bind(
                    autoPlay = false,
                    id = model.videoId,
                    description = model.description ?: "",
                    shareLink = model.shareLink,
                    originalSource = model.originalSource,
                    contentType = model.contentType,
                    creditedSource = model.creditedSource,
                    mediaFormat = model.mediaFormat,
                    contentKeyword = model.contentKeyword,
                    posterImageUrl = model.imageUrl,
                    videoDuration = model.videoDuration?.toInt(),
                    title = model.title ?: "",
                    capiId = model.originId,
                    commentsMetaData = model.commentsMetaData?.let { data ->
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
                    screenType = "article", accessType = model.accessType, aspectRatio = model.aspectRatio,
                )
            }, currentComposer, 0, 2)
    }
}
