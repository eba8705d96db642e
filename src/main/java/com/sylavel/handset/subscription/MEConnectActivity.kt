/*
 * The reader types an email and taps the button. connectAccount runs in lifecycleScope, and its
 * outcome comes back through onSubscriptionResult, which is registered with the receipt service
 * from onCreate to onDestroy. A connected subscription finishes the screen with RESULT_OK; any
 * other status sets message, a string resource that Compose shows under the button.
 */
package com.sylavel.handset.subscription

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import app.subscription.MEConnectActivityCallback
import app.subscription.PaywallActivityBase
import basecompose.BaseComposeActivity
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import kotlinx.coroutines.launch
import tracking.TrackingContextV2

/**
 * Connects the store subscription on this device to the reader's account (by the account's email),
 * so that the account's benefits (rewards) open. It ends with RESULT_OK once connected and
 * otherwise says why it could not connect.
 */
class MEConnectActivity : PaywallActivityBase(), SubscriptionStatusListener {
    lateinit var trackingContext: TrackingContextV2

    /**
     * The receipt service is looked up on the application at each use rather than held in a field.
     */
    private val receiptService get() = (application as BaseApplication).receiptService

    /**
     * This is Compose state: null shows no message, and each assignment redraws the screen with
     * the new text.
     */
    private var message by mutableStateOf<Int?>(null)

    /**
     * The component callback has to run before trackingContext is read below, or reading that
     * lateinit field throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MEConnectActivityCallback).onConnectActivity(this)
        super.onCreate(savedInstanceState)
        trackingContext.trackPageView("connect account", null)
        receiptService.addSubscriptionListener(this)
        setContent {
            BaseComposeActivity {
                var email by remember { mutableStateOf("") }
                Column(Modifier.fillMaxSize().padding(24.dp)) {
                    Text(stringResource(R.string.connect_account_title), style = MaterialTheme.typography.headlineSmall)
                    Text(stringResource(R.string.connect_account_message), modifier = Modifier.padding(top = 16.dp))
                    OutlinedTextField(email, { email = it }, label = { Text(stringResource(R.string.connect_account_email)) },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp))
                    // The email is trimmed and a blank one becomes null, so "  " trims to "" and
                    // is sent as null. The coroutine is cancelled with the activity's lifecycle.
                    Button(onClick = {
                        lifecycleScope.launch { receiptService.billingDataSource.connectAccount(email.trim().ifEmpty { null }) }
                    }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                        Text(stringResource(R.string.connect_account_action))
                    }
                    message?.let { Text(stringResource(it), modifier = Modifier.padding(top = 16.dp)) }
                }
            }
        }
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        // Each branch changes the activity or Compose state, so the whole result is handled on the
        // UI thread.
        runOnUiThread {
            when (status) {
                SubscriptionStatus.SUBSCRIBED_CONNECTED -> {
                    setResult(RESULT_OK)
                    finish()
                }
                // Each status that is not connected shows its own message and leaves the screen
                // open, so the reader can edit the email and try again.
                SubscriptionStatus.NOT_SUBSCRIBED -> message = R.string.connect_account_no_subscription
                SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED -> message = R.string.connect_account_failed
                SubscriptionStatus.DOUBLE_CONNECT -> message = R.string.connect_account_other_account
            }
        }
    }

    override fun onDestroy() {
        // This removal pairs with the add in onCreate, so no result reaches a destroyed screen.
        receiptService.removeSubscriptionListener(this)
        super.onDestroy()
    }
}
