/*
 * Inflates one of two roadblock layouts and resolves the root layout and the sign-in button once;
 * setUserState then shows or hides that button according to the reader's entitlement state.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.sylavel.couriermail.R
import entitlements.Anonymous
import entitlements.EntitlementStatus

/** The views of fragment_roadblock.xml; the reader's state shows the sign-in button to those signed out. */
open class FragmentRoadblockBinding protected constructor(root: View) : ViewDataBinding(root) {
    @JvmField
    val rootLayout: View = ViewCompat.requireViewById(root, R.id.root_layout)
    private val loginButton: View = ViewCompat.requireViewById(root, R.id.button2)

    /**
     * Only a state equal to the Anonymous object shows the button; every other status hides it
     * with GONE, so it takes no layout space.
     */
    fun setUserState(state: EntitlementStatus) {
        loginButton.visibility = if (state == Anonymous) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentRoadblockBinding(inflater.inflate(R.layout.fragment_roadblock, parent, attach))
    }
}

/** The views of fragment_roadblock_de.xml, the same views as fragment_roadblock.xml. */
class FragmentRoadblockDeBinding private constructor(root: View) : FragmentRoadblockBinding(root) {
    /**
     * The subclass inherits the same lookups, so fragment_roadblock_de.xml must contain
     * root_layout and button2, or construction throws.
     */
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentRoadblockDeBinding(inflater.inflate(R.layout.fragment_roadblock_de, parent, attach))
    }
}
