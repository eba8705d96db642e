/*
 * Mirrors the mute and closed-caption preferences in two state flows that start from the stored
 * values. Each event copies the current preferences with one field changed, stores the copy and
 * then republishes both fields, so the flows follow what was stored.
 */
package com.sylavel.videos.viewmodels

import androidx.lifecycle.ViewModel
import com.sylavel.videos.util.VideoSettingsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import preferences.VideoPreferenceManager

/** The video settings (mute, closed captions): the viewer's video preferences, kept as they are switched. */
class VideoSettingsViewModel(private val videoPreferenceManager: VideoPreferenceManager) : ViewModel() {

    private val muted = MutableStateFlow<Boolean?>(isMuted())
    private val closedCaption = MutableStateFlow(isClosedCaptionOn())

    val muteState: StateFlow<Boolean?> = muted
    val closedCaptionState: StateFlow<Boolean> = closedCaption

    fun isMuted() = videoPreferenceManager.currentPreferences().isMuted

    fun isClosedCaptionOn() = videoPreferenceManager.currentPreferences().isClosedCaptionOn

    fun mutedFlow() = muteState

    fun captionFlow() = closedCaptionState

    fun sendEvent(event: VideoSettingsEvent) = onEvent(event)

    fun onEvent(event: VideoSettingsEvent) {
        // Preferences are read anew at each event, so a toggle changes only its own field and
        // keeps the other as stored.
        val current = videoPreferenceManager.currentPreferences()
        val changed = when (event) {
            is VideoSettingsEvent.MuteToggled -> current.copy(isMuted = event.isMuted)
            is VideoSettingsEvent.ClosedCaptionToggled -> current.copy(isClosedCaptionOn = event.isOn)
        }
        // The copy is stored first, so the flows only show a value the manager already holds.
        videoPreferenceManager.setPreferences(changed)
        muted.value = changed.isMuted
        closedCaption.value = changed.isClosedCaptionOn
    }
}
