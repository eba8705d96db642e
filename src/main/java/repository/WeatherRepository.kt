/*
 * Fetches one forecast document per location code and exposes its today, hourly and weekly parts
 * as separate flows. Each getter maps the same cold private flow, so each collection makes its own
 * request, parsed by Gson into the private Forecast holder.
 */
package repository

import com.google.gson.Gson
import com.news.weather.model.WeatherForecast
import com.news.weather.model.WeatherToday
import com.news.weather.model.WeatherWeeklyDay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/** A location's forecast from the weather service at baseUrl, looked up by the location's code. */
class WeatherRepository(private val client: OkHttpClient, private val baseUrl: String, private val gson: Gson) {

    /**
     * Gson fills these by field name, so the JSON needs today, hourly and weekly keys.
     */
    private class Forecast(val today: WeatherToday, val hourly: List<WeatherForecast>, val weekly: List<WeatherWeeklyDay>)

    fun getTodayWeather(cityCode: String): Flow<WeatherToday> = forecast(cityCode).map { it.today }

    fun getHourlyForecasts(cityCode: String): Flow<List<WeatherForecast>> = forecast(cityCode).map { it.hourly }

    fun getWeeklyForecasts(cityCode: String): Flow<List<WeatherWeeklyDay>> = forecast(cityCode).map { it.weekly }

    /** Emits the forecast once; an unknown location or a failed call throws IOException. */
    private fun forecast(cityCode: String): Flow<Forecast> = flow {
        // Appends weather/forecast to baseUrl's path and query-encodes the code, so code X1 gives
        // .../weather/forecast?code=X1.
        val url = baseUrl.toHttpUrl().newBuilder().addPathSegments("weather/forecast")
            .addQueryParameter("code", cityCode).build()
        val body = client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("No forecast for $cityCode: HTTP ${response.code}")
            response.body!!.string()
        }
        // Parsing and emitting happen after use has closed the response. flowOn moves the blocking
        // call to IO whatever dispatcher collects.
        emit(gson.fromJson(body, Forecast::class.java))
    }.flowOn(Dispatchers.IO)
}
