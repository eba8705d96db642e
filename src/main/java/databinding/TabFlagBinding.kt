/*
 * Inflates tab_flag.xml and finds its team flag image straight away. requireViewById throws if the
 * layout lacks image_view_team_flag, so a broken layout fails at inflation rather than when the
 * flag is first set.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of tab_flag.xml: an innings tab's flag beside its title (android:id/text1). */
class TabFlagBinding private constructor(val root: View) {
    val imageViewTeamFlag: ImageView = ViewCompat.requireViewById(root, R.id.image_view_team_flag)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            TabFlagBinding(inflater.inflate(R.layout.tab_flag, parent, attachToParent))
    }
}
