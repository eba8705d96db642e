/*
 * Inflates a home tab without a parent and finds its title and label at once; callers then set its
 * selection and label.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** A home section's tab (home_tab_item.xml): its title (android:id/text1) and the config's label above it. */
class TabItemBinding private constructor(val root: View) {
    val text1: TextView = ViewCompat.requireViewById(root, android.R.id.text1)
    val label: TextView = ViewCompat.requireViewById(root, R.id.label)

    fun setTabSelected(selected: Boolean) {
        // Marking root and title selected lets any state-list colours or backgrounds in the layout
        // follow the chosen tab.
        root.isSelected = selected
        text1.isSelected = selected
    }

    fun setLabelVisible(visible: Boolean) {
        label.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {
        fun inflate(inflater: LayoutInflater) = TabItemBinding(inflater.inflate(R.layout.home_tab_item, null, false))
    }
}
