package widget

import android.widget.TextView

/** Puts a picture before a text view's text, with the given gap. */
object CompoundDrawableHelper {
    @JvmStatic
    fun setDrawableStart(view: TextView, drawable: Int, padding: Int) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0)
        view.compoundDrawablePadding = view.resources.getDimensionPixelSize(padding)
    }
}
