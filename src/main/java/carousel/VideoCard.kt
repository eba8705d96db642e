/*
 * Lays out a video's overlay card from the bottom up: a label and duration row, the headline, then
 * the subscribe and log-in offer on a scrim. It holds no state. Every colour and text style comes
 * from the caller, and the two click lambdas are its only outputs. The offer is drawn on every
 * call.
 */
package carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.article.R

/**
 * A video's card over its picture: its [label] (e.g. "PREMIUM") on the [accentColor] and its [duration], its
 * [headline] ([darkTheme] is the theme it is drawn in), and for a locked video the offer to subscribe ([onSubscribeClick]) or to log in ([onLoginClick]).
 */
@Composable
@JvmName("videoCard")
fun videoCard(
    modifier: Modifier = Modifier,
    duration: String,
    durationSeconds: Long,
    headline: String,
    label: String,
    darkTheme: Boolean,
    accentColor: Color,
    buttonColor: Color,
    scrimColor: Color,
    labelStyle: TextStyle,
    headlineStyle: TextStyle,
    buttonStyle: TextStyle,
    durationStyle: TextStyle,
    messageStyle: TextStyle,
    onLoginClick: () -> Unit,
    onSubscribeClick: () -> Unit,
) {
    // spacedBy with Alignment.Bottom keeps 8dp gaps and pushes the three parts to the bottom when
    // the column is taller than its content.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Bottom)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.background(accentColor).padding(horizontal = 6.dp, vertical = 2.dp), style = labelStyle)
            // The play symbol and duration show only when durationSeconds is positive; zero or a
            // negative value leaves just the label, whatever the duration string holds.
            if (durationSeconds > 0) Text("\u25B6 $duration", style = durationStyle)
        }
        Text(headline, style = headlineStyle, maxLines = 3, overflow = TextOverflow.Ellipsis)
        // The background is set before the 8dp padding, so both buttons sit inside the tinted box.
        Column(Modifier.background(scrimColor).padding(8.dp), horizontalAlignment = Alignment.Start) {
            Button(onSubscribeClick, colors = ButtonDefaults.buttonColors(containerColor = buttonColor)) {
                Text(stringResource(R.string.subscribe_to_watch), style = buttonStyle)
            }
            TextButton(onLoginClick) {
                Text(stringResource(R.string.already_subscriber_log_in), style = messageStyle)
            }
        }
    }
}
