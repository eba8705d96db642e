/*
 * Draws one snackbar row on a dark ground: an optional icon, the message taking the spare width,
 * and buttons only when a config is given. Two types meet here: the config, imported under another
 * name, gives the action's label, whether to show dismiss and its icon, while this package's
 * SnackbarAction gives the callbacks those buttons run.
 */
package app.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import snackbaraction.SnackbarAction as SnackbarConfig

/**
 * One snackbar: its icon and message, the action button labelled by the config and, when the
 * config asks for it, a dismiss icon.
 */
@Composable
fun SnackbarContent(
    message: String,
    @DrawableRes icon: Int?,
    snackbarAction: SnackbarConfig?,
    uiDataActionButton: SnackbarAction,
) {
    // The first padding sits outside the background, leaving an 8 dp margin round the dark box;
    // the second spaces the content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
            .background(Color(0xFF1F1F1F))
            .padding(horizontal = 12.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            Icon(painterResource(icon), contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
        }
        // The weight gives the message all the width the icon and buttons leave, pushing the
        // buttons to the end.
        Text(message, color = Color.White, modifier = Modifier.weight(1f).padding(horizontal = 8.dp))
        if (snackbarAction != null) {
            TextButton(onClick = uiDataActionButton.onClick) {
                Text(snackbarAction.label, color = Color(0xFF8AB4F8))
            }
            // The dismiss icon needs both a config and its flag.
            if (snackbarAction.withDismissAction) {
                IconButton(onClick = uiDataActionButton.onDismiss) {
                    Icon(painterResource(snackbarAction.actionIconRes), contentDescription = null, tint = Color.White)
                }
            }
        }
    }
}
