/*
 * Keeps the chosen weather location on the device as a code and a name in private preferences,
 * reads them back with defaults, and turns later changes to the code into a flow.
 */
package weather

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The weather location the user picked, kept on the device; Brisbane until one is picked. */
class WeatherSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("weather_preferences", Context.MODE_PRIVATE)

    data class Location(val code: String, val name: String)

    /**
     * Each field falls back on its own, so a stored code "SYD" with no stored name comes back as
     * Location("SYD", "Brisbane").
     */
    fun getSelectedLocation(): Location = Location(
        preferences.getString(KEY_CODE, null) ?: "BNE",
        preferences.getString(KEY_NAME, null) ?: "Brisbane"
    )

    fun setSelectedLocation(location: Location) {
        // apply updates the in-memory values at once and writes to disk later; change listeners
        // are told either way.
        preferences.edit().putString(KEY_CODE, location.code).putString(KEY_NAME, location.name).apply()
    }

    /** The picked location's code each time the user picks another one. */
    fun weatherUpdates(): Flow<String> = callbackFlow {
        // Only changes to the code emit, and nothing is sent on collection, so collectors see
        // later picks only; a removed code is sent as an empty string.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
            if (key == KEY_CODE) trySend(prefs.getString(KEY_CODE, null).orEmpty())
        }
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Unregistering when the collector stops keeps the listener from outliving the flow.
        awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    companion object {
        const val KEY_CODE = "location_code"
        const val KEY_NAME = "location_name"
    }
}
