/*
 * Shows short toasts for the podcast player's failures, and does nothing when no context is given.
 */
package util

import android.content.Context
import android.widget.Toast
import com.sylavel.couriermail.R

/** Tells the reader that the player failed. */
object ErrorReporter {
    fun report(context: Context?) {
        context?.let { Toast.makeText(it, R.string.podcast_error, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Uses the playback message string rather than the general podcast error that report shows.
     */
    fun showPlaybackError(context: Context?) {
        context?.let { Toast.makeText(it, R.string.podcast_playback_error, Toast.LENGTH_SHORT).show() }
    }
}
