/*
 * Maps each of the brand's colour roles to one shade of the design-system default palette, read
 * once when the object is first used. Every role is its own val, so roles that share a shade are
 * not tied together: changing one leaves the others on their old shade.
 */
package brandtheme

import androidx.compose.ui.graphics.Color
import com.sylavel.enterprise.core.ui.theme.primitive.palette.defaultPalette

/**
 * The brand's colours by role, taken from the design-system palette.
 */
object BrandPalette {
    /**
     * Every role below reads its Color from this one palette, so pointing it at another palette
     * moves all the roles at once.
     */
    private val palette = defaultPalette

    /**
     * primary, link and button all take blue color60 here; because they are separate vals, each
     * can be moved without touching the others.
     */
    val primary: Color = palette.blue.color60.value
    val secondary: Color = palette.lightBlue.color50.value
    val tertiary: Color = palette.grey.color70.value
    val accent: Color = palette.red.color50.value
    val headline: Color = palette.grey.color100.value
    val bodyText: Color = palette.grey.color90.value
    val label: Color = palette.grey.color80.value
    val caption: Color = palette.grey.color70.value
    val link: Color = palette.blue.color60.value
    val quote: Color = palette.grey.color90.value
    val quoteAccent: Color = palette.red.color50.value
    val byline: Color = palette.grey.color80.value
    val divider: Color = palette.grey.color30.value
    val kicker: Color = palette.red.color60.value
    val section: Color = palette.blue.color70.value
    val timestamp: Color = palette.grey.color60.value
    val icon: Color = palette.grey.color90.value
    val background: Color = palette.whiteTint.color100.value
    val surface: Color = palette.grey.color0.value
    val highlight: Color = palette.yellow.color20.value
    val error: Color = palette.red.color70.value
    val button: Color = palette.blue.color60.value
    val buttonText: Color = palette.whiteTint.color100.value
    val tag: Color = palette.grey.color10.value
    val tagText: Color = palette.grey.color90.value
    val border: Color = palette.grey.color30.value
    val shadow: Color = palette.blackTint.color20.value
    val disabled: Color = palette.grey.color40.value
    val placeholder: Color = palette.grey.color20.value
}
