package news.article

import android.view.View

/** The article pager's bottom bar, which the pages show and hide parts of. */
interface NavigationHost {
    fun getBottomBarView(): View
    fun onConnectionChanged(connected: Boolean)
    fun setCommentsEnabled(enabled: Boolean)
}
