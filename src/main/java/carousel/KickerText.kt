package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A story's kicker label: its text in textColor on backgroundColor (colours as their packed Long,
 * padding as a Dp's Float, as the Java kickers pass them).
 */
object KickerText {
    @JvmStatic
    @Composable
    fun Kicker(label: String, style: TextStyle, textColor: Long, backgroundColor: Long, padding: Float = 4f) {
        Text(
            label,
            Modifier.background(Color(backgroundColor.toULong())).padding(horizontal = Dp(padding)),
            color = Color(textColor.toULong()),
            style = style,
        )
    }
}
