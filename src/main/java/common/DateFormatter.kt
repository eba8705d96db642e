package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateFormatter {
    /** The time now in UTC, in the given pattern. */
    fun format(pattern: String): String =
        SimpleDateFormat(pattern, Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZ"

    private fun parse(date: String?): Date? = date?.let {
        runCatching { SimpleDateFormat(SERVER_PATTERN, Locale.ROOT).parse(it) }.getOrNull()
    }

    /**
     * A story's date as the article shows it: within [relativeHours] of now as "5 minutes ago" or
     * "3 hours ago", else as "17 December 2026" (with the time when [withTime]); null when the
     * date can't be read.
     */
    @JvmStatic
    fun formatDate(date: String?, relativeHours: Long, withTime: Boolean): String? {
        val time = parse(date) ?: return null
        val minutes = (System.currentTimeMillis() - time.time) / 60_000
        return when {
            minutes in 0 until 60 -> if (minutes <= 1) "just now" else "$minutes minutes ago"
            minutes in 60 until relativeHours * 60 -> (minutes / 60).let { if (it == 1L) "1 hour ago" else "$it hours ago" }
            else -> SimpleDateFormat(if (withTime) "d MMMM yyyy, h:mm a" else "d MMMM yyyy", Locale.ENGLISH).format(time)
        }
    }

    /** When a story was posted: relative within a day (or always, when [relative]), else its date. */
    @JvmStatic
    fun formatTimePosted(date: String?, relative: Boolean): String? =
        formatDate(date, if (relative) Long.MAX_VALUE / 60 else 24, true)

    /** A story's date in short: "17 Dec 2026". */
    @JvmStatic
    fun formatShort(date: String?): String? =
        parse(date)?.let { SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(it) }
}
