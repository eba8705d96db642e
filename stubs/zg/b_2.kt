package zg

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Minified name of Accompanist's SystemUiController: a is setStatusBarColor in its compiled
 * default-argument form (the colour as its packed Long; mask bit 4 keeps the default colour
 * transform). Hands on to the served library.
 */
object b_2 {
    @JvmStatic
    fun a(controller: SystemUiController, color: Long, darkIcons: Boolean, transform: Any?, mask: Int, marker: Any?) {
        controller.setStatusBarColor(Color(color.toULong()), darkIcons)
    }
}
