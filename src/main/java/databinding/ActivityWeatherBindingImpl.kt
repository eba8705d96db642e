/*
 * Inflates the weather screen and resolves its views once, at construction, grouping them by the
 * included layout they belong to. Each nested class receives the included layout's root and
 * searches only inside it, so an id such as temperature_text resolves to the copy under that
 * include rather than the first match in the whole screen. Every lookup uses requireViewById, so a
 * missing id throws IllegalArgumentException while the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sylavel.couriermail.R

/** The views of activity_weather.xml and of the layouts it includes. */
class ActivityWeatherBindingImpl private constructor(val root: View) {
    val toolbar: Toolbar = ViewCompat.requireViewById(root, R.id.toolbar)
    val changeLocationButton: Button = ViewCompat.requireViewById(root, R.id.change_location_button)
    val swipeRefresh: SwipeRefreshLayout = ViewCompat.requireViewById(root, R.id.swipe_refresh)
    val todaySummary = TodaySummary(ViewCompat.requireViewById(root, R.id.today_summary))
    val currentConditions = CurrentConditions(ViewCompat.requireViewById(root, R.id.current_conditions))
    /**
     * Unlike the other groups, this one receives the whole root, so weekly_list is searched across
     * the entire screen and the first match in tree order is taken.
     */
    val weeklyForecast = WeeklyForecast(root)

    class TodaySummary(view: View) {
        val dateText: TextView = ViewCompat.requireViewById(view, R.id.date_text)
        val locationText: TextView = ViewCompat.requireViewById(view, R.id.location_text)
        val statusIcon: ImageView = ViewCompat.requireViewById(view, R.id.status_icon)
        val statusText: TextView = ViewCompat.requireViewById(view, R.id.status_text)
        val temperatureText: TextView = ViewCompat.requireViewById(view, R.id.temperature_text)
        val feelsLikeText: TextView = ViewCompat.requireViewById(view, R.id.feels_like_text)
        val minTemperatureText: TextView = ViewCompat.requireViewById(view, R.id.min_temperature_text)
        val maxTemperatureText: TextView = ViewCompat.requireViewById(view, R.id.max_temperature_text)
        val hourlyList: RecyclerView = ViewCompat.requireViewById(view, R.id.hourly_list)
    }

    class CurrentConditions(view: View) {
        val descriptionText: TextView = ViewCompat.requireViewById(view, R.id.description_text)
        val rainChanceText: TextView = ViewCompat.requireViewById(view, R.id.rain_chance_text)
        val rainfallText: TextView = ViewCompat.requireViewById(view, R.id.rainfall_text)
        val humidityText: TextView = ViewCompat.requireViewById(view, R.id.humidity_text)
        val rainSinceNineText: TextView = ViewCompat.requireViewById(view, R.id.rain_since_nine_text)
        val windText: TextView = ViewCompat.requireViewById(view, R.id.wind_text)
    }

    class WeeklyForecast(view: View) {
        val weeklyList: RecyclerView = ViewCompat.requireViewById(view, R.id.weekly_list)
    }

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityWeatherBindingImpl(inflater.inflate(R.layout.activity_weather, null, false))
    }
}
