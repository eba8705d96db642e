/*
 * Ties one episode to a button. setEpisodeToDownload reads the episode's stored state from
 * PodcastDownloadService, a tap queues its download there, and the shared manager's events for
 * that episode update the button while it is attached to a window. Each state change goes through
 * show, which writes the state into the episode object, sets the selected look and calls the
 * status listener.
 */
package com.sylavel.handset.podcast.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import app.podcast.ui.DownloadButtonInjector
import audio.AudioAnalyticsTracker
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import com.sylavel.handset.podcast.ui.service.PodcastDownloadService
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Inject
import util.DownloadStatus

/**
 * An episode's download button: a tap starts storing the episode; the button shows (selected) and
 * tells its listener the episode's download state (Media3's: 2 downloading, 3 downloaded) as it
 * changes.
 */
@UnstableApi
class DownloadButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatImageButton(context, attrs, defStyleAttr), DownloadManager.Listener {
    @Inject
    lateinit var audioAnalyticsTracker: AudioAnalyticsTracker

    private var episode: PodcastEpisodeInfo? = null
    private var statusListener: ((Int) -> Unit)? = null

    init {
        (context as? GeneratedComponentManagerHolder)?.let {
            (it.generatedComponent() as DownloadButtonInjector).injectDownloadButton(this)
        }
        // Taps do nothing before setEpisodeToDownload, or while the episode is downloading or
        // downloaded.
        setOnClickListener {
            val toDownload = episode ?: return@setOnClickListener
            if (toDownload.downloadStatus == DownloadStatus.NOT_DOWNLOADED) {
                PodcastDownloadService.download(context, toDownload)
                audioAnalyticsTracker.trackEvent("audio.download", mapOf("show_id" to toDownload.showId, "episode_id" to toDownload.episodeId))
                // The button shows downloading at once, before the manager reports the new
                // download.
                show(DownloadStatus.DOWNLOADING)
            }
        }
    }

    fun setEpisodeToDownload(episodeInfo: PodcastEpisodeInfo) {
        episode = episodeInfo
        show(PodcastDownloadService.statusOf(context, episodeInfo.episodeId))
    }

    fun setDownloadButtonStatusUpdateListener(listener: (Int) -> Unit) {
        statusListener = listener
        // A new listener hears the episode's current state straight away, if an episode is set.
        episode?.let { listener(it.downloadStatus) }
    }

    private fun show(status: Int) {
        episode?.downloadStatus = status
        isSelected = status == DownloadStatus.DOWNLOADED
        statusListener?.invoke(status)
    }

    /**
     * Downloads are matched by request id, which PodcastDownloadService sets to the episode id.
     */
    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
        if (download.request.id == episode?.episodeId) show(download.state)
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        if (download.request.id == episode?.episodeId) show(DownloadStatus.NOT_DOWNLOADED)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The button listens only while it is attached; the listener is removed before the view
        // detaches.
        PodcastDownloadService.manager(context).addListener(this)
    }

    override fun onDetachedFromWindow() {
        PodcastDownloadService.manager(context).removeListener(this)
        super.onDetachedFromWindow()
    }
}
