/*
 * Connects one episode's MEMedia to a MEMediaDownloadManager and forwards download events to
 * MEEpisodeDownloadViewActions. Creating the helper registers it as the manager's status listener.
 * bind asks the manager for the status of the media's content URL. Manager callbacks update
 * meMedia.mediaFileStatus, then call the matching view action. The download button starts a
 * download, or asks for confirmation and deletes from the cache when the status is 2 and a local
 * file pair exists.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.content.DialogInterface

import com.news.screens.events.EventBus
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.downloads.scheduling.DownloadStatus

import io.reactivex.Single

import timber.log.Timber

class MEDownloadUiHelper(private val meMedia: MEMedia?,
                         private val eventbus: EventBus,
                         val context: Context,
                         private val mediaDownloadManager: MEMediaDownloadManager,
                         private val episodeDownloadActions: MEEpisodeDownloadViewActions) : MEMediaDownloadManager.MediaFileDownloadStatusListener {
    /**
     * Asks the manager on every read; nothing is cached here.
     */
    val currentDownloadStatus: DownloadStatus? get() = mediaDownloadManager.getCurrentDownloadStatus()

    init {
        // Because registration happens in init, manager callbacks can reach this helper before
        // bind is called.
        mediaDownloadManager.setDownloadStatusListener(this)
    }

    fun bind() {
        // A null content URL makes this a no-op.
        initializeDownloadStatus(meMedia?.contentUrl)
    }

    fun clean() {
        mediaDownloadManager.cleanUp()
    }

    fun isDownloaded(mediaUrl: String?): Boolean {
        // A null URL gives false. Otherwise the result is true if the manager knows the URL, or if
        // this helper's own meMedia has status 2, whatever URL is passed.
        return mediaUrl?.run { mediaDownloadManager.isDownLoaded(this) || meMedia?.mediaFileStatus == 2 } ?: false
    }

    /**
     * The parameter shadows the constructor's meMedia, and only the parameter is used here.
     */
    fun onClickDownloadButton(meMedia: MEMedia?) {
        if (meMedia == null) {
            Timber.i("ME media should not be null skipping")
            return
        }

        // Status 2 with no local file pair falls through to startDownload.
        if (meMedia.mediaFileStatus == 2 && meMedia.localStorageFile != null) {
            DialogUtils.showAlertWithNegativeButton(context, R.string.remove_downlaods, R.string.remove_downloads_msg,
                    R.string.cancel, R.string.remove, null, DialogInterface.OnClickListener { dialog, which ->
                        val localStorageFile = meMedia.localStorageFile!!
                        // contentUrl is switched to the pair's first value before the delete, so
                        // the manager receives that URL.
                        meMedia.contentUrl = localStorageFile.first
                        mediaDownloadManager.onDeleteFromCache(meMedia)
                    })
        } else {
            mediaDownloadManager.startDownload(meMedia)
        }
    }

    fun openMediaFile(downloadUrl: String): Single<SavedFile> {
        return mediaDownloadManager.openMedia(downloadUrl)
    }

    override fun onDeleteComplete(media: MEMedia) {
        Timber.d("ME onDeleteComplete url: ${media.contentUrl}")
        // Updates the helper's meMedia, not the media argument.
        meMedia?.mediaFileStatus = 1
        reStoreMediaUrl()
        episodeDownloadActions.onDeleteCompleted(media)
    }

    private fun reStoreMediaUrl() {
        meMedia?.apply {
            localStorageFile?.let {
                // The event goes out before the fields change. The pair keeps its first value and
                // drops the second, so localStorageFile stays non-null.
                eventbus.send(MediaDownLoadStateEvent(it.first, 4, this))
                contentUrl = it.first
                localStorageFile = Pair(it.first, null)
            }
        }
    }

    override fun onDeleteFailed(media: MEMedia, error: String?) {
        Timber.d("ME onDeleteFailed url: ${media.contentUrl} error: $error")
        // Status 2 is kept, so the next tap offers removal again.
        meMedia?.mediaFileStatus = 2
        // Uses the same view method as a successful delete, with the error added.
        episodeDownloadActions.onDeleteCompleted(media, error)
    }

    override fun onChangeDownloadStatus(mediaUrl: String, downloadStatus: DownloadStatus) {
        episodeDownloadActions.updateViewBasedOnDownloadStatus(mediaUrl, downloadStatus)
    }

    override fun onRunningDownloadStatus(running: DownloadStatus.Running) {
        // toInt truncates the progress value, for example 42.9 becomes 42.
        episodeDownloadActions.updateDownloadProgress(running.getProgress().toInt())
    }

    override fun onDownloadComplete(media: MEMedia) {
        Timber.d("ME: onDownloadComplete episode title: ${media.episodeTitle?.text} url: ${media.contentUrl}")
        // 2 is the value that isDownloaded and onClickDownloadButton check for.
        meMedia?.mediaFileStatus = 2
        episodeDownloadActions.downloadCompleted()
    }

    override fun onDownloadFailed(media: MEMedia, error: String?) {
        Timber.d("ME: onDownloadFailed episode title: ${media.episodeTitle} url: ${media.contentUrl} error: $error")
        meMedia?.mediaFileStatus = 1
        episodeDownloadActions.onDownloadFailed(media, error)
    }

    override fun onDownloadStarted() {

    }

    override fun onNotEnoughSpace(media: MEMedia) {
        Timber.d("ME: onNotEnoughSpace episode title: ${media.episodeTitle} url: ${media.contentUrl}")
        // Sets the same status as a failed download.
        meMedia?.mediaFileStatus = 1
        episodeDownloadActions.onNotEnoughSpace(media)
    }

    private fun initializeDownloadStatus(mediaUrl: String?) {
        // Any return value of getDownloadStatus is ignored here.
        mediaUrl?.let { mediaDownloadManager.getDownloadStatus(mediaUrl) }
    }
}
