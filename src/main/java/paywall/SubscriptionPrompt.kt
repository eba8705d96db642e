package paywall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.sylavel.couriermail.R

/**
 * The prompt a locked story shows a reader who does not subscribe: [title], [message], and the ways
 * in (subscribe, or log in for one who already does). [variant] names where it shows (3: in an
 * article); each shows as the same card here.
 */
@Composable
fun SubscriptionPrompt(
    onSubscribeClick: () -> Unit,
    onLoginClick: () -> Unit,
    variant: Int,
    title: String,
    message: String,
) {
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            Text(message, style = MaterialTheme.typography.bodyMedium)
            Button(onSubscribeClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.subscription_prompt_subscribe)) }
            OutlinedButton(onLoginClick, Modifier.fillMaxWidth()) { Text(stringResource(R.string.subscription_prompt_login)) }
        }
    }
}
