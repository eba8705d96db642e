/*
 * Shows a centred column of title, body and two actions on a coloured ground, with all text from
 * string resources. It holds no state: either action only calls the matching callback and leaves
 * any permission request or navigation to the caller.
 */
package app.ui.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import com.sylavel.couriermail.R

/**
 * Onboarding page that asks the reader to turn on notifications, or to skip.
 */
@Composable
fun PermissionScreen(
    fragmentManager: FragmentManager,
    onSkipClick: () -> Unit,
    onEnableNotificationClick: () -> Unit,
) {
    // Fills the space on a blue ground with 24 dp padding, centring the children both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF0B3D91))
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.onboarding_notification_title),
            color = Color.White,
            style = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Center,
        )
        // 12 dp between the title and the body, and 32 dp before the buttons.
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.onboarding_notification_body),
            color = Color.White,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(32.dp))
        // Enable is the full-width main button and skip a lesser text button under it.
        Button(onClick = onEnableNotificationClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.onboarding_enable_notifications))
        }
        TextButton(onClick = onSkipClick) {
            Text(stringResource(R.string.onboarding_skip), color = Color.White)
        }
    }
}
