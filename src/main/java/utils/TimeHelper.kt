package utils

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

object TimeHelper {
    /** The local day of a time in milliseconds. */
    fun fromMillis(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate()
}
