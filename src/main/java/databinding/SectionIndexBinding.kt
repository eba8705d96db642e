package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.sylavel.couriermail.R

/** The views of section_index.xml: the container the section's list goes in. */
class SectionIndexBinding private constructor(val root: FrameLayout) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SectionIndexBinding(inflater.inflate(R.layout.section_index, parent, attachToParent) as FrameLayout)
    }
}
