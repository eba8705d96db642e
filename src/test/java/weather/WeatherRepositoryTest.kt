package weather

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.sylavel.couriermail.R
import com.sylavel.handset.SplashScreenActivityTest
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.WeatherRepository
import standin.StandInServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class WeatherRepositoryTest {
    private lateinit var server: StandInServer
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = WeatherRepository(OkHttpClient(), app.getString(R.string.weather_base_url), Gson())

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun storedLocationsForecastComesBack() = runBlocking {
        app.getSharedPreferences("weather_preferences", Context.MODE_PRIVATE).edit()
            .putString(WeatherSharedPreferences.KEY_CODE, "MEL").putString(WeatherSharedPreferences.KEY_NAME, "Melbourne").commit()
        val code = WeatherSharedPreferences(app).getSelectedLocation().code

        val today = repository.getTodayWeather(code).single()
        assertEquals("Melbourne", today.locationName)
        assertTrue(today.minTemperature < today.maxTemperature)
        assertTrue(today.currentTemperature >= today.minTemperature && today.currentTemperature <= today.maxTemperature)
        val hourly = repository.getHourlyForecasts(code).single()
        assertEquals(24, hourly.size)
        assertEquals(hourly.map { it.localTime }.sorted(), hourly.map { it.localTime })
        assertEquals(7, repository.getWeeklyForecasts(code).single().size)
    }

    @Test(expected = IOException::class)
    fun unknownLocationFails(): Unit = runBlocking {
        repository.getTodayWeather("XYZ").single()
    }
}
