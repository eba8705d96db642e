/*
 * Keeps one Media3 download manager in the companion's static fields, over a cache folder in the
 * app's files. The service hands that manager to Media3, and download and statusOf reach it
 * directly. Each download's request id is the episode id, and statusOf and DownloadButton match on
 * that id.
 */
package com.sylavel.handset.podcast.ui.service

import android.app.Notification
import android.content.Context
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import com.sylavel.couriermail.R
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import java.io.File
import java.util.concurrent.Executors
import util.DownloadStatus

/**
 * The episodes' downloads (Media3): the one download manager, which stores each episode's audio in
 * the app's files (podcast_downloads) by episode id, and the service that runs it.
 */
@UnstableApi
class PodcastDownloadService : DownloadService(FOREGROUND_NOTIFICATION_ID_NONE) {
    /**
     * This returns the shared manager from the companion, so the service and direct callers act on
     * the same downloads.
     */
    override fun getDownloadManager(): DownloadManager = manager(this)

    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(downloads: MutableList<Download>, notMetRequirements: Int): Notification =
        NotificationCompat.Builder(this, "podcast_downloads").setContentTitle(getString(R.string.downloading)).build()

    companion object {
        private var downloadManager: DownloadManager? = null
        private var directory: File? = null

        /** The download manager, on the app's files (made anew for another files folder), its downloads running. */
        @JvmStatic
        @Synchronized
        fun manager(context: Context): DownloadManager {
            val app = context.applicationContext
            val dir = File(app.filesDir, "podcast_downloads")
            // The manager is made on the first call, and again if the folder differs from the
            // stored one; the same app gives the same folder, so later calls reuse it.
            if (downloadManager == null || directory != dir) {
                val database = StandaloneDatabaseProvider(app)
                val cache = SimpleCache(dir, NoOpCacheEvictor(), database)
                // Two threads do the download work, and resumeDownloads lets queued downloads
                // start instead of waiting.
                downloadManager = DownloadManager(app, database, cache, DefaultHttpDataSource.Factory(), Executors.newFixedThreadPool(2))
                    .apply { resumeDownloads() }
                directory = dir
            }
            return downloadManager!!
        }

        /** Starts storing the episode's audio. */
        @JvmStatic
        fun download(context: Context, episode: PodcastEpisodeInfo) {
            // An episode without an audio URL is not queued.
            val audioUrl = episode.audioUrl ?: return
            // Because the episode id is the request id, a second request for the same episode
            // updates that download rather than adding another.
            manager(context).addDownload(DownloadRequest.Builder(episode.episodeId, Uri.parse(audioUrl)).build())
        }

        /** The episode's download state, or DownloadStatus.NOT_DOWNLOADED. */
        @JvmStatic
        fun statusOf(context: Context?, episodeId: String): Int =
            context?.let { manager(it).downloadIndex.getDownload(episodeId)?.state } ?: DownloadStatus.NOT_DOWNLOADED
    }
}
