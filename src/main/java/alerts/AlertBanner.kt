/*
 * Draws a full-width row: an icon, a 12dp gap, then the message, on the given background with 16dp
 * padding. The Long colours are turned back into Compose colours, and the content colour tints
 * both the icon and the text.
 */
package alerts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * A full-width banner with an icon and a message (the feed's end-of-life notice). Colours are taken
 * as their Long value, as the Java feed passes them.
 */
@Composable
@JvmName("AlertBanner")
fun AlertBanner(
    backgroundColor: Long = Color(0xFFFFF4CC).value.toLong(),
    icon: ImageVector? = null,
    message: String?,
    contentColor: Long = Color(0xFF1A1A1A).value.toLong(),
    textStyle: TextStyle,
) {
    // The Long holds the packed bits of a Compose Color. toULong returns them unchanged, so a
    // default made with value.toLong() comes back as the same colour.
    val color = Color(contentColor.toULong())
    Row(
        Modifier.fillMaxWidth().background(Color(backgroundColor.toULong())).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, the Info icon is drawn.
        Icon(icon ?: Icons.Filled.Info, contentDescription = null, tint = color)
        Spacer(Modifier.width(12.dp))
        // A null message shows as empty text.
        Text(message.orEmpty(), style = textStyle, color = color)
    }
}
