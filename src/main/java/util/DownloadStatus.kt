package util

import androidx.media3.exoplayer.offline.Download

/** An episode's download state: Media3's download states, or not downloaded. */
object DownloadStatus {
    const val NOT_DOWNLOADED = -1
    const val DOWNLOADING = Download.STATE_DOWNLOADING
    const val DOWNLOADED = Download.STATE_COMPLETED
}
