/*
 * Binds an inflated key event row, resolving its time and headline views once; both are @JvmField
 * for direct access from Java, and a missing id throws.
 */
package databinding

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of row_rolcov_keyevents.xml: a key event's time and headline. */
class LiveKeyEventsBinding private constructor(val root: View) {
    @JvmField
    val timeView: TextView = ViewCompat.requireViewById(root, R.id.key_event_time)
    @JvmField
    val headlineView: TextView = ViewCompat.requireViewById(root, R.id.key_event_headline)

    companion object {
        @JvmStatic
        fun bind(view: View) = LiveKeyEventsBinding(view)
    }
}
