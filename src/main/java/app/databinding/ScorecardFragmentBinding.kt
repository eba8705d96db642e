/*
 * Inflates scorecard_fragment.xml and resolves its two frames by id when built; a frame the layout
 * lacks makes construction throw.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of scorecard_fragment.xml. */
class ScorecardFragmentBinding private constructor(val root: View) {
    val scorecard: FrameLayout = ViewCompat.requireViewById(root, R.id.scorecard)
    val fragmentPlaceholder: FrameLayout = ViewCompat.requireViewById(root, R.id.fragmentPlaceholder)

    companion object {
        // With attachToParent true the inflater returns parent, so root is then the parent and the
        // lookups search inside it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ScorecardFragmentBinding(inflater.inflate(R.layout.scorecard_fragment, parent, attachToParent))
    }
}
