/*
 * Holds two stateless parts of the paywall page, each drawn only from its parameters: a full-size
 * header backdrop and the offer card. The header reads just the logo resource from the view state
 * and the title; the card wires its two buttons to the callbacks and shows the terms only when
 * asked.
 */
package app.ui.breach

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.sylavel.taldatia.breachpage.R
import gx.ViewState

/** The page's backdrop: the masthead on a dark ground, the article's title under it when there is one. */
@Composable
fun BreachHeader(paywallHeaderTexts: ViewState, articleTitle: String?) {
    // The dark box fills all the space it is given.
    Box(Modifier.fillMaxSize().background(Color(0xFF1B2A3A))) {
        // The column spans the width, with a 24 dp gap at the top, and centres its children.
        Column(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Zero is not a valid resource id, so no image is drawn and the title moves to the
            // top.
            if (paywallHeaderTexts.logoRes != 0) {
                Image(painterResource(paywallHeaderTexts.logoRes), contentDescription = null, modifier = Modifier.height(32.dp))
            }
            // A null or empty title is skipped, leaving no empty padded line.
            if (!articleTitle.isNullOrEmpty()) {
                Text(articleTitle, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.labelLarge,
                    modifier = Modifier.padding(16.dp))
            }
        }
    }
}

/** The offer: its intro price when there is one, the subscribe action (onDismiss), the sign-in action (onRetry) and the terms. */
@Composable
fun BreachOfferCard(offerDetails: String?, onRetry: () -> Unit, onDismiss: () -> Unit, termAndCondition: Boolean, legalUrl: String?) {
    // The card sits 24 dp in from its container, and its content a further 16 dp in; the price
    // text is centred and skipped when null or empty.
    Card(Modifier.fillMaxWidth().padding(24.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            if (!offerDetails.isNullOrEmpty()) {
                Text(offerDetails, style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
            }
            Button(onClick = onDismiss, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.breach_subscribe))
            }
            TextButton(onClick = onRetry) {
                Text(stringResource(R.string.breach_login))
            }
            // With an address, the terms become an underlined link opened through the platform's
            // URI handler; without one they are plain text.
            if (termAndCondition) {
                val uriHandler = LocalUriHandler.current
                val terms = stringResource(R.string.breach_terms)
                if (legalUrl != null) {
                    TextButton(onClick = { uriHandler.openUri(legalUrl) }) {
                        Text(terms, textDecoration = TextDecoration.Underline, style = MaterialTheme.typography.bodySmall)
                    }
                } else {
                    Text(terms, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
