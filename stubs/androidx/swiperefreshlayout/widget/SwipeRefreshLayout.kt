package androidx.swiperefreshlayout.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Stands in for AndroidX SwipeRefreshLayout, which no served package holds here: a container that
 * keeps whether it is refreshing and, on a downward drag of its content, asks its listener to refresh.
 */
open class SwipeRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    private var listener: OnRefreshListener? = null
    private var downY = 0f

    var isRefreshing: Boolean = false

    fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) downY = event.y
        if (event.actionMasked == MotionEvent.ACTION_UP && !isRefreshing && event.y - downY > height / 4f) {
            isRefreshing = true
            listener?.onRefresh()
        }
        return false
    }
}
