/*
 * Inflates scorecard_fragment_new.xml and keeps only its root; no child views are looked up, so
 * callers find any they need on root themselves.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sylavel.couriermail.R

/** The views of scorecard_fragment_new.xml, the live layout. */
class ScorecardFragmentNewBinding private constructor(val root: View) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScorecardFragmentNewBinding(inflater.inflate(R.layout.scorecard_fragment_new, parent, attachToParent))
    }
}
