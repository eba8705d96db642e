package com.sylavel.videos.util

/** What the video settings tell their view model: mute or closed captions switched. */
sealed class VideoSettingsEvent {
    data class MuteToggled(val isMuted: Boolean) : VideoSettingsEvent()
    data class ClosedCaptionToggled(val isOn: Boolean) : VideoSettingsEvent()
}
