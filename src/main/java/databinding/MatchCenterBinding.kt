/*
 * Inflates the match center layout detached from any parent; the scorecard stub must exist, while
 * the fragment container is optional and stays null when the layout lacks it.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of match_center.xml. */
class MatchCenterBinding private constructor(val root: View) {
    val scorecardStub: ViewStub = ViewCompat.requireViewById(root, R.id.scorecard_stub)
    val fragmentContainer: View? = root.findViewById(R.id.fragment_container)

    companion object {
        fun inflate(inflater: LayoutInflater) = MatchCenterBinding(inflater.inflate(R.layout.match_center, null, false))
    }
}
