@file:JvmName("CaptionText")

package app.cricket

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** A caption line (a time, a credit) in the theme's small body style. */
@Composable
@JvmName("captionText")
fun CaptionText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
) = Text(text, modifier, color, fontSize, fontWeight = fontWeight, style = MaterialTheme.typography.bodySmall)
