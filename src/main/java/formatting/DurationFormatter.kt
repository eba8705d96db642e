package formatting

import android.content.Context

/** A video's length as a player shows it: "m:ss", or "h:mm:ss" from an hour up. */
object DurationFormatter {
    /** A video's length given in milliseconds. */
    fun format(millis: Long, context: Context): String = format(millis / 1000)

    fun format(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, rest) else "%d:%02d".format(minutes, rest)
    }

    /** A video card's duration label for [seconds] (as [format]); [context] is the card's. */
    fun formatDuration(seconds: Int, context: Context): String = format(seconds.toLong())

    /** Whether a video's aspect ratio ("9:16", or a width-to-height number such as "0.5625") is taller than wide. */
    fun isVerticalVideo(aspectRatio: String): Boolean {
        val parts = aspectRatio.split(':', 'x', '/').mapNotNull { it.trim().toFloatOrNull() }
        val ratio = if (parts.size == 2 && parts[1] > 0f) parts[0] / parts[1] else parts.singleOrNull() ?: return false
        return ratio < 1f
    }
}
