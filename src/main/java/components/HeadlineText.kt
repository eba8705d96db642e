/*
 * Draws a headline as one semi-bold text, its size given as a plain Float, and cut to three lines
 * with an ellipsis.
 */
package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/** A story's or video's headline: semi-bold, at most three lines. */
@Composable
fun HeadlineText(
    text: String,
    fontSize: Float,
    color: Color,
    textAlign: TextAlign?,
    modifier: Modifier = Modifier
) {
    // The size is applied in sp, so it follows the user's font-size setting; longer headlines end
    // in "…" after the third line.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = textAlign,
        maxLines = 3,
        overflow = TextOverflow.Ellipsis
    )
}
