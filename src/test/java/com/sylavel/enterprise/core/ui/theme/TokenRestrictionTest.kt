/*
 * Plain JUnit checks on custom token maps, run without Robolectric. Sizing, a copy of the light
 * colour tokens and Palette each throw IllegalArgumentException when a custom entry's key equals a
 * name the group already defines. Palette.resolve returns an extra token registered under the name
 * asked for and otherwise the fallback given.
 */
package com.sylavel.enterprise.core.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.sylavel.enterprise.core.ui.theme.foundation.color.lightColorTokens
import com.sylavel.enterprise.core.ui.theme.primitive.palette.Palette
import com.sylavel.enterprise.core.ui.theme.primitive.size.Sizing
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.PaletteToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class TokenRestrictionTest {
    /**
     * A name that Palette does not define, so it can be added as an extra.
     */
    private val yellow = PaletteToken("palette.sun.yellow", Color.Yellow)

    @Test
    fun customTokensMayNotTakeADefinedNameAndOtherwiseResolveBeforeTheDefault() {
        // a name the group already defines, however deep, is refused
        assertThrows(IllegalArgumentException::class.java) {
            Sizing(customTokens = mapOf("sizing40" to SizingToken("sizing40", 1.dp)))
        }
        assertThrows(IllegalArgumentException::class.java) {
            // The clash is on the map key; the ColorToken's own name "x" is different, so the
            // check reads the keys, and copy runs it too.
            lightColorTokens().copy(extraColors = mapOf("color.primary.resting" to ColorToken("x", yellow)))
        }
        assertThrows(IllegalArgumentException::class.java) {
            Palette(extraTokens = mapOf("palette.blue.50" to yellow))
        }

        val palette = Palette(extraTokens = mapOf(yellow.name to yellow))
        // A registered extra name resolves to that extra token instead of the fallback.
        assertEquals(yellow, palette.resolve("palette.sun.yellow", palette.blue50))
        // An unknown name falls back to the default passed in.
        assertEquals(palette.blue50, palette.resolve("palette.sun.red", palette.blue50))
    }
}
