/*
 * Reads and writes two video flags in the private "video_preferences" store; both read as false
 * until setPreferences has saved them.
 */
package preferences

import android.content.Context

/** The viewer's video settings (muted, captions on), kept across launches. */
class VideoPreferenceManager(context: Context) {

    data class VideoPreferences(val isMuted: Boolean, val isClosedCaptionOn: Boolean)

    private val preferences = context.getSharedPreferences("video_preferences", Context.MODE_PRIVATE)

    fun currentPreferences() = VideoPreferences(
        preferences.getBoolean(MUTED, false),
        preferences.getBoolean(CLOSED_CAPTION, false)
    )

    /**
     * Both flags go into one editor and one apply, so they are stored together; apply returns at
     * once and writes to disk in the background.
     */
    fun setPreferences(videoPreferences: VideoPreferences) {
        preferences.edit()
            .putBoolean(MUTED, videoPreferences.isMuted)
            .putBoolean(CLOSED_CAPTION, videoPreferences.isClosedCaptionOn)
            .apply()
    }

    private companion object {
        const val MUTED = "muted"
        const val CLOSED_CAPTION = "closed_caption"
    }
}
