/*
 * A custom FrameLayout that inflates the inline vertical video layout into itself as soon as it is
 * built, and wraps that layout in an InlineVerticalViewHolder. The holder gets its player
 * dependencies from the config view model. bind fills in the poster, title, description and
 * formatted duration, then sets a click listener on the aspect-ratio frame. On a click, the
 * listener runs playClick, puts the bound fields into a one-item VerticalVideo list and serialises
 * it to JSON. It URI-encodes that JSON and starts VideosListActivity with it and a videoSource
 * tag.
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
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.ImageUtils
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.viewmodels.SingleVideoPlayerConfigViewModel
import kotlinx.coroutines.CoroutineScope
import media.AdConfig

/**
 * The lint warning is suppressed because the view needs extra constructor arguments, so it can
 * only be created in code, not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class VerticalVideoViewHolderCompose(
    context: Context,
    private val configViewModel: SingleVideoPlayerConfigViewModel,
    private val lifecycleOwner: CoroutineScope,
    private val playClick: (() -> Unit)? = null
) : VideoViewHolderCompose(context), SingleVideoViewHolderCompose {
    /**
     * Null until initialize runs from init, so every bind after construction sees a holder.
     */
    private var holder: InlineVerticalViewHolder? = null

    init {
        // holder is declared above this block, so its null initializer has already run. If the
        // declaration moved below, that initializer would run after initialize and wipe the
        // holder.
        initialize(R.layout.adapter_inline_vertical_video)
    }

    override fun initialize(view: Int) {
        // With attachToRoot true, the layout is added under this FrameLayout and the root, this
        // view, is returned, so the holder searches for its views inside it.
        val viewToBind = LayoutInflater.from(context).inflate(view, this, true)
        holder = InlineVerticalViewHolder(
            context,
            viewToBind,
            configViewModel.defaultBrightcoveConfig,
            configViewModel.brightcove,
            lifecycleOwner,
            configViewModel.videoPreferenceManager,
            configViewModel.videoEventTracker
        )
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
        holder?.posterImage?.apply {
            ImageUtils.loadImage(this, posterImageUrl)
        }
        holder?.setUpVideoTitleDescription(title, description)
        holder?.videoDuration?.apply {
            // A null duration is formatted as 0. The label picks this view's context rather than
            // the TextView receiver's.
            text = DurationFormatter.formatDuration(videoDuration ?: 0, this@VerticalVideoViewHolderCompose.context)
        }
        // setOnClickListener replaces any earlier listener, so a click always uses the values from
        // the most recent bind.
        holder?.view?.findViewById<AspectRatioFrameLayout?>(R.id.aspect_ration_framelayout)
            ?.setOnClickListener {
                // Runs before the activity is started, so the caller hears of the tap first.
                playClick?.invoke()

                val videosListActivityArgsList = ArrayList<VerticalVideo>()

                // Nullable strings become empty, the duration becomes text (95 gives "95", null
                // gives "") and a null playback position becomes 0.
                videosListActivityArgsList.add(
                    VerticalVideo(
                        id = id,
                        title = title ?: "",
                        capiId = capiId ?: "",
                        description = description ?: "",
                        shareUrl = shareLink ?: "",
                        sourceName = originalSource ?: "",
                        creditedSource = creditedSource ?: "",
                        videoCategory = contentType ?: "",
                        kicker = mediaFormat ?: "",
                        keyword = contentKeyword ?: "",
                        videoDuration = videoDuration?.toString() ?: "",
                        videoSeekTime = playbackPosition ?: 0L,
                        accessLevel = accessType,
                        commentsMetaData = commentsMetaData,
                        parentId = "news",
                        aspectRatio = aspectRatio
                    )
                )

                // Index 0 selects the list's only entry.
                val videoArguments = VideoArguments(0, videosListActivityArgsList, true)
                // The JSON is percent-encoded, so the receiving activity has to decode it before
                // parsing.
                val args = Uri.encode(JsonConverter.gson.toJson(videoArguments))

                context.startActivity(Intent(context, VideosListActivity::class.java).apply {
                    val bundle = Bundle().apply {
                        putString("videoListMetadata", args)
                        // The match is case-sensitive; any other value, including null, is
                        // reported as "SelriTia".
                        if (screenType?.contains("article") == true) {
                            putString("videoSource", "article")
                        } else {
                            putString("videoSource", "SelriTia")
                        }

                    }
                    putExtras(bundle)
                })
            }
    }
}
