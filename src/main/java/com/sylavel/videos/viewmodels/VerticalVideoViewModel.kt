/*
 * Keeps the details of one vertical video as a MediaParams and starts comment fetches on the view
 * model's coroutine scope. The details stay null until updateVideoDetails is called, and each call
 * replaces them with a new object built from its arguments.
 */
package com.sylavel.videos.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import media.MediaParams
import tracking.VideoCommentsHelper

class VerticalVideoViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val videoCommentsHelper: VideoCommentsHelper,
) : ViewModel() {
    /**
     * Null until the first updateVideoDetails call.
     */
    private var videoDetails: MediaParams? = null

    override fun onCleared() {
        super.onCleared()
    }

    fun getVideoDetails(): MediaParams? {
        return videoDetails
    }

    fun updateVideoDetails(
        id: String?,
        title: String?,
        description: String?,
        shareUrl: String?,
        sourceName: String?,
        creditedSource: String?,
        contentType: String,
        mediaFormat: String,
        contentKeyword: String,
        ctaRelatedLinkTxt: String,
        ctaRelatedLinkURL: String,
        duration: String,
        lastUpdatedDate: Long,
        availableFrom: Long,
        accessType: String,
        thumbnailUrl: String?,
        screenType: String?,
        capiId: String,
    ) {
        // Fixed values: isFirst is true and position and entry are null. A null id becomes an
        // empty videoId. The link text and URL are stored as metricsId and metricsUrl.
        this.videoDetails = MediaParams(
            configId = "",
            encryionKey = null,
            videoId = id ?: "",
            isFirst = true,
            position = null,
            entry = null,
            title = title,
            description = description,
            shareUrl = shareUrl,
            sourceName = sourceName,
            creditedSource = creditedSource,
            videoCategory = contentType,
            kicker = mediaFormat,
            keyword = contentKeyword,
            metricsId = ctaRelatedLinkTxt,
            metricsUrl = ctaRelatedLinkURL,
            duration = duration,
            lastUpdated = lastUpdatedDate,
            availableFrom = availableFrom,
            accessLevel = accessType,
            capiId = capiId,
            aspectRatio = thumbnailUrl,
            screenType = screenType
        )
    }

    fun loadComments(userId: String, capiId: String, callback: (Boolean) -> Unit) {
        // The coroutine is cancelled when the view model is cleared. Whether the callback fires
        // then depends on the helper.
        viewModelScope.launch {
            // The helper's Boolean result is passed unchanged to the caller's callback.
            videoCommentsHelper.fetchComments(userId, capiId) { callback(it) }
        }
    }

    companion object
}
