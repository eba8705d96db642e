/*
 * Converts podcast episode and article frames into stored Download rows and back, and sets the
 * download button's TextView to match each download state. When a download finishes, the frame
 * becomes a Download and is inserted through DownloadDao. When a delete succeeds, the row is
 * removed by its content URL and a RemoveDownloadEvent is sent. getCurrentDownloadFrameList reads
 * the stored downloads and rebuilds episode frames using the text styles of the list frame's
 * template. After completion and deletion, the button's final state comes from
 * MEDownloadUiHelper.isDownloaded, not from the DAO.
 */
package com.sylavel.newscomau.app.utils

import android.content.Context
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import com.news.screens.events.EventBus
import com.news.screens.models.base.FrameParams
import com.news.screens.models.styles.Text
import com.sylavel.newscomau.app.R
import com.sylavel.newscomau.app.dao.DownloadDao
import com.sylavel.newscomau.app.extensions.getMediaUrl
import com.sylavel.newscomau.app.frames.MEDownloadListFrameParams
import com.sylavel.newscomau.app.frames.MEEpisodeFrameParams
import com.sylavel.newscomau.app.frames.NAPodcastArticleFrameParams
import com.sylavel.newscomau.app.frames.audio.params.MEMedia
import com.sylavel.newscomau.app.models.Download
import com.sylavel.newscomau.app.models.RemoveDownloadEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PodcastDownloadHelper {

    private fun episodeFrameToDownload(episodeFrame: MEEpisodeFrameParams?): Download? {
        // A frame without a media content URL gives null, so nothing is stored. The URL kept here
        // is the same value onDeleteComplete later passes to deleteDownload.
        val url = episodeFrame?.media?.contentUrl ?: return null
        return Download(
            contentUrl = url,
            articleId = episodeFrame.articleId,
            episodeId = episodeFrame.episodeId,
            title = episodeFrame.title?.text,
            description = episodeFrame.episodeDesc?.text,
            duration = episodeFrame.duration?.text,
            publishDate = episodeFrame.publishDate?.text,
            media = episodeFrame.media,
            episodeDetails = episodeFrame.episodeDetails
        )
    }

    private fun articleFrameToDownload(articleFrame: NAPodcastArticleFrameParams?): Download? {
        // Episode id, description and details come from the nested episode, so all three are null
        // when the article has no episode.
        val url = articleFrame?.media?.contentUrl ?: return null
        return Download(
            contentUrl = url,
            articleId = articleFrame.articleId,
            episodeId = articleFrame.episode?.episodeId,
            title = articleFrame.title?.text,
            description = articleFrame.episode?.episodeDesc?.text,
            duration = articleFrame.duration?.text,
            publishDate = articleFrame.publishDate?.text,
            media = articleFrame.media,
            episodeDetails = articleFrame.episode?.episodeDetails
        )
    }

    fun downloadToEpisodeFrame(
        frame: MEDownloadListFrameParams,
        download: Download
    ): MEEpisodeFrameParams {
        // Each text field copies the template's style with Text(it) and then replaces its text. A
        // field stays null when the stored value is null or the template lacks that style. For
        // example, a download with a title but a template without a title gives a frame with no
        // title.
        val title = if (download.title != null) {
                frame.templatePodcastDownloadFrame?.title?.let { Text(it).apply { text = download.title } }
            } else {
                null
            }
        val description = if (download.description != null) {
                frame.templatePodcastDownloadFrame?.description?.let { Text(it).apply { text = download.description } }
            } else {
                null
            }
        val duration = if (download.duration != null) {
            frame.templatePodcastDownloadFrame?.duration?.let { Text(it).apply { text = download.duration } }
            } else {
                null
            }
        val publishDate = if (download.publishDate != null) {
            frame.templatePodcastDownloadFrame?.publishDate?.let { Text(it).apply { text = download.publishDate } }
            } else {
               null
            }

        return MEEpisodeFrameParams(
            articleId = download.articleId,
            episodeId = download.episodeId,
            title = title,
            episodeDesc = description,
            duration = duration,
            media = download.media,
            publishDate = publishDate,
            episodeDetails = download.episodeDetails
        )
    }

    suspend fun getCurrentDownloadFrameList(context: Context, frame: MEDownloadListFrameParams) : List<MEEpisodeFrameParams> {
        // Only the load runs on Dispatchers.IO. The mapping to frames runs after withContext
        // returns, on the calling coroutine's dispatcher.
        return withContext(Dispatchers.IO) {
            context.loadDownloads()
        }.map { downloadToEpisodeFrame(frame, it) }
    }

    /**
     * The idle state shows the download icon, the download label, green text and an enabled
     * button.
     */
    fun setIconToDownload(context: Context, downloadText: TextView) {
        downloadText.setCompoundDrawablesWithIntrinsicBounds(
            AppCompatResources.getDrawable(context,R.drawable.ic_download),
            null, null, null
        )
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_green))

    }

    /**
     * While a download is in progress the button has no icon, is disabled and shows blue text.
     */
    fun setIconToDownloading(context: Context, downloadText: TextView) {
        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = false
        downloadText.text = context.getString(R.string.downloading)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_blue))
    }

    /**
     * Stays enabled so the same button can be used to remove the download.
     */
    fun setIconToDownloaded(context: Context, downloadText: TextView) {
        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.remove_download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_blue))
    }

    private fun updateDownloadIcon(downloadUiHelper: MEDownloadUiHelper, media: MEMedia?, context: Context, downloadText: TextView) {

        // When media is null, the null URL is passed straight to isDownloaded.
        val contentUrl = media?.getMediaUrl()

        // The two branches test opposite results of isDownloaded, so whichever way it answers,
        // exactly one state is set.
        when {
            !downloadUiHelper.isDownloaded(contentUrl) -> {
                setIconToDownload(context, downloadText)
            }
            downloadUiHelper.isDownloaded(contentUrl) -> {
                setIconToDownloaded(context, downloadText)
            }
        }
    }

    suspend fun onDownloadComplete(downloadUiHelper: MEDownloadUiHelper, params: FrameParams, context: Context, downloadText: TextView, downloadDao: DownloadDao) {

        // The downloaded state is set first; updateDownloadIcon may then switch it back to
        // download, depending on the helper. For params of any other type only this step runs and
        // no row is inserted.
        setIconToDownloaded(context, downloadText)

        if (params is MEEpisodeFrameParams) {
            updateDownloadIcon(downloadUiHelper, params.media, context, downloadText)
            episodeFrameToDownload(params)?.let {
                downloadDao.insertDownload(it)
            }
        } else if (params is NAPodcastArticleFrameParams) {
            updateDownloadIcon(downloadUiHelper, params.media, context, downloadText)
            articleFrameToDownload(params)?.let {
                downloadDao.insertDownload(it)
            }
        }
    }

    fun onDownloadFailed(context: Context, downloadText: TextView) {
        // The alert is shown before the button is reset to an enabled red retry label.
        DialogUtils.showAlert(context, R.string.download_failed, R.string.download_failed_msg, null)

        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.retry_download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_red))
    }

    fun onNoEnoughSpace(context: Context, meMedia: MEMedia, downloadText: TextView) {
        // The episode title is formatted into the message string as its argument.
        val msg = context.getString(R.string.cannot_download_msg, meMedia.episodeTitle)
        val title = context.getString(R.string.cannot_download)
        DialogUtils.showAlert(context, title, msg, null)

        downloadText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        downloadText.isEnabled = true
        downloadText.text = context.getString(R.string.retry_download)
        downloadText.setTextColor(ContextCompat.getColor(context, R.color.button_color_red))
    }

    suspend fun onDeleteComplete(downloadUiHelper: MEDownloadUiHelper, media: MEMedia, eventBus: EventBus?, error: String?, context: Context, downloadText: TextView, downloadDao: DownloadDao) {

        // On an error, the alert is shown and the downloaded state is kept. The row and the event
        // are left untouched.
        if (!error.isNullOrEmpty()) {
            setIconToDownloaded(context, downloadText)
            DialogUtils.showAlert(context, context.getString(R.string.delete_failed), error, null)
            return
        }

        // Resets to the download state, then lets updateDownloadIcon set the final state from the
        // helper's answer.
        setIconToDownload(context, downloadText)
        updateDownloadIcon(downloadUiHelper, media, context, downloadText)

        val url = media.contentUrl
        // The row is deleted by contentUrl, the same URL the frame mappers stored. Listeners are
        // notified only when an eventBus is given.
        downloadDao.deleteDownload(url)
        eventBus?.send(RemoveDownloadEvent(url))
    }
}
