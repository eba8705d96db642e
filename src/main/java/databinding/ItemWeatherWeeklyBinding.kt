/*
 * Binds an inflated weekly row by resolving its day, icon and two temperature views once inside
 * that row; the constructor is private, so bind is the only entry point, and a missing id throws.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of item_weather_weekly.xml. */
class ItemWeatherWeeklyBinding private constructor(view: View) {
    val dayText: TextView = ViewCompat.requireViewById(view, R.id.day_text)
    val weatherIcon: ImageView = ViewCompat.requireViewById(view, R.id.weather_icon)
    val minTemperatureText: TextView = ViewCompat.requireViewById(view, R.id.min_temperature_text)
    val maxTemperatureText: TextView = ViewCompat.requireViewById(view, R.id.max_temperature_text)

    companion object {
        fun bind(view: View) = ItemWeatherWeeklyBinding(view)
    }
}
