/*
 * Turns one video from a news story into an article row that shows a poster, title, description
 * and duration, and opens VideosListActivity when tapped. The exact aspect ratio "9:16" picks the
 * vertical layout and view holder; any other value picks the normal ones. The same check is made
 * when the row is built, when the view holder is created and on tap. On tap the host is told of
 * the play first. Then, when the device is online, a one-item VideoArguments is serialized to
 * JSON, URI-encoded and passed under "videoListMetadata" with source "article". Vertical videos
 * launch right away. Other videos first fetch the advertising ID and build a pre-roll ad URL on
 * Dispatchers.Default, then switch to Main to start the activity. When offline, a red error
 * snackbar is shown instead.
 */
package com.sylavel.api.article.component

import preferences.VideoPreferenceManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import formatting.DurationFormatter
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.material.snackbar.Snackbar
import com.sylavel.api.article.R
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.Video
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.ui.models.VideoModel
import com.sylavel.videos.ui.viewholders.InlineNormalViewHolder
import com.sylavel.videos.ui.viewholders.InlineVerticalViewHolder
import com.sylavel.videos.ui.viewholders.InlineVideoViewHolder
import com.sylavel.videos.util.AdsUrlBuilder
import com.sylavel.videos.util.JsonConverter
import app.podcast2.ImageLoader
import util.FontLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import news.article.ArticleHost
import network.NetworkUtils
import tracking.VideoEventTracker
import logging.DebugLog

/**
 * The layout passed to ArticleRow is chosen by the same "9:16" test used in newViewHolder, so the
 * inflated layout always matches the view holder type created for it.
 */
class InlineVideoRow(
    private val context: Context,
    private val mStory: NewsStory,
    private val video: Video,
    private val mSlug: String,
    textStyle: TextStyle?,
    private val analyticsTracker: ArticleHost?,
    private val enabled: Boolean,
    private val defaultBrightcoveConfig: BrightcoveConfig,
    private val brightcove: BrightcoveAccount,
    private val videoPreferenceManager: VideoPreferenceManager,
    private val videoEventTracker: VideoEventTracker,
    private val coroutineScope: CoroutineScope,
    private val commentsMetaData: CommentsMetaData
): ArticleRow(context, ArticleRow.RowType.VIDEO, if (video.aspectRatio == "9:16") R.layout.adapter_inline_vertical_video else R.layout.adapter_inline_normal_video, textStyle) {

    @JvmField var position: Int = 0
    /**
     * Anchors a long-duration snackbar to the given view and paints its background red. It then
     * centres the text and sets the Roboto regular font from FontLoader. If the material
     * snackbar_text view is not found, the styling is skipped but the snackbar still shows.
     */
    private fun showErrorSnackbar(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundResource(R.color.error_red)
        val snackbarTextView = snackbarView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        snackbarTextView?.apply {
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            typeface = FontLoader.load(this@InlineVideoRow.context, this@InlineVideoRow.context.getString(R.string.font_roboto_regular))
        }
        snackbar.show()
    }

    /**
     * Both branches do the same work, but each needs its own smart cast to reach that holder's
     * fields. Any other holder type is left unbound. A missing image link is passed to ImageLoader
     * as null.
     */
    override fun bind(viewHolder: RecyclerView.ViewHolder) {
        if (viewHolder is InlineVerticalViewHolder) {
            ImageLoader.loadImage(viewHolder.posterImage, video.image?.link)
            viewHolder.setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
            viewHolder.videoDuration.text = DurationFormatter.format(video.duration, context)
        } else if (viewHolder is InlineNormalViewHolder) {
            ImageLoader.loadImage(viewHolder.posterImage, video.image?.link)
            viewHolder.setUpVideoTitleDescription(video.videoTitle, video.videoDescription)
            viewHolder.videoDuration.text = DurationFormatter.format(video.duration, context)
        }
    }

    override fun isFullWidth(): Boolean {
        return true
    }

    /**
     * The analytics callback runs before the connectivity check, so a tap made while offline is
     * still reported as a play.
     */
    override fun onChildClicked(row: ArticleRow, v: View) {
        analyticsTracker?.onVideoPlayed(
            mSlug,
            video.videoTitle,
            video.originId,
            video.originalSource
        )
        if (NetworkUtils.isConnected(context)) {

            // The vertical path needs no ad URL, so it builds its arguments and starts the
            // activity straight away on the calling thread.
            if (video.aspectRatio == "9:16") {

                val videoModels = mutableListOf<VideoModel>()

                // Nullable text fields are replaced with "" here; the NormalVideo path below
                // passes videoTitle through without this replacement.
                val inlineVideoModel = VerticalVideo(
                    videoId = video.originId,
                    videoTitle = video.videoTitle ?: "",
                    capiId = video.capiId,
                    videoDescription = video.videoDescription ?: "",
                    shareLink = video.shareLink ?: "",
                    originalSource = video.originalSource ?: "",
                    creditedSource = video.creditedSource ?: "",
                    contentType = mStory.contentType.toString(),
                    videoTypes = video.videoTypes,
                    keywords = mStory.keywords,
                    ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                    ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                    duration = video.duration.toString(),
                    videoAccessType = video.videoAccessType,
                    comments = commentsMetaData.apply {
                        // This sets the flag on the shared commentsMetaData instance from the
                        // constructor, so the change stays on that object after the tap.
                        isCommentAllowed = video.isCommentsAllowed
                    },
                    primarySectionRoute = mStory.primarySection?.route,
                    videoAspectRatio = video.aspectRatio
                )

                videoModels.add(inlineVideoModel)
                val videoArguments = VideoArguments(0, videoModels, true)
                // The JSON is URI-encoded so it travels as a single string extra. The non-vertical
                // path uses the same keys and the same encoding.
                val encodedJson = Uri.encode(JsonConverter.serializer().toJson(videoArguments))
                val bundle = Bundle().apply {
                    putString("videoListMetadata", encodedJson)
                    putString("videoSource", "article")
                }
                val intent = Intent(context, VideosListActivity::class.java).apply {
                    putExtras(bundle)
                }
                context.startActivity(intent)
            } else {
                // Other formats need a pre-roll ad URL, which is built off the main thread.
                coroutineScope.launch(Dispatchers.Default) {
                    // Any exception thrown while fetching the ID, building the URL or serializing
                    // is caught and logged. In that case no activity starts and the user sees
                    // nothing.
                    try {
                        // getAdvertisingIdInfo blocks and must not run on the main thread, which
                        // is why this block runs on Dispatchers.Default.
                        val adsIdInstance = AdvertisingIdClient.getAdvertisingIdInfo(context)
                        val adsId = adsIdInstance.id
                        val limitAdTracking = adsIdInstance.isLimitAdTrackingEnabled
                        // A duration of zero or less falls back to 30000. For example, duration 0
                        // gives 30000, which is passed on as a Long.
                        val contentDuration = if (video.duration>0)video.duration else 30000
                        val contentUrl = AdsUrlBuilder.getContentUrl(video.originId)
                        val preRollSite = context.getString(R.string.video_pre_roll_ads_site)
                        val preRollUnitId = context.getString(R.string.video_pre_roll_ads_unit_id)
                        val preRollAdDescription = context.getString(R.string.video_pre_roll_ads_description)
                        val preRollAppName = context.getString(R.string.video_pre_roll_ads_app_name)
                        // The finished pre-roll URL is stored in the NormalVideo's thumbnail field
                        // below. The limit-ad-tracking flag and the ID are passed on unchanged.
                        val customizedUrl = AdsUrlBuilder.buildPreRollAdUrl(
                            mSlug, preRollSite, contentUrl,
                            preRollUnitId, preRollAdDescription, preRollAppName, false,
                            contentDuration.toLong(),
                            adsId, limitAdTracking, context
                        )

                        // Exactly one video is sent. It carries both the string duration and the
                        // raw value as durationLong.
                        val inlineVideosList = listOf(
                            NormalVideo(
                                video.originId,
                                video.videoTitle,
                                capiId = video.capiId ,
                                videoDescription = video.videoDescription ?: "",
                                shareLink = video.shareLink ?: "",
                                originalSource = video.originalSource ?: "",
                                creditedSource = video.creditedSource ?: "",
                                contentType = mStory.contentType.toString(),
                                videoTypes = video.videoTypes,
                                keywords = mStory.keywords,
                                thumbnail = customizedUrl ,
                                ctaRelatedLinkTxt = video.ctaRelatedLinkTxt,
                                ctaRelatedLinkURL = video.ctaRelatedLinkURL,
                                duration = video.duration.toString(),
                                videoAccessType = video.videoAccessType,
                                primarySectionRoute = mStory.primarySection?.route,
                                videoAspectRatio = video.aspectRatio,
                                durationLong = video.duration
                            )
                        )

                        val videoArguments = VideoArguments(0, inlineVideosList, true)
                        val encodedJson = Uri.encode(JsonConverter.serializer().toJson(videoArguments))
                        // Building the Bundle and calling startActivity are moved back to the main
                        // thread after the background work finishes.
                        withContext(Dispatchers.Main) {
                            val bundle = Bundle().apply {
                                putString("videoListMetadata", encodedJson)
                                putString("videoSource", "article")
                            }
                            val intent = Intent(context, VideosListActivity::class.java).apply {
                                putExtras(bundle)
                            }
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        DebugLog.error(e, "Failed to prepare and launch video playback")
                    }
                }
            }
        } else {
            // When offline, no activity is launched, and the error snackbar is anchored to the
            // view that was clicked.
            val errorMessage = context.getString(R.string.video_playback_error)
            showErrorSnackbar(v, errorMessage)
        }
    }

    /**
     * Both holder types get the same player configuration, account, scope, preferences and
     * tracker; only the class differs by aspect ratio.
     */
    override fun newViewHolder(itemView: View): InlineVideoViewHolder {
        return if (video.aspectRatio == "9:16") {
            InlineVerticalViewHolder(
                context,
                itemView,
                defaultBrightcoveConfig,
                brightcove,
                coroutineScope,
                videoPreferenceManager,
                videoEventTracker
            )
        } else {
            InlineNormalViewHolder(
                context,
                itemView,
                defaultBrightcoveConfig,
                brightcove,
                coroutineScope,
                videoPreferenceManager,
                videoEventTracker
            )
        }
    }

}
