/*
 * Shows one inline video card and, when it is tapped, opens the full video list screen for that
 * video. At construction it inflates the inline video layout into itself and wraps it in an
 * InlineNormalViewHolder, built from the player config, account, preference manager and event
 * tracker that the config view model holds. bind then fills the poster, title, description and
 * duration through that holder. It also sets a tap listener that packs the bound fields into a
 * one-entry NormalVideo list, serializes it to JSON and starts VideosListActivity with it.
 */
package com.sylavel.videos.ui.viewholders

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import formatting.DurationFormatter
import androidx.media3.ui.AspectRatioFrameLayout
import com.sylavel.videos.R
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.ImageUtils
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel
import kotlinx.coroutines.CoroutineScope
import media.AdConfig

@SuppressLint("ViewConstructor")
class HorizontalVideoViewHolderCompose(
    context: Context,
    private val configViewModel: SingleVideoPlayerConfigViewModel,
    private val lifecycleOwner: CoroutineScope,
    private val playClick: (() -> Unit)? = null
) : VideoViewHolderCompose(context), SingleVideoViewHolderCompose {
    /**
     * Assigned only in initialize and null before that, so every use in bind goes through safe
     * calls and does nothing if it is missing.
     */
    var holder: InlineNormalViewHolder? = null

    init {
        // Runs during construction, so holder exists before any bind call reaches it.
        initialize(R.layout.adapter_inline_normal_video)
    }

    override fun bind(
        publisherId: String,
        authToken: String?,
        id: String,
        autoPlay: Boolean,
        playbackPosition: Long?,
        ad: AdConfig?,
        title: String?,
        description: String?,
        shareLink: String?,
        originalSource: String?,
        creditedSource: String?,
        contentType: String?,
        mediaFormat: String?,
        contentKeyword: String?,
        videoDuration: Int?,
        posterImageUrl: String?,
        capiId: String?,
        commentsMetaData: CommentsMetaData?,
        screenType: String?,
        accessType: String?,
        aspectRatio: String?,
        primarySection: String?
    ) {
        holder?.posterImage?.let { ImageUtils.loadImage(it, posterImageUrl) }
        holder?.setUpVideoTitleDescription(title, description)
        // A null duration is formatted as 0.
        holder?.videoDuration?.text = DurationFormatter.formatDuration(videoDuration ?: 0, context)

        // setOnClickListener replaces any earlier listener, so the tap always uses the values
        // captured by the latest bind.
        holder?.view?.let { itemView ->
            val aspectRationFrameLayout =
                itemView.findViewById<AspectRatioFrameLayout>(R.id.aspect_ration_framelayout)
            // Opens the full video list with this video as its only entry
            aspectRationFrameLayout?.setOnClickListener {
                // The optional callback runs before the activity is launched.
                playClick?.invoke()
                val normalVideoList: MutableList<NormalVideo> = kotlin.collections.ArrayList()
                // Null text fields become empty strings. The duration is passed twice, for example
                // 95 becomes "95" and 95L.
                normalVideoList.add(
                    NormalVideo(
                        id,
                        if (title != null) title else "",
                        if (capiId != null) capiId else "",
                        if (description != null) description else "",
                        if (shareLink != null) shareLink else "",
                        if (originalSource != null) originalSource else "",
                        if (creditedSource != null) creditedSource else "",
                        if (contentType != null) contentType else "",
                        if (mediaFormat != null) mediaFormat else "",
                        if (contentKeyword != null) contentKeyword else "",
                        null,
                        null,
                        null,
                        (videoDuration ?: 0).toString(),
                        (videoDuration ?: 0).toLong(),
                        accessType,
                        "news",
                        aspectRatio
                    )
                )
                val videoArguments = VideoArguments(0, normalVideoList, true)
                // Gson turns the whole argument object, including the single video, into one JSON
                // string.
                val jsonString = JsonConverter.gson.toJson(videoArguments)
                val args = Bundle()
                // Uri.encode percent-escapes the JSON, so the receiving screen has to decode it
                // before parsing.
                args.putString("videoListMetadata", Uri.encode(jsonString))
                // equals on a nullable String is null-safe here. A null or any other screen type
                // is labelled SelriTia.
                if (screenType.equals("article")) {
                    args.putString("videoSource", "article")
                } else {
                    args.putString("videoSource", "SelriTia")
                }

                // The intent is built from this view's context, and the bundle goes in as extras.
                val activityIntent = Intent(context, VideosListActivity::class.java)
                activityIntent.putExtras(args)
                context.startActivity(activityIntent)
            }
        }


    }

    /**
     * The layout is inflated with attachToRoot true, so it becomes a child of this view. The four
     * values read from configViewModel, together with the coroutine scope, are handed to the new
     * holder, and calling this again would add another child and replace holder.
     */
    override fun initialize(layout: Int) {
        val view = LayoutInflater.from(context).inflate(layout, this, true)
        val config = configViewModel.defaultBrightcoveConfig
        val accountConfig = configViewModel.brightcove
        val video_preference_manager = configViewModel.videoPreferenceManager
        val video_event_tracker = configViewModel.videoEventTracker
        holder = InlineNormalViewHolder(
            context,
            view,
            config,
            accountConfig,
            lifecycleOwner,
            video_preference_manager,
            video_event_tracker
        )
    }
}
