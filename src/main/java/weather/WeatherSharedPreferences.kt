package weather

import android.content.Context

/** The weather location the user picked, kept on the device; Brisbane until one is picked. */
class WeatherSharedPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("weather_preferences", Context.MODE_PRIVATE)

    data class Location(val code: String, val name: String)

    fun getSelectedLocation(): Location = Location(
        preferences.getString(KEY_CODE, null) ?: "BNE",
        preferences.getString(KEY_NAME, null) ?: "Brisbane"
    )

    companion object {
        const val KEY_CODE = "location_code"
        const val KEY_NAME = "location_name"
    }
}
