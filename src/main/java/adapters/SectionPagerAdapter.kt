/*
 * A ViewPager2 adapter with one page per section: each page is a SectionFragment made from that
 * section.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.sylavel.api.config.model.Section
import com.sylavel.handset.fragment.SectionFragment

/** Each section's story list as a page. */
class SectionPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle, private val sections: List<*>?) : StoryMapper(manager, lifecycle) {
    /**
     * A null section list gives no pages.
     */
    override fun getItemCount(): Int = sections?.size ?: 0

    override fun createFragment(position: Int): Fragment = SectionFragment.newInstance(sections!![position] as Section)
}
