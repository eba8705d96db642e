package app.article.components

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.viewholders.HorizontalVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.SingleVideoViewHolderCompose
import com.sylavel.videos.ui.viewholders.VerticalVideoViewHolderCompose
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel
import app.ui.compose.AdaptiveStableAndroidView
import app.article.model.BodyVideo
import formatting.DurationFormatter

/**
 * Body counterpart of the hero video. It applies the same premium gate, then hosts a native video
 * holder through AdaptiveStableAndroidView.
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
    // Same case-insensitive "PREMIUM" check as the hero. Subscribers always get the player.
    if (!isSubscribed &&
        model.paidStatus.equals(
            "PREMIUM",
            ignoreCase = true
        )
    ) {
        // A null duration is shown as 0.
        premiumVideoBlockerItem(
            onSubscribeNowClick,
            onLoginClick,
            headline = model.headline,
            videoDuration = model.duration?.toLong() ?: 0,
            description = model.description
        )
    } else {
        // Read only in the playable branch, because the blocker needs no lifecycle.
        val lifecycleOwner = LocalLifecycleOwner.current

        // The hosted view is identified by model.id, while bind receives model.assetId. update
        // casts to SingleVideoViewHolderCompose, so createView must only return holders of that
        // type.
        AdaptiveStableAndroidView(
            model.id,
            createView = { context ->
                model.aspectRatio?.let { isWidth ->
                    if (DurationFormatter.isVerticalVideo(isWidth)) {
                        // Chosen only when aspectRatio is present and isVerticalVideo accepts it.
                        VerticalVideoViewHolderCompose(
                            context = context,
                            configViewModel = singleVideoPlayerConfigViewModel,
                            lifecycleOwner = lifecycleOwner.lifecycleScope,
                            playClick = {
                                onVideoClick(model)
                            }
                        )
                    } else {
                        // A present aspect ratio that isVerticalVideo rejects gets the horizontal
                        // holder.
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
                    // With no aspectRatio, the horizontal holder is the default.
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
            update = { view ->
                (view as SingleVideoViewHolderCompose).bind(
                    canPlay = true,
                    assetId = model.assetId,
                    description = model.description,
                    channel = model.channel,
                    section = model.section,
                    subSection = model.subSection,
                    contentType = model.contentType,
                    brandingUrl = model.brandingUrl,
                    theme = model.theme,
                    source = model.source,
                    videoDuration = model.duration?.toInt(),
                    headline = model.headline,
                    canonicalUrl = model.assetId,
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
                )
            })
    }
}
