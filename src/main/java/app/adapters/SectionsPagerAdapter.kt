package app.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.fragments.SubNavFragment
import com.sylavel.commonapi.model.navigation.Menu

/** The home's menu sections as pages: each its SubNavFragment, which finds its entry by position. */
class SectionsPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle, private val menus: List<Menu>) :
    FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int = menus.size

    override fun createFragment(position: Int): Fragment = SubNavFragment.newInstance(position)
}
