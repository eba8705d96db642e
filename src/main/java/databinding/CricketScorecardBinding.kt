/*
 * Inflates the scorecard layout into the given parent and resolves the tab strip, the pager and
 * the no-data view once.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sylavel.couriermail.R

/** The views of cricket_scorecard.xml: a tab and a page per innings, or the no-data view. */
class CricketScorecardBinding private constructor(val root: View) {
    val tabLayout: TabLayout = ViewCompat.requireViewById(root, R.id.tab_layout)
    val viewPager: ViewPager = ViewCompat.requireViewById(root, R.id.view_pager)
    val noDataView: View = ViewCompat.requireViewById(root, R.id.no_data_view)

    companion object {
        // When attachToParent is true and parent is non-null, inflate returns the parent rather
        // than the layout's root, so root is the parent and the lookups search all of it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            CricketScorecardBinding(inflater.inflate(R.layout.cricket_scorecard, parent, attachToParent))
    }
}
