package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of fragment_home.xml: the masthead and the search button over the sections' container. */
class FragmentHomeBinding private constructor(val root: View) {
    val masthead: ImageView = ViewCompat.requireViewById(root, R.id.masthead)
    val searchButton: View = ViewCompat.requireViewById(root, R.id.search_button)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, null, false))
    }
}
