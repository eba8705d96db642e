package common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A moment in time, in milliseconds since the epoch. */
class Timestamp private constructor(val millis: Long) {
    companion object {
        fun fromMillis(millis: Long) = Timestamp(millis)
    }
}

/** Whether the moment is still ahead (a "new" label shows until then). */
fun isRecent(timestamp: Timestamp): Boolean = timestamp.millis > System.currentTimeMillis()

object TimeFormatter {
    /** The moment as the recipe screens show it, e.g. "17 Dec 2026, 6:30 am", in local time. */
    fun format(timestamp: Timestamp): String =
        SimpleDateFormat("d MMM yyyy, h:mm a", Locale.getDefault()).format(Date(timestamp.millis))
}
