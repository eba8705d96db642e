/*
 * Wraps an inflated expand-button row and looks up its TextView once, when bound.
 */
package sp

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.api.article.R

/** The views of row_expand_button.xml. */
class ExpandButtonBinding private constructor(val root: View) {
    /**
     * requireViewById throws if root has no expand_button, so binding the wrong layout fails at
     * bind time.
     */
    @JvmField
    val button: TextView = ViewCompat.requireViewById(root, R.id.expand_button)

    companion object {
        @JvmStatic
        fun bind(view: View) = ExpandButtonBinding(view)
    }
}
