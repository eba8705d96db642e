/*
 * Holds the four player dependencies given to its constructor and exposes them both as properties
 * and through getters. The vertical video view reads the properties to build its inline holder.
 */
package com.sylavel.videos.viewmodels

import androidx.lifecycle.ViewModel
import preferences.VideoPreferenceManager
import playback.BrightcoveAccount
import playback.BrightcoveConfig
import tracking.VideoEventTracker

class SingleVideoPlayerConfigViewModel(
    val defaultBrightcoveConfig: BrightcoveConfig,
    val brightcove: BrightcoveAccount,
    val videoPreferenceManager: VideoPreferenceManager,
    val videoEventTracker: VideoEventTracker
): ViewModel() {

    /** The same dependencies under the names the article's rows ask for them by. */
    fun getPlayerConfig(): BrightcoveConfig = defaultBrightcoveConfig

    /**
     * Returns the BrightcoveAccount, not a separate ad object.
     */
    fun getAdConfig(): BrightcoveAccount = brightcove

    fun getTrackingConfig(): VideoPreferenceManager = videoPreferenceManager

    fun getSessionConfig(): VideoEventTracker = videoEventTracker

    override fun onCleared() {
        super.onCleared()
    }
}
