/*
 * Keeps one indefinite bar per helper: show makes one or restyles the one it holds, and hide
 * dismisses the bar and forgets it.
 */
package messagebar

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

/** A bar at the foot of an activity's screen with a message and an action that closes it. */
class MessageBarHelper(private val activity: Activity) {
    private var bar: Snackbar? = null

    fun show(message: String, action: String, backgroundColor: Int, textColor: Int, actionColor: Int) {
        // A new bar is made only when none is held. The colour arguments are resource ids,
        // resolved below.
        val shown = bar ?: Snackbar.make(activity.findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_INDEFINITE)
        shown.setText(message)
            .setAction(action, View.OnClickListener { hide() })
            .setBackgroundTint(ContextCompat.getColor(activity, backgroundColor))
            .setTextColor(ContextCompat.getColor(activity, textColor))
            .setActionTextColor(ContextCompat.getColor(activity, actionColor))
        bar = shown
        // If the bar is already showing, the new text and colours apply in place.
        if (!shown.isShownOrQueued) shown.show()
    }

    fun hide() {
        bar?.dismiss()
        bar = null
    }
}
