/*
 * Tells whether a given date is the device's current local day.
 */
package utils

import java.time.LocalDate

object StringHelper {
    fun isToday(date: LocalDate): Boolean = date == LocalDate.now()
}
