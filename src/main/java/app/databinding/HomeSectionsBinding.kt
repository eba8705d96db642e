/*
 * Wraps an inflated home_sections layout and looks up its progress bar, tab strip and pager once,
 * when the binding is built, so callers read them as fields.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sylavel.couriermail.R

/** The views of home_sections.xml: the sections' tabs, their pager and the progress while the menu loads. */
class HomeSectionsBinding private constructor(val root: View) {
    /**
     * Each lookup throws if the layout lacks the id, so a renamed view fails at inflate.
     */
    val progressBar: View = ViewCompat.requireViewById(root, R.id.progress_bar)
    val tablayoutSections: TabLayout = ViewCompat.requireViewById(root, R.id.tablayout_sections)
    val viewpagerSections: ViewPager2 = ViewCompat.requireViewById(root, R.id.viewpager_sections)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            HomeSectionsBinding(inflater.inflate(R.layout.home_sections, parent, attachToParent))
    }
}
