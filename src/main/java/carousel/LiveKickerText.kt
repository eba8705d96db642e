/*
 * Draws the live kicker as a bold label on a solid colour band. The file and function JvmNames
 * give Java callers the names LiveKickerText and LiveKicker.
 */
@file:JvmName("LiveKickerText")

package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The "Live" kicker of a live story or video: its label on the live colour. */
@Composable
@JvmName("LiveKicker")
fun LiveKicker(
    label: String,
    modifier: Modifier = Modifier,
    liveColor: Color = Color(0xFFD0021B),
    textColor: Color = Color.White,
    style: TextStyle = LocalTextStyle.current,
    padding: Dp = 4.dp
) {
    // The background comes before the padding, so the colour also fills the horizontal padding;
    // bold is forced over whatever weight the given style holds.
    Text(
        text = label,
        modifier = modifier.background(liveColor).padding(horizontal = padding),
        color = textColor,
        style = style.copy(fontWeight = FontWeight.Bold)
    )
}
