/*
 * Downloads, checks, opens and deletes the stored file for a media item, keyed by its content URL,
 * through an injected FileManager, and reports each outcome to one registered listener.
 * startDownload either asks the user to confirm removing a file that is already stored, or starts
 * downloadMedia. downloadMedia subscribes to the URL's status stream, requests the download when
 * nothing is stored, and reports progress, success, lack of space or failure. Every status seen is
 * kept in downloadStatus for getCurrentDownloadStatus. All subscriptions go into one
 * CompositeDisposable that is never replaced, so after cleanUp any subscription added later is
 * disposed as soon as it is added.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import com.news.screens.events.EventBus
import com.sylavel.newscomau.app.NAApp
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newskit.data.api.model.SavedFile
import com.sylavel.newskit.downloads.scheduling.DownloadStatus
import com.sylavel.newskit.file.FileManager
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class MEMediaDownloadManager (val context: Context){

    private var  disposable: CompositeDisposable = CompositeDisposable()
    /**
     * Last status seen from any subscription, written by onChangeDownloadStatus and
     * onRunningDownloadStatus; it stays null until the first status arrives.
     */
    private var downloadStatus: DownloadStatus?=null

    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var fileManager: FileManager

    /**
     * Handle of the single subscription tracked by downloadMedia; while it is non-null and not
     * disposed, further downloadMedia calls return without doing anything.
     */
    private  var downloadDisposable: Disposable?= null


    /**
     * Only one listener is held, and setting a new one replaces the old. While it is null, every
     * callback is silently dropped.
     */
    private var mediaDownLoadStatusListener: MediaFileDownloadStatusListener? = null


    /**
     * The application context must be an NAApp or this cast throws. Both lateinit fields are
     * injected here, before any method can use them.
     */
    init{
        (context.applicationContext as NAApp).naComponent.inject(this)

    }

    fun getCurrentDownloadStatus(): DownloadStatus? {
        return downloadStatus
    }


    interface MediaFileDownloadStatusListener{
        fun onDownloadStarted()
        fun onDownloadFailed(meMedia: MEMedia, error: String?)
        fun onDownloadComplete(meMedia: MEMedia)
        fun onDeleteFailed(meMedia: MEMedia, error: String?)
        fun onDeleteComplete(meMedia: MEMedia)
        fun onNotEnoughSpace(meMedia: MEMedia)
        fun onChangeDownloadStatus(url: String, status: DownloadStatus)
        fun onRunningDownloadStatus(runningStatus: DownloadStatus.Running)
    }

    fun setDownloadStatusListener(downLoadStatusListener: MediaFileDownloadStatusListener){
        mediaDownLoadStatusListener = downLoadStatusListener
    }

    fun openMedia(downloadUrl: String): Single<SavedFile> {
        return fileManager.load(downloadUrl)
    }

    fun isDownLoaded(mediaUrl:String): Boolean {
        return fileManager.isDownloaded(mediaUrl)
    }

    fun startDownload(meMedia: MEMedia?) {
        meMedia?.let {
            // A file that is already stored is not downloaded again. Instead a confirm dialog is
            // shown, and its callback deletes the file, ignoring the dialog and button arguments.
            if (fileManager.isDownloaded(meMedia.contentUrl)) {

                DialogUtils.showAlertWithNegativeButton(
                    context,
                    R.string.remove_downlaods,
                    R.string.remove_downloads_msg,
                    R.string.cancel,
                    R.string.remove
                ) { dialogInterface, which ->
                    onDeleteFromCache(meMedia)
                }
            }
            else {
                downloadMedia(
                    meMedia,
                    { onDownloadComplete(meMedia) },
                    { error -> onDownloadFailed(meMedia, error) }
                )

                // Fires straight after the call, even when downloadMedia returned early because a
                // download was already tracked.
                mediaDownLoadStatusListener?.onDownloadStarted()
            }
        } ?: Timber.i("ME media should not be null skipping")
    }

    /**
     * The delete outcome is only logged and forwarded to the listener; the subscription is held in
     * the composite until cleanUp.
     */
    fun onDeleteFromCache(media: MEMedia) {
        disposable.add(
                fileManager.delete(media.contentUrl)
                        .subscribe({
                           Timber.d("ME Deleting ${media.contentUrl} success")
                            onDeleteComplete(media)

                        },
                                { e ->
                                    Timber.e("ME Deleting ${media.contentUrl} failed:${e.message}")
                                    onDeleteFailed(media, e.message)
                                }
                        )
        )
    }

    /**
     * Each call adds another status subscription that is separate from downloadDisposable.
     * Finishing a download therefore does not stop it; only cleanUp does.
     */
    fun getDownloadStatus(downloadUrl: String) {
        disposable.add(
                fileManager.getDownloadStatus(downloadUrl)
                        .subscribe({
                            status ->
                            onChangeDownloadStatus(downloadUrl, status)
                            // A Running status reaches the listener twice: once as a status change
                            // and once as running progress.
                            if (status is DownloadStatus.Running)
                                onRunningDownloadStatus(status)
                        },
                                { e ->
                                    Timber.e("ME DownloadStatus $downloadUrl failed:${e.message}")

                                }
                        )
        )
    }

    private fun onDeleteFailed(media: MEMedia, error: String?) {
        mediaDownLoadStatusListener?.onDeleteFailed(media, error)
    }

    private fun  onDeleteComplete(media: MEMedia) {
        mediaDownLoadStatusListener?.onDeleteComplete(media)
    }

    private fun onDownloadFailed(media: MEMedia, error: String?) {
        mediaDownLoadStatusListener?.onDownloadFailed(media, error)
    }

    private fun onDownloadComplete(media: MEMedia) {
        mediaDownLoadStatusListener?.onDownloadComplete(media)
    }

    private fun downloadMedia(
            media: MEMedia?,
        success: () -> Unit,
        error: (error: String?) -> Unit
    ) {
        // Skip if a download is already in progress
        if (downloadDisposable != null && !downloadDisposable!!.isDisposed) {
            return
        }

        // A null media or null contentUrl reaches the elvis branch below, which only logs.
        Timber.d("TAUS: downloadMedia() url: ${media?.contentUrl}")
        val url = media?.contentUrl
        url?.apply {
            // Observe the download status and start the download when nothing is stored yet
            val disposable = fileManager.getDownloadStatus(url)
                .subscribe({ status ->
                    Timber.d("ME downloadMedia-> $status")
                    onChangeDownloadStatus(url, status)
                    when (status) {
                        is DownloadStatus.Empty -> {
                            // Empty means nothing is stored yet for this URL, so the download is
                            // requested here. Later statuses on the same subscription drive the
                            // other branches.
                            fileManager.download(url)
                        }
                        is DownloadStatus.Finished -> {
                            when (status) {
                                is DownloadStatus.Finished.Succeeded -> {
                                    success()
                                }
                                is DownloadStatus.Finished.NotEnoughSpace -> {
                                    // On NotEnoughSpace, updateWorkName is called for the URL
                                    // before the listener is told.
                                    fileManager.updateWorkName(url)
                                    media?.let { onNotEnoughSpace(it) }
                                }
                                is DownloadStatus.Finished.Failed -> {
                                    error(status.error)
                                }
                            }
                            // Any Finished outcome ends this subscription and clears the handle,
                            // so the next startDownload is not blocked by the guard above.
                            downloadDisposable?.dispose()
                            downloadDisposable = null
                        }
                        is DownloadStatus.Running -> {
                            onRunningDownloadStatus(status)
                        }
                    }
                }, { e ->
                    Timber.e("ME Downloading failed: ${e.message}")
                    // A stream error goes through the same error callback as a Failed status and
                    // likewise frees the guard.
                    error(e.message)
                    downloadDisposable?.dispose()
                    downloadDisposable = null
                })
            // Adding the subscription to the composite lets cleanUp stop it; keeping it in
            // downloadDisposable is what the guard checks.
            this@MEMediaDownloadManager.disposable.add(disposable)
            downloadDisposable = disposable

        } ?: Timber.i("ME media url is empty skipping!!")
    }

    private fun onNotEnoughSpace(media: MEMedia) {
        mediaDownLoadStatusListener?.onNotEnoughSpace(media)
    }

    private fun onRunningDownloadStatus(runningStatus: DownloadStatus.Running) {
        Timber.i("ME onRunningDownloadStatus-> progress: ${runningStatus.progress}")
        // Running progress also updates the cached status, not only onChangeDownloadStatus.
        downloadStatus = runningStatus

        mediaDownLoadStatusListener?.onRunningDownloadStatus(runningStatus)
    }

    private fun onChangeDownloadStatus(url: String, status: DownloadStatus) {
        downloadStatus = status
        mediaDownLoadStatusListener?.onChangeDownloadStatus(url, status)
    }

    /**
     * Disposes every subscription in the composite, including the tracked download, then clears
     * the handle.
     */
    fun cleanUp() {
        disposable.dispose()
        downloadDisposable?.dispose()
        downloadDisposable = null
    }
}
