/*
 * Draws a dark rounded strip with white message text, a yellow action button and a white close
 * icon. It holds no state, so the caller must stop showing it after onDismiss.
 */
package promo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The feed's promo banner: a message, an action and a close button. The action runs
 * onActionClick; the close button runs onDismiss.
 */
@Composable
fun PromoBanner(
    modifier: Modifier = Modifier,
    message: String,
    actionText: String,
    onActionClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Row(
        modifier.background(Color(0xFF1A1A1A), RoundedCornerShape(8.dp)).padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the message all the width left after the button and icon, so a long
        // message wraps instead of pushing them off the row.
        Text(message, Modifier.weight(1f), color = Color.White)
        TextButton(onClick = onActionClick) { Text(actionText, color = Color(0xFFFFC400)) }
        // clickable comes before padding, so the 8dp padding lies inside the touch area and
        // enlarges the tap target.
        Icon(Icons.Filled.Close, "Close", Modifier.clickable(onClick = onDismiss).padding(8.dp), tint = Color.White)
    }
}
