package storyutils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/** A story's date as the feed's blocks show it. */
object DateFormatter {
    /**
     * The date (in pattern) as "3 min ago" / "5 hrs ago" within a day when relative is set, else
     * as "17 Dec" (shortForm) or "17 Dec 2026"; null when it can't be read.
     */
    @JvmStatic
    fun formatDate(date: String, pattern: String, shortForm: Boolean, relative: Boolean): String? {
        val time = try {
            SimpleDateFormat(pattern, Locale.ROOT).parse(date)?.time
        } catch (e: ParseException) {
            null
        } ?: return null
        val ago = System.currentTimeMillis() - time
        if (relative && ago >= 0 && ago < TimeUnit.DAYS.toMillis(1)) {
            val minutes = TimeUnit.MILLISECONDS.toMinutes(ago)
            return if (minutes < 60) "$minutes min ago" else "${minutes / 60} hrs ago"
        }
        return SimpleDateFormat(if (shortForm) "d MMM" else "d MMM yyyy", Locale.getDefault()).format(time)
    }
}
