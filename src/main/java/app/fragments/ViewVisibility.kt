/*
 * Hidden views become GONE, freeing their space.
 */
package app.fragments

import android.view.View

class ViewVisibility {
    companion object {
        fun setVisible(view: View, visible: Boolean) {
            view.visibility = if (visible) View.VISIBLE else View.GONE
        }

        /**
         * Renamed because both would otherwise compile to setVisible(View, boolean).
         */
        @JvmName("setViewVisible")
        fun View.setVisible(visible: Boolean) = setVisible(this, visible)
    }
}
