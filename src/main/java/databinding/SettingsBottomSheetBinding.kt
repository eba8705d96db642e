/*
 * Wraps an inflated settings sheet and finds its controls once, when the binding is built. The
 * sheet's root holds a settings_content view, and Content looks inside that view for the mute and
 * caption toggles, the caption row and the close button.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of settings_bottom_sheet.xml: its content, video_settings_sheet_content.xml. */
class SettingsBottomSheetBinding private constructor(val root: View) {
    /**
     * requireViewById throws when the id is missing, so a layout without settings_content fails as
     * soon as it is inflated rather than on first use.
     */
    val settingsContent = Content(ViewCompat.requireViewById(root, R.id.settings_content))

    class Content(val root: View) {
        val toggleMute: CompoundButton = ViewCompat.requireViewById(root, R.id.toggle_mute)
        val toggleClosedCaptionLayout: View = ViewCompat.requireViewById(root, R.id.toggle_closed_caption_layout)
        val toggleClosedCaption: CompoundButton = ViewCompat.requireViewById(root, R.id.toggle_closed_caption)
        val closeButton: View = ViewCompat.requireViewById(root, R.id.close_button)
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SettingsBottomSheetBinding(inflater.inflate(R.layout.settings_bottom_sheet, parent, attachToParent))
    }
}
