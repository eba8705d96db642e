/*
 * Renders composables into a ComponentActivity with native graphics, so drawing produces real
 * pixels, then reads pixels from a bitmap of the decor view. The tests check which colour tokens a
 * ThemeMode picks, what the heavy gradient preview draws by default and with a replaced token, and
 * the colour and border radius that SunTheme provides. The config uses a plain Application, so no
 * app-specific application class is started.
 */
package com.sylavel.enterprise.core.ui.theme

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.foundation.color.darkColorTokens
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.GradientColorSource
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.api.Gradient_Heavy_Preview
import com.sylavel.enterprise.core.ui.theme.foundation.gradient.defaultGradientTokens
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens
import com.sylavel.enterprise.core.ui.theme.restriction.extension.background
import com.sylavel.enterprise.core.ui.theme.sunTheme.SunTheme
import com.sylavel.enterprise.core.ui.theme.sunTheme.foundation.sunLightColorTokens
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import com.sylavel.enterprise.core.ui.theme.theme.ThemeMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeTest {

    /**
     * Idles the main looper so composition and layout finish, then draws the decor view at its
     * measured size into an ARGB_8888 bitmap; pixel coordinates are in px.
     */
    private fun render(content: @Composable () -> Unit): Bitmap {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Composable
    private fun PrimarySwatch() {
        // A 40dp square at the top-left, so pixel (5, 5) lies inside it at any density of 1 or
        // more.
        Box(Modifier.size(40.dp).background(Theme.colorTokens.primary.resting))
    }

    @Test
    fun modePicksTheColourTokens() {
        val light = render { Theme(mode = ThemeMode.Light) { PrimarySwatch() } }
        val dark = render { Theme(mode = ThemeMode.Dark) { PrimarySwatch() } }

        // Expected values come from freshly built token sets, so the test follows the token
        // definitions instead of fixed colour numbers.
        assertEquals(lightColorTokens().primary.resting.color.toArgb(), light.getPixel(5, 5))
        assertEquals(darkColorTokens().primary.resting.color.toArgb(), dark.getPixel(5, 5))
    }

    @Test
    fun gradientPreviewDrawsTheThemesHeavyGradient() {
        // The test treats the preview as a square 100dp wide from the top-left corner, converted
        // to px; at density 2 that is 200 px.
        val side = (100 * RuntimeEnvironment.getApplication().resources.displayMetrics.density).toInt()
        val themed = render { Theme { Gradient_Heavy_Preview() } }
        // heavy runs from transparent black at the top to opaque black at the bottom
        val bottom = themed.getPixel(side / 2, side - 1)
        // ushr keeps only the alpha byte, which must be 0xFF. The RGB bits must be below 0x080808:
        // for example 0xFF050505 passes and 0xFF101010 fails.
        assertTrue(Integer.toHexString(bottom), bottom ushr 24 == 0xFF && bottom and 0xFFFFFF < 0x080808)

        // Two identical red stops make the gradient a solid red, so the centre pixel must be
        // exactly red.
        val red = GradientColorSource.Explicit(listOf(Color.Red, Color.Red))
        // copy replaces only the heavy gradient and keeps every other default token.
        val custom = render { Theme(gradientTokens = defaultGradientTokens.copy(heavy = red)) { Gradient_Heavy_Preview() } }
        assertEquals(Color.Red.toArgb(), custom.getPixel(side / 2, side / 2))
    }

    @Test
    fun sunThemeDrawsInTheSunsRedWithItsOwnCornerRadius() {
        // Assigned from inside the composition, so it holds the radius SunTheme provides once
        // render returns.
        var radius = 0.dp
        val sun = render {
            SunTheme(mode = ThemeMode.Light) {
                radius = Theme.borderRadius.default.dp
                PrimarySwatch()
            }
        }
        assertEquals(sunLightColorTokens().primary.resting.color.toArgb(), sun.getPixel(5, 5))
        // border radius reads its 12dp step, which the Sun sets to 20dp
        assertEquals(20.dp, radius)
    }
}
