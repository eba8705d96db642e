/*
 * Inflates the section layout and resolves its five views eagerly, in declaration order, while the
 * object is built; later changes to the hierarchy are not picked up by these fields.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.tabs.TabLayout
import com.sylavel.couriermail.R

/** The views of activity_section.xml. */
class ActivitySectionBinding private constructor(val root: LinearLayout) {
    @JvmField
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)

    @JvmField
    val title: TextView = ViewCompat.requireViewById(root, R.id.title)

    @JvmField
    val followHeader: TextView = ViewCompat.requireViewById(root, R.id.follow_header)

    @JvmField
    val tabs: TabLayout = ViewCompat.requireViewById(root, R.id.tabs)

    @JvmField
    val container: FrameLayout = ViewCompat.requireViewById(root, R.id.container)

    /**
     * The cast requires the layout's root element to be a LinearLayout, so any other root throws
     * ClassCastException here, and requireViewById throws IllegalArgumentException for any id it
     * cannot find.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivitySectionBinding(inflater.inflate(R.layout.activity_section, null, false) as LinearLayout)
    }
}
