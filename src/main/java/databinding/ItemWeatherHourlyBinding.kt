/*
 * Binds an inflated hourly row: the time, icon and temperature views are resolved once inside the
 * given row, so later reads through the binding need no further searching.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.sylavel.couriermail.R

/** The views of item_weather_hourly.xml. */
class ItemWeatherHourlyBinding private constructor(view: View) {
    val timeText: TextView = ViewCompat.requireViewById(view, R.id.time_text)
    val weatherIcon: ImageView = ViewCompat.requireViewById(view, R.id.weather_icon)
    val temperatureText: TextView = ViewCompat.requireViewById(view, R.id.temperature_text)

    companion object {
        fun bind(view: View) = ItemWeatherHourlyBinding(view)
    }
}
