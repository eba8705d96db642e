/*
 * Inflates the settings dialog without a parent and reaches its two toggles through the included
 * settings layout.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of dialog_settings.xml: its settings, video_settings_dialog_content.xml. */
class DialogSettingsBinding private constructor(val root: View) {
    val settings = Settings(ViewCompat.requireViewById(root, R.id.settings))

    /**
     * The toggles are searched only under the settings view, so the same ids elsewhere in the
     * dialog are never picked up; a missing one throws during construction.
     */
    class Settings(val root: View) {
        val muteToggle: CompoundButton = ViewCompat.requireViewById(root, R.id.mute_toggle)
        val closedCaptionToggle: CompoundButton = ViewCompat.requireViewById(root, R.id.closed_caption_toggle)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = DialogSettingsBinding(inflater.inflate(R.layout.dialog_settings, null))
    }
}
