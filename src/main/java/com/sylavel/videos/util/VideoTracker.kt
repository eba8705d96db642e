package com.sylavel.videos.util

import javax.inject.Inject

/** Tracks the videos a screen plays; the graph gives one to each screen that asks. */
class VideoTracker @Inject constructor()
