/*
 * Wraps one Material Snackbar behind a chainable API: make builds it, and setAction and
 * setAnimated return the wrapper. Show, hide and the state checks pass straight to the bar.
 */
package snackbar

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/** The "no connection" bar at the bottom of a screen, with its close action; it slides in unless told not to animate. */
class NoConnectionSnackbar private constructor(private val snackbar: Snackbar) {

    fun setAction(@StringRes text: Int, listener: View.OnClickListener): NoConnectionSnackbar {
        snackbar.setAction(text, listener)
        return this
    }

    fun setAnimated(animated: Boolean): NoConnectionSnackbar {
        snackbar.animationMode =
            if (animated) BaseTransientBottomBar.ANIMATION_MODE_SLIDE else BaseTransientBottomBar.ANIMATION_MODE_FADE
        return this
    }

    fun isShown(): Boolean = snackbar.isShown

    /**
     * Queued means waiting behind another bar: shown-or-queued but not yet visible.
     */
    fun isQueued(): Boolean = snackbar.isShownOrQueued && !snackbar.isShown

    fun show() = snackbar.show()

    /**
     * hide, dismiss and close all dismiss the same bar.
     */
    fun hide() = snackbar.dismiss()

    fun dismiss() = snackbar.dismiss()

    fun close() = snackbar.dismiss()

    companion object {
        @JvmStatic
        fun make(view: View, @StringRes text: Int, duration: Int): NoConnectionSnackbar =
            NoConnectionSnackbar(Snackbar.make(view, text, duration))

        // The Long duration is narrowed with toInt, so Snackbar's LENGTH constants such as
        // LENGTH_INDEFINITE (-2) pass through unchanged.
        @JvmStatic
        fun make(view: View, @StringRes text: Int, duration: Long): NoConnectionSnackbar = make(view, text, duration.toInt())
    }
}
