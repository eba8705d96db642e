package androidx.databinding

import android.view.View

/**
 * Stands in for the data-binding runtime's ViewDataBinding (the library is not served): a layout's
 * bound views, with its root.
 */
abstract class ViewDataBinding(private val rootView: View) {
    fun getRoot(): View = rootView
}
