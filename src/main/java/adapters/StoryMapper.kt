package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** A section holder's pager adapter: one page fragment per section. */
abstract class StoryMapper(manager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle)
