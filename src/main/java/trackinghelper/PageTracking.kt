package trackinghelper

import java.util.Locale

/** The stream a page view is counted in: its access level ("PREMIUM", "FREE") in lower case. */
fun streamTypeFor(accessLevel: String): String = accessLevel.lowercase(Locale.ROOT)

/** The Open Measurement settings sent with a page view; no measurement partner is set up in this app, so none. */
fun getOmConfig(): Map<String, String>? = null
