package util

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.format.DateUtils
import android.widget.ImageView
import app.podcast2.ArtworkLoadCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sylavel.couriermail.R
import com.sylavel.handset.ONRPodcastActivity
import com.sylavel.handset.podcast.model.ChannelInfo
import java.time.Instant

/** The podcast screens' helpers: dates and durations as shown, pictures, kinds of channel, events. */
object AudioUtils {
    const val DOWNLOADS_CHANNEL = "DOWNLOADS_CHANNEL"
    const val LIVE_STREAM_CATEGORY = "live"

    /** How long ago the ISO date was ("2 days ago"); empty for none. */
    fun formatPublishDate(context: Context?, publishDate: String?): String {
        val time = publishDate?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() } ?: return ""
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }

    /** A duration in seconds as whole minutes ("15 min"). */
    fun formatDuration(context: Context?, duration: Long): String =
        context?.getString(R.string.podcast_duration_minutes, (duration + 59) / 60) ?: ""

    /** A player position in milliseconds as m:ss. */
    fun formatTime(timeMs: Long): String {
        val seconds = timeMs / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }

    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).into(imageView)
    }

    fun loadArtwork(context: Context, url: String?, imageView: ImageView?) {
        imageView?.let { Glide.with(context).load(url).into(it) }
    }

    /** The picture at url as a bitmap, to callback (on the main thread) once loaded. */
    fun loadArtwork(context: Context, url: String?, callback: ArtworkLoadCallback) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback.onLoaded(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = callback.onLoadFailed()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** What a tap on the player's notification opens: the podcasts, naming the channel and episode playing. */
    fun buildContentIntent(context: Context, channelId: String?, episodeId: String?): Intent =
        Intent(context, ONRPodcastActivity::class.java).putExtra("channel_id", channelId).putExtra("episode_id", episodeId)

    fun isDownloadsChannel(channel: ChannelInfo?): Boolean = channel?.showId == DOWNLOADS_CHANNEL

    fun isLiveStreamChannel(channel: ChannelInfo?): Boolean = channel?.category == LIVE_STREAM_CATEGORY

    /** True when every episode of the channel is its own (not a mixed list such as the downloads). */
    fun isSameChannel(channel: ChannelInfo?): Boolean =
        channel?.episodes.orEmpty().all { it.showId == channel?.showId }

    /** An audio event about a channel for the audio SDK's analytics (position -1: none). */
    @JvmOverloads
    fun trackAction(name: String, channel: ChannelInfo, position: Int = -1) {
        audio.AudioUtils.trackChannelEvent(name, channel, position)
    }
}
