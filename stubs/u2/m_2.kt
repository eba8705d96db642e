@file:JvmName("m_2")

package u2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

/** Minified name of Compose's FontFamilyKt: b is FontFamily of the given fonts. */
@JvmName("b")
fun b(vararg fonts: Font): FontFamily = FontFamily(*fonts)
