/*
 * Inflates the tab with no parent and casts its root to a TextView, so the layout's root must be
 * one.
 */
package app.databinding

import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView
import com.sylavel.couriermail.R

/** A match centre tab (match_center_tab.xml): its title, bold when selected. */
class MatchCenterTabBinding private constructor(val root: TextView) {

    fun setSelectedState(selected: Boolean) {
        // A null typeface keeps the default family in the requested style.
        root.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            MatchCenterTabBinding(inflater.inflate(R.layout.match_center_tab, null, false) as TextView)
    }
}
