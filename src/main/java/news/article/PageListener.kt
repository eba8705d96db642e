package news.article

import android.view.View

/** Hands a page's touches to the pager, which decides whether the page or the pager scrolls. */
interface PageListener {
    fun getTouchListener(): View.OnTouchListener
}
