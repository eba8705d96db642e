package snackbar

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar as MaterialSnackbar

/**
 * A Material snackbar that can be shown or hidden with or without its animation and made anew
 * from its message and action once hidden. A negative duration keeps it up until dismissed.
 */
class Snackbar private constructor(private val view: View, private val message: Int, private val duration: Long) {
    private var actionText = 0
    private var action: View.OnClickListener? = null
    private var animated = true
    private var bar: MaterialSnackbar = build()

    private fun build(): MaterialSnackbar {
        val length = if (duration < 0) BaseTransientBottomBar.LENGTH_INDEFINITE else duration.toInt()
        return MaterialSnackbar.make(view, message, length).also { snackbar ->
            action?.let { snackbar.setAction(actionText, it) }
            snackbar.setAnimationMode(if (animated) BaseTransientBottomBar.ANIMATION_MODE_SLIDE else BaseTransientBottomBar.ANIMATION_MODE_FADE)
        }
    }

    fun setAction(text: Int, listener: View.OnClickListener): Snackbar {
        actionText = text
        action = listener
        bar.setAction(text, listener)
        return this
    }

    fun setAnimated(animated: Boolean): Snackbar {
        this.animated = animated
        bar.setAnimationMode(if (animated) BaseTransientBottomBar.ANIMATION_MODE_SLIDE else BaseTransientBottomBar.ANIMATION_MODE_FADE)
        return this
    }

    fun show() = bar.show()

    fun hide() = bar.dismiss()

    fun dismiss() = bar.dismiss()

    fun isShown(): Boolean = bar.isShown

    fun isShownOrQueued(): Boolean = bar.isShownOrQueued

    /** Makes the bar anew, so a dismissed one can be shown again. */
    fun refresh() {
        bar = build()
    }

    companion object {
        @JvmStatic
        fun make(view: View, message: Int, duration: Long): Snackbar = Snackbar(view, message, duration)
    }
}
