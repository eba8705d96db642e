/*
 * Wraps an inflated action button view without any child lookups, so binding it never throws.
 */
package databinding

import android.view.View

/** The views of action_button.xml. */
class ActionButtonBinding private constructor(private val root: View) {
    fun getRoot(): View = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ActionButtonBinding(view)
    }
}
