/*
 * Keeps a play/pause button and the status and date labels in step for one media item, and sends
 * play or pause requests to the hosting context when it implements FrameActionListener. flag is
 * the toggle: 0 means the next playMedia sends PLAY, 1 means it sends PAUSE; bind, onPlay, onPause
 * and openMedia also set it. For downloaded media, playMedia first opens the stored file on the io
 * scheduler. When that file exists, the media's contentUrl is rewritten to the local path and PLAY
 * is sent. isFileOpening blocks a second open while one is pending, and unbind disposes the
 * pending open.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.extensions.getMediaUrl
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class MediaPlayManager(frameContext: Context, downloadManager: MEMediaDownloadManager, preferenceManager: PodcastSharePreferenceManager) {

    private val context: Context = frameContext
    private val mediaDownloadManager: MEMediaDownloadManager = downloadManager
    private var isFileOpening: Boolean = false
    private var flag: Int = 0
    private var disposable: Disposable? = null
    private val sharedPreferencesManager: PodcastSharePreferenceManager = preferenceManager


    /**
     * Resets the toggle to paused and clears the opening guard. The guard stays true if unbind
     * disposed an open midway, until this runs again.
     */
    fun bind() {
        flag = 0
        isFileOpening = false
    }

    fun setPlayButtonStateWithMediaCheck(media: MEMedia?, imgPlay: ImageButton) {
        if (media != null) {
            // Shown as playing only when this item's URL matches the last played media and the
            // preferences say playback is on.
            if (media.contentUrl == sharedPreferencesManager.getLastPlayedMedia()?.contentUrl && sharedPreferencesManager.isPlayingMedia()) {
                imgPlay.setBackgroundResource(R.drawable.ic_pause_circle)
            } else imgPlay.setBackgroundResource(R.drawable.ic_play_grey)
        }
    }

    fun setPodcastStateWithMediaCheck(media: MEMedia?, podcastStatusTv: TextView?, dateTv: TextView?) {
        if (media != null) {
            if (media.contentUrl == sharedPreferencesManager.getLastPlayedMedia()?.contentUrl && sharedPreferencesManager.isPlayingMedia()) {
                podcastStatusTv?.visibility = View.VISIBLE
                dateTv?.visibility = View.GONE
            } else {
                podcastStatusTv?.visibility = View.GONE
                dateTv?.visibility = View.VISIBLE
            }
        }
    }

    private fun openMedia(media: MEMedia) {
        if (!isFileOpening) {
            isFileOpening = true
            disposable = mediaDownloadManager.openMedia(media.getMediaUrl())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ file ->
                        file.localFile?.apply {
                            if (exists()) {
                                flag = 1
                                // The first successful open records the pair of remote URL and
                                // local path. Later opens leave it as is, because contentUrl
                                // already holds the path by then.
                                if (media.localStorageFile == null) {
                                    media.localStorageFile = Pair(media.contentUrl, path)
                                }
                                media.contentUrl = path
                                (mediaDownloadManager.context as FrameActionListener).frameAction(media, PlayerState.PLAY)
                                Timber.d("Metros openMedia() -> file path $absolutePath")
                            }
                        }
                        // A null or missing local file sends nothing, shows no error and leaves
                        // flag unchanged.
                        isFileOpening = false
                    }, { e ->

                        Timber.e("Metros Opening failed:${e.message}")
                        onOpenFailed(e.localizedMessage)
                        isFileOpening = false
                    })
        }

    }

    private fun onOpenFailed(error: String?) {
        DialogUtils.showAlert(context,"Metros File Open failed", (error?:"Something went wrong, Please re-download the episode"), null)

        // Reset so the next press sends PLAY again.
        flag = 0

    }

    fun playMedia(media: MEMedia?, isDownloaded: Boolean) {

        if (media != null) {
            // The stored file is opened when the item differs by id from the last played one, or
            // when it is the same item but nothing is playing.
            if (isDownloaded && sharedPreferencesManager.getLastPlayedMedia()?.id != media.id) {
                Timber.d("TME Open media from downloaded cache")
                openMedia(media)
            } else if (isDownloaded && !sharedPreferencesManager.isPlayingMedia()) {
                Timber.d("ME Open media from downloaded cache")
                openMedia(media)
            }
        }

        // Runs straight after openMedia starts, without waiting for it. For example, with flag 0
        // this sends PLAY with the current contentUrl and sets flag to 1. A successful open later
        // sends PLAY again with the local path.
        val frameActionListener = (context as? FrameActionListener)
        frameActionListener?.apply {
            if (flag == 0) {
                flag = 1
                frameAction(media, PlayerState.PLAY)
            } else {
                flag = 0
                frameAction(media, PlayerState.PAUSE)
            }

        }
    }

    /**
     * Syncs the button and toggle with playback that started elsewhere, so the next playMedia
     * sends PAUSE.
     */
    fun onPlay(imgPlay : ImageButton) {
        imgPlay.setBackgroundResource(R.drawable.ic_pause_circle)
        flag = 1
    }

    fun onPause(imgPlay: ImageButton) {
        imgPlay.setBackgroundResource(R.drawable.ic_play_grey)
        flag = 0
    }

    fun unbind() {
        disposable?.dispose()
    }
}
