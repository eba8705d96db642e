/*
 * Inflates a section tab with no parent and keeps its title. setIsSelected marks both the root and
 * the title, so selector backgrounds or colour lists on either view follow the tab's selection.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.sylavel.couriermail.R

/** Binds layout/tab_item: a section tab's title, marked selected or not. */
class TabItemBinding private constructor(val root: View) {
    @JvmField
    val tabTitle: TextView = root.findViewById(R.id.tab_title)

    fun setIsSelected(selected: Boolean) {
        root.isSelected = selected
        tabTitle.isSelected = selected
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TabItemBinding = TabItemBinding(inflater.inflate(R.layout.tab_item, null, false))
    }
}
