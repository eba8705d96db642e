/*
 * Holds the state of a vertically scrolling video list screen. UI state, load-more state and
 * scroll position are exposed as read-only StateFlows, and one-off screen events go out on a
 * SharedFlow. ArgumentsReceived stores an encoded argument string in the SavedStateHandle. A later
 * ArgumentsApplied decodes that string into the UI state, so the two events must come in that
 * order. FetchMore collects pages from the data source, turns items that have an id into
 * VerticalVideo entries, drops ones already listed and appends the rest. The comment methods
 * launch the helper in viewModelScope, and the helper reports back through the given callback.
 */
package com.sylavel.videos.viewmodels

import preferences.VideoPreferenceManager
import logging.DebugLog
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.videos.ui.models.NormalVideo
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VerticalVideoActivityLoadMoreState
import com.sylavel.videos.ui.models.VerticalVideosActivityUIState
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.videos.util.StringEncoderDecoder
import com.sylavel.videos.util.VideoListEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tracking.VideoCommentsHelper
import videodata.VideoScreenEvent
import videodata.VideoScrollState
import datasource.StoryMapper

class VideoListActivityViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val stringEncoderDecoder: StringEncoderDecoder,
    private val videoContentDataSource: StoryMapper,
    private val videoCommentsHelper: VideoCommentsHelper,
    videoPreferenceManager: VideoPreferenceManager
) : ViewModel() {

  init {
    // Passes the manager's current preferences back to setPreferences once, when the view model is
    // created.
    videoPreferenceManager.setPreferences(videoPreferenceManager.currentPreferences())
  }

  private val uiState = MutableStateFlow(VerticalVideosActivityUIState())
  val uiStateFlow = uiState.asStateFlow()

  private val loadMoreState =
      MutableStateFlow(VerticalVideoActivityLoadMoreState())
  val loadMoreStateFlow = loadMoreState.asStateFlow()

  private val scrollState = MutableStateFlow(VideoScrollState())
  val scrollStateFlow = scrollState.asStateFlow()

  /**
   * Built with no replay and no buffer, so an event emitted while nothing is collecting is
   * dropped.
   */
  private val eventChannel: MutableSharedFlow<VideoScreenEvent> =
      MutableSharedFlow()
  val eventFlow: SharedFlow<VideoScreenEvent> = eventChannel.asSharedFlow()

  /**
   * A plain field, not a flow, so changing it notifies no observer; callers must read it through
   * isPaused.
   */
  private var paused = false

  fun setPaused(paused: Boolean) {
    this.paused = paused
  }

  fun isPaused() = paused

  fun updateScrollState(scrollOffset: Float, lastVisibleItem: Int) {
    // update reruns the lambda if another write lands first, so the merge in
    // VideoScrollState.update must have no side effects.
    scrollState.update { current ->
      current.update(scrollOffset, lastVisibleItem)
    }
  }

  // The encoded video arguments survive process death in the saved state
  private fun getEncodedArguments() = savedStateHandle.get<String>("encodeArguments")
  private fun setEncodedArguments(encodeArguments: String?) =
      savedStateHandle.set("encodeArguments", encodeArguments)

  fun handleEvent(event: VideoListEvent) {
    when (event) {
      is VideoListEvent.ArgumentsReceived -> {
        setEncodedArguments(event.arguments)
      }
      is VideoListEvent.ArgumentsApplied -> {
        // If nothing was stored, ArgumentsApplied does nothing. Otherwise the string is decoded
        // first and then parsed by Gson into VideoArguments.
        getEncodedArguments()?.let { encoded ->
          val videoListArgument = JsonConverter.gson.fromJson(
              stringEncoderDecoder.decode(encoded), VideoArguments::class.java
          )

          uiState.update { current ->
            current.copy(
                videoIndex = videoListArgument.videoIndex,
                videoList = videoListArgument.videoList,
                shouldFetchMore = videoListArgument.shouldFetchMore
            )
          }
        }
      }
      is VideoListEvent.FetchMore -> {
        fetchMoreVideos(event.index)
      }
    }
  }

  private fun fetchMoreVideos(index: Int) {
    // shouldFetchMore comes only from the applied arguments, so no fetch can run before
    // ArgumentsApplied has set it.
    if (!uiState.value.shouldFetchMore) return

    loadMoreState.update { current ->
      current.copy(isLoadingMore = true)
    }

    viewModelScope.launch {
      // Each page emitted by the flow is handled on its own, so several pages can append in turn
      // within one collection.
      videoContentDataSource.pages().collect { result ->
        result.items?.let { items ->
          val existingVideos = uiState.value.videoList
          val newVideos = items.filter { it.videoId != null }
              .map {
                VerticalVideo(
                    videoId = it.videoId!!,
                    headline = it.headline ?: "",
                    standFirst = it.description ?: "",
                    route = it.sectionName ?: "",
                    link = it.shareUrl ?: "",
                    commentsMetaData = it.commentsMetaData
                )
              }
              // Drop videos that are already in the list
              .filter { newVideo ->
                existingVideos.none {
                  // Matches by videoId whether the listed entry is vertical or normal, so a normal
                  // video blocks a vertical one with the same id.
                  when (it) {
                    is VerticalVideo -> it.videoId == newVideo.videoId
                    is NormalVideo -> it.videoId == newVideo.videoId
                  }
                }
              }

          // For example, FetchMore(4) with two new videos sets videoIndex to 5. If every item was
          // a duplicate or had no id, videoIndex becomes null.
          val shouldFetchAgain = newVideos.isNotEmpty()
          val newVideoIndex = if (shouldFetchAgain) {
            index + 1
          } else {
            null
          }

          loadMoreState.update { current ->
            current.copy(
                isLoadingMore = false
            )
          }

          uiState.update { current ->
            current.copy(
                videoList = existingVideos + newVideos,
                videoIndex = newVideoIndex
            )
          }
        } ?: run {
          // A page with null items counts as a failure: the list stays unchanged and the error
          // message is logged.
          DebugLog.tagged("VideoListActivityViewModel")
              .error(result.error?.message)

          // The error message is kept in the load-more state so the screen can show it.
          loadMoreState.update { current ->
            current.copy(
                isLoadingMore = false,
                errorMessage = result.error?.message
            )
          }
        }
      }
    }
  }

  fun emitRefreshEvent() {
    // emit suspends, so it runs in a coroutine and these methods return at once to the UI caller.
    viewModelScope.launch {
      eventChannel.emit(VideoScreenEvent.RefreshRequested)
    }
  }

  fun emitVideoSelected(index: Int) {
    viewModelScope.launch {
      eventChannel.emit(VideoScreenEvent.VideoSelected(index))
    }
  }

  /**
   * When the callback runs, and on which thread, depends on VideoCommentsHelper. viewModelScope
   * only cancels the launched work when the view model is cleared.
   */
  fun checkCommentPermission(userId: String, capiId: String, callback: (Boolean) -> Unit) {
    viewModelScope.launch {
      videoCommentsHelper.checkCommentPermission(userId, capiId, callback)
    }
  }

  fun fetchCommentsStatus(userId: String, capiId: String, callback: (Boolean) -> Unit) {
    viewModelScope.launch {
      videoCommentsHelper.getCommentsStatus(userId, capiId, callback)
    }
  }

  fun fetchUserPreferences(userId: String, callback: (List<*>) -> Unit) {
    viewModelScope.launch {
      videoCommentsHelper.getUserPreferences(userId, callback)
    }
  }

  fun fetchCommentsMetaData(capiId: String, articleLink: String, callback: (Int) -> Unit) {
    viewModelScope.launch {
      videoCommentsHelper.getCommentsMetaData(capiId, articleLink, callback)
    }
  }
}
