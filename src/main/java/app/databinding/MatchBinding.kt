/*
 * Inflates match.xml and finds its list view once, at construction.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.couriermail.R

/** The views of match.xml: a cricket innings' list. */
class MatchBinding private constructor(val root: View) {
    /**
     * Throws when the layout has no recycler_view, so a missing id fails as soon as the binding is
     * built.
     */
    val recyclerView: RecyclerView = ViewCompat.requireViewById(root, R.id.recycler_view)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MatchBinding(inflater.inflate(R.layout.match, parent, attachToParent))
    }
}
