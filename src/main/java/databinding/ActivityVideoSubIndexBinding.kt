/*
 * Inflates the video sub-index layout, whose root must be a FrameLayout, and finds the inner
 * FrameLayout by its id once, at construction; a missing id or another root type throws.
 */
package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of activity_video_sub_index.xml. */
class ActivityVideoSubIndexBinding private constructor(val root: FrameLayout) {
    @JvmField
    val fragmentPlaceholder: FrameLayout = ViewCompat.requireViewById(root, R.id.fragmentPlaceholder)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityVideoSubIndexBinding(inflater.inflate(R.layout.activity_video_sub_index, null, false) as FrameLayout)
    }
}
