package r0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Minified name of Material 3's ButtonDefaults: a is the object, o its stability flags; b is
 * buttonColors (its colours come in as Color values, which Java can't pass to the real one).
 */
class m_2 private constructor() {
    @Composable
    @JvmName("b")
    fun b(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified,
    ): ButtonColors = ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    companion object {
        @JvmField
        val a = m_2()

        @JvmField
        val o = 0
    }
}
