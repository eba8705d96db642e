/*
 * Inflates the fixture layout and resolves its list, progress and error views once, at
 * construction.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.sylavel.couriermail.R

/** The views of fixture_fragment.xml: the head-to-head list, its progress and its error. */
class FixtureFragmentBinding private constructor(val root: View) {
    val recycler: RecyclerView = ViewCompat.requireViewById(root, R.id.recycler)
    val progress: View = ViewCompat.requireViewById(root, R.id.progress)
    val errorView: View = ViewCompat.requireViewById(root, R.id.error_view)

    companion object {
        // With attachToParent true and a non-null parent, root is the parent itself, and the three
        // ids are searched across all of it.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FixtureFragmentBinding(inflater.inflate(R.layout.fixture_fragment, parent, attachToParent))
    }
}
