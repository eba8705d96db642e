package app.flags

import com.sylavel.couriermail.R

/** Team flags and venue codes. The app ships no team flags: every team gets the default flag. */
object FlagUtils {
    fun resourceFor(sport: String?, teamCode: String?): Int = R.drawable.flag_default

    /** A venue's short code; the app knows none, so the venue's name is shown. */
    fun venueCode(sport: String?, venueId: Int): String? = null

    /** A venue's full name by its id; the app knows none, so no venue line is shown. */
    fun venueName(sport: String?, venueId: Int): String? = null
}
