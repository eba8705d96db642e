/*
 * Renders a small Compose content inside TaldaTiaTheme, once light and once dark, draws it into a
 * bitmap, and checks pixels and the typography the content received. The content draws a 20dp
 * square in the scheme's primary colour and, below it, the theme's remove icon at 24dp, both at
 * the top-left. While composing, it stores the Material headline style and the theme's typography
 * tokens in fields so the test can assert on them afterwards.
 */
package taldatia.theme

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.typography.Typography2
import app.typography.TypographySource
import com.sylavel.enterprise.core.ui.theme.foundation.Typography
import com.sylavel.enterprise.core.ui.theme.theme.Theme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import t60.p_2
import ui.theme.color.ThemeColorsKt

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TaldaTiaThemeTest {
    /**
     * Written during composition inside render and null until render has run; each render
     * overwrites both.
     */
    private var headline: TextStyle? = null
    private var tokens: Typography? = null

    /** Draws the theme's primary colour as a 20dp square and its remove icon below it at 24dp. */
    private fun render(darkTheme: Boolean): Bitmap {
        val content: @Composable () -> Unit = {
            headline = MaterialTheme.typography.headlineLarge
            tokens = Theme.typography
            Column {
                Box(Modifier.size(20.dp).background(MaterialTheme.colorScheme.primary))
                Image(Theme.icon.action.remove.base.value.filled.painter, null, Modifier.size(24.dp))
            }
        }
        // The cast lets the content be invoked with a Composer and an Int, as the lambda passed to
        // TaldaTiaTheme below does.
        @Suppress("UNCHECKED_CAST")
        val block = content as Function2<Composer, Int, Unit>
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The theme is called with the current composer, and only darkTheme differs between
            // the two renders.
            TaldaTiaTheme.TaldaTiaTheme(null, darkTheme, null, p_2<Composer, Int, Unit> { c, changed -> block(c, changed) },
                currentComposer, 0, 1 or 4)
        }
        // Idling runs composition and layout so the decor view has a size and content before it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // The whole decor view is drawn. With the Column at the top-left, the square spans 0 to
        // 20dp and the icon spans 20 to 44dp vertically.
        return Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    /**
     * Converts dp to pixels by display density, truncating. For example, at density 2, 10dp is
     * 20px.
     */
    private fun px(dp: Int) = (dp * RuntimeEnvironment.getApplication().resources.displayMetrics.density).toInt()

    @Test
    fun themeGivesContentTheAppsSchemeTypeAndIconsForLightAndDark() {
        val light = render(darkTheme = false)
        // The point (10, 10)dp is the centre of the 20dp square.
        assertEquals(ThemeColorsKt.getLightScheme().primary.toArgb(), light.getPixel(px(10), px(10)))
        // the remove icon is the black collapse bar in light theme, the white one in dark
        assertEquals(android.graphics.Color.BLACK, light.getPixel(px(12), px(20 + 12)))
        // assertSame checks identity: the headline must use the very same FontFamily instance, and
        // the tokens must be the very instance the source returns.
        assertSame(Typography2.getCharterFamily(), headline!!.fontFamily)
        assertSame(TypographySource.typography(), tokens)

        // A second render builds a fresh activity and overwrites headline and tokens.
        val dark = render(darkTheme = true)
        assertEquals(ThemeColorsKt.getDarkScheme().primary.toArgb(), dark.getPixel(px(10), px(10)))
        // The point (12, 32)dp is the icon's centre: 12dp into its 24dp width and 12dp below the
        // square's 20dp.
        assertEquals(android.graphics.Color.WHITE, dark.getPixel(px(12), px(20 + 12)))
    }
}
