/*
 * Shows the selected location's weather: a today record from the launching intent is drawn first,
 * then refreshWeather loads today, hourly and weekly data from the repository and redraws the
 * summary, current conditions and two lists. Each refresh cancels the previous job, and the swipe
 * spinner is turned on when a job starts and off when it ends. Pull-to-refresh and an OK return
 * from ChangeLocationActivity both restart the load. The two nested adapters hold plain lists and
 * redraw fully on each submit, and the companion's date formats are shared by the activity and its
 * view holders.
 */
package com.sylavel.handset.weather

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyDay
import com.sylavel.couriermail.R
import databinding.ActivityWeatherBindingImpl
import databinding.ItemWeatherHourlyBinding
import databinding.ItemWeatherWeeklyBinding
import events.WeatherChangedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import repository.WeatherRepository
import ui.EdgeToEdgeHelper
import weather.WeatherIconMapper
import weather.WeatherSharedPreferences
import java.text.SimpleDateFormat
import java.util.Locale

class WeatherActivity : BaseWeatherActivity() {

    /**
     * Neither lateinit field is assigned in this class; both must be set before onCreate runs,
     * because onCreate calls refreshWeather, which reads them and would otherwise throw
     * UninitializedPropertyAccessException.
     */
    lateinit var weatherRepo: WeatherRepository
    lateinit var weatherSharedPreferences: WeatherSharedPreferences

    /**
     * Holds the running load so the next refreshWeather can cancel it; null before the first
     * refresh.
     */
    private var refreshJob: Job? = null

    private val hourlyAdapter = HourlyAdapter()
    private val weeklyAdapter = WeeklyAdapter()

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate; every later use reaches that same binding.
     */
    private val binding by lazy { ActivityWeatherBindingImpl.inflate(layoutInflater) }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.changeLocationButton.setOnClickListener {
            // Request code 7 identifies the ChangeLocationActivity result
            startActivityForResult(
                Intent(applicationContext, ChangeLocationActivity::class.java),
                7
            )
        }
    }

    private fun bindCurrentWeather(currentWeather: WeatherToday) {
        binding.currentConditions.run {
            descriptionText.text = currentWeather.weatherDescription
            rainChanceText.text = "${currentWeather.rainProbability}%"
            rainfallText.text = "< ${currentWeather.rainfall}mm"
            humidityText.text = "${currentWeather.humidity}%"
            rainSinceNineText.text = "Since 9am  ${currentWeather.rainfall}mm"
            windText.text =
                "${currentWeather.windDirectionCompass} ${currentWeather.windSpeed}km/h"
        }
    }

    /**
     * Fills the today summary from weather and replaces the hourly list only when forecasts is
     * given; a null argument leaves its part as it was. onCreate passes only the intent's record,
     * so the hourly list stays empty until a refresh delivers data.
     */
    private fun bindWeatherData(
        weather: WeatherToday?,
        forecasts: List<WeatherForecast>? = null
    ) {
        weather?.let { it ->
            binding.todaySummary.run {
                // localTime must match the ISO pattern with a numeric offset such as +1000, or
                // parse throws ParseException; refreshWeather's catch absorbs that, while the call
                // from onCreate does not catch it.
                val timestamp = isoTimestampFormat.parse(it.localTime)
                dateText.text = dayDateFormat.format(timestamp)
                locationText.text = it.locationName
                statusIcon.setImageResource(WeatherIconMapper.getIconResource(it.weatherStatus, 0))
                statusText.text = it.weatherStatus
                temperatureText.text = it.currentTemperature.toString()
                feelsLikeText.text = getString(R.string.weather_degree_format_f, it.feelsLikeTemperature)
                minTemperatureText.text = getString(R.string.weather_degree_format_i, it.minTemperature)
                maxTemperatureText.text = getString(R.string.weather_degree_format_i, it.maxTemperature)
            }
        }

        forecasts?.let {
            hourlyAdapter.submitList(it)
        }
    }

    private fun submitWeeklyForecasts(forecasts: List<WeatherWeeklyDay>) {
        weeklyAdapter.submitList(forecasts)
    }

    /**
     * The city code is read once when the refresh starts, so a later location change needs another
     * call, as onActivityResult makes.
     */
    fun refreshWeather() {
        val cityCode = weatherSharedPreferences.getSelectedLocation().code
        refreshJob?.cancel()

        refreshJob = lifecycleScope.launch {
            binding.swipeRefresh.isRefreshing = true
            // Any exception from the repository flows or the binding code ends collection and is
            // handled in the catch block instead of propagating out of the coroutine.
            try {
                // combine emits nothing until each of the three flows has emitted at least once,
                // then emits again whenever any one emits, paired with the latest values of the
                // other two; a flow that never emits leaves all three parts unbound.
                combine(
                    weatherRepo.getTodayWeather(cityCode),
                    weatherRepo.getHourlyForecasts(cityCode),
                    weatherRepo.getWeeklyForecasts(cityCode),
                    ::Triple
                )
                    .collect { (current, hourly, weekly) ->
                        bindWeatherData(current, hourly)
                        bindCurrentWeather(current)
                        submitWeeklyForecasts(weekly)
                    }
            } catch (exception: Exception) {
                ac0.a_2.a.k("Weather Activity").a("Update data exception: $exception")
            } finally {
                // Runs whether collection finishes, throws or is cancelled, so the spinner turned
                // on at the start of this job is cleared when the job ends.
                binding.swipeRefresh.isRefreshing = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for this request code triggers work; a cancelled return leaves the
        // current data on screen.
        if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            refreshWeather()

            va0.c_2.c().m(WeatherChangedEvent)

        }
    }


    /**
     * Adapters are attached before bindWeatherData and refreshWeather run, so lists submitted by
     * the first refresh have a RecyclerView to draw into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        EdgeToEdgeHelper.applyEdgeToEdge(binding.root)

        initToolbar()

        binding.swipeRefresh.setOnRefreshListener { refreshWeather() }

        binding.todaySummary.hourlyList.setAdapter(hourlyAdapter)
        binding.weeklyForecast.weeklyList.setAdapter(weeklyAdapter)

        // getParcelableExtra returns null when the intent lacks this extra, and bindWeatherData
        // then skips the summary.
        bindWeatherData(intent.getParcelableExtra("KEY_WEATHER_TODAY"))
        refreshWeather()
    }

    private class HourlyAdapter : RecyclerView.Adapter<HourlyAdapter.HourlyViewHolder>() {
        /**
         * Null until submitList is first called, which getItemCount reports as zero rows.
         */
        private var items: List<WeatherForecast>? = null

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HourlyViewHolder =
            HourlyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_hourly, parent, false))

        override fun onBindViewHolder(holder: HourlyViewHolder, position: Int) {
            items?.let { holder.bindForecast(it[position]) }
        }

        /**
         * Keeps the given list and redraws every row, with no diffing.
         */
        fun submitList(forecasts: List<WeatherForecast>) {
            items = forecasts
            notifyDataSetChanged()
        }

        class HourlyViewHolder(
            private val containerView: View
        ) : RecyclerView.ViewHolder(containerView) {

            /**
             * Creates a fresh view binding on each bind. Example: a local time of 15:00 formats
             * with pattern ha as 3PM under an English default locale and is lowercased to 3pm.
             */
            fun bindForecast(data: WeatherForecast) = with(ItemWeatherHourlyBinding.bind(containerView)) {
                timeText.text = hourFormat.format(isoTimestampFormat.parse(data.localTime))
                    .lowercase(Locale.ROOT)
                weatherIcon.setImageResource(WeatherIconMapper.getIconResource(data.state, 0))
                temperatureText.text = containerView.context.getString(R.string.weather_degree_format_i, data.temperature)
            }
        }
    }

    private class WeeklyAdapter : RecyclerView.Adapter<WeeklyAdapter.WeeklyViewHolder>() {
        private var items: List<WeatherWeeklyDay>? = null

        override fun getItemCount(): Int = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeeklyViewHolder =
            WeeklyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_weather_weekly, parent, false))

        override fun onBindViewHolder(holder: WeeklyViewHolder, position: Int) {
            items?.let { holder.bindWeeklyDay(it[position]) }
        }

        /**
         * Same approach as the hourly adapter: the list is stored and all rows are rebound.
         */
        fun submitList(forecasts: List<WeatherWeeklyDay>) {
            items = forecasts
            notifyDataSetChanged()
        }

        class WeeklyViewHolder(
            private val containerView: View
        ) : RecyclerView.ViewHolder(containerView) {

            fun bindWeeklyDay(data: WeatherWeeklyDay) = with(ItemWeatherWeeklyBinding.bind(containerView)) {
                dayText.text = data.dayName
                weatherIcon.setImageResource(WeatherIconMapper.getIconResource(data.weatherStatus, 0))
                // Both temperatures use the integer degree format, with the context taken from the
                // row's views.
                minTemperatureText.text = minTemperatureText.context.getString(R.string.weather_degree_format_i, data.minTemperature)
                maxTemperatureText.text = minTemperatureText.context.getString(R.string.weather_degree_format_i, data.maxTemperature)
            }
        }
    }

    companion object {
        /**
         * Shared by all instances and built once with the default locale in effect when the class
         * loads; hourly and summary times both pass through isoTimestampFormat.
         */
        private val isoTimestampFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        private val dayDateFormat = SimpleDateFormat("EEEE, d MMMM yyyy", Locale.getDefault())
        private val hourFormat = SimpleDateFormat("ha", Locale.getDefault())
    }
}
