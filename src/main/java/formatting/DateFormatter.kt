package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The weather block's date line. */
object DateFormatter {
    /** Today as the weather row shows it, e.g. "Thursday 17 December". */
    @JvmStatic
    fun getWeatherRowDate(): String = SimpleDateFormat("EEEE d MMMM", Locale.getDefault()).format(Date())
}
