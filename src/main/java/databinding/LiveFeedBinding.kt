/*
 * Binds an already inflated live post row, resolving its nine views once inside that row, so
 * repeated reads need no further searching.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of row_rolcov_livefeed.xml: one post of a live coverage. */
class LiveFeedBinding private constructor(val root: View) {
    val header: View = ViewCompat.requireViewById(root, R.id.live_post_header)
    val clickTarget: View = ViewCompat.requireViewById(root, R.id.live_post_click_target)
    val pinnedBadge: TextView = ViewCompat.requireViewById(root, R.id.live_post_pinned)
    val keyEventBadge: TextView = ViewCompat.requireViewById(root, R.id.live_post_key_event)
    val dateText: TextView = ViewCompat.requireViewById(root, R.id.live_post_date)
    val authorName: TextView = ViewCompat.requireViewById(root, R.id.live_post_author)
    val authorAvatar: ImageView = ViewCompat.requireViewById(root, R.id.live_post_avatar)
    val headline: TextView = ViewCompat.requireViewById(root, R.id.live_post_headline)
    /**
     * This view is typed as LinearLayout rather than View, so callers can add child views to it
     * directly; a missing id anywhere in the row throws IllegalArgumentException while binding.
     */
    val bodyContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.live_post_body)

    companion object {
        @JvmStatic
        fun bind(view: View) = LiveFeedBinding(view)
    }
}
