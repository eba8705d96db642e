package time

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time of a live post, from its epoch seconds. */
object TimeFormatter {
    /**
     * "3:20pm"; with [relative], within the hour "5 min ago". Empty when [epochSeconds] is no
     * number.
     */
    @JvmStatic
    fun formatTime(epochSeconds: String?, relative: Boolean): String {
        val millis = epochSeconds?.toLongOrNull()?.times(1000) ?: return ""
        val minutes = (System.currentTimeMillis() - millis) / 60_000
        if (relative && minutes in 0 until 60) return if (minutes <= 1) "just now" else "$minutes min ago"
        return SimpleDateFormat("h:mma", Locale.ENGLISH).format(Date(millis)).lowercase(Locale.ENGLISH)
    }
}
