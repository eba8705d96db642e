package com.sylavel.videos.ui.models

/** The vertical video list: its videos, the one to show, and whether more may be fetched. */
data class VerticalVideosActivityUIState(
    val videoIndex: Int? = null,
    val videoList: List<VideoModel> = emptyList(),
    val shouldFetchMore: Boolean = false
)

/** The fetching of more videos at the end of the list. */
data class VerticalVideoActivityLoadMoreState(
    val isLoadingMore: Boolean = false,
    val errorMessage: String? = null
)
