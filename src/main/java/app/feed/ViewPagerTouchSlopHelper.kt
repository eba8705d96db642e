package app.feed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object ViewPagerTouchSlopHelper {
    /**
     * Multiplies the touch slop of the RecyclerView inside the given ViewPager2 by [multiplicationFactor].
     */
    @JvmStatic
    fun setTouchSlop(pager: ViewPager2, multiplicationFactor: Int = 7) {
        // Changing the touchslop of viewPager, making it less sensitive to scrolling
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(pager) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // Scales the existing slop. With the default factor of 7, a slop of 8 becomes 56.
        touchSlopField.set(recyclerView, touchSlop * multiplicationFactor)
    }
}
