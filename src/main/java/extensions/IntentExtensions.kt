package extensions

import android.content.Intent

/** The string extra under [key], or null when the intent has none. */
fun Intent.getStringOrNull(key: String): String? = extras?.getString(key)
