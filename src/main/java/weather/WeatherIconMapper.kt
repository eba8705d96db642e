package weather

import com.sylavel.couriermail.R

object WeatherIconMapper {
    /** The icon for a weather status; variant 0 is the one set of art there is. */
    @JvmStatic
    fun getIconResource(status: String?, variant: Int): Int = when (status) {
        "Rain" -> R.drawable.ic_weather_rain
        "Showers" -> R.drawable.ic_weather_showers
        "Partly cloudy" -> R.drawable.ic_weather_partly_cloudy
        else -> R.drawable.ic_weather_sunny
    }
}
