package com.sylavel.videos.util

/** The screen a video player was opened from. */
enum class FromScreen { VIDEO_LIST, ARTICLE, LIVE_BLOG }
