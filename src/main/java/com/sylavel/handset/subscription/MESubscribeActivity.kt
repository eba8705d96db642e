/*
 * Shows the subscription's price from SubscriptionViewModel and starts the store purchase through
 * the receipt service. The store's answer arrives in onSubscriptionResult, which the activity
 * receives from onCreate to onDestroy. Either subscribed status finishes the screen with
 * RESULT_OK.
 */
package com.sylavel.handset.subscription

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.subscription.MESubscribeActivityCallback
import app.subscription.PaywallActivityBase
import basecompose.BaseComposeActivity
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.news.receipt.utils.getIntroductoryOffer
import com.news.receipt.utils.getMonthlyPrice
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import tracking.TrackingContextV2

/**
 * The subscribe screen: the subscription's price from the store and its purchase flow. It ends with
 * RESULT_OK once the store reports a subscription; "section_key" says where the reader came from.
 */
class MESubscribeActivity : PaywallActivityBase(), SubscriptionStatusListener {
    lateinit var trackingContext: TrackingContextV2

    /**
     * viewModels scopes this to the activity, so the price details outlive a configuration change.
     */
    private val viewModel: SubscriptionViewModel by viewModels()

    private val receiptService get() = (application as BaseApplication).receiptService

    /**
     * Injection comes first because trackPageView below reads trackingContext.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MESubscribeActivityCallback).onSubscribeActivity(this)
        super.onCreate(savedInstanceState)
        // section_key is null when the intent lacks it and is passed on as it is.
        trackingContext.trackPageView("subscribe", intent.getStringExtra("section_key"))
        receiptService.addSubscriptionListener(this)
        setContent {
            BaseComposeActivity {
                // The prices stay null until priceDetails first emits, and until then no price
                // line is shown.
                val prices by viewModel.priceDetails.asFlow().collectAsState(null)
                // The introductory offer's price wins; the monthly price shows only without one,
                // and with neither, offer stays null and its line is skipped.
                val offer = prices?.getIntroductoryOffer()?.formattedPrice?.let { stringResource(R.string.introductory_offer_roadblock, it) }
                    ?: prices?.getMonthlyPrice()?.formattedPrice?.let { stringResource(R.string.billed_monthly_template, it) }
                Column(Modifier.fillMaxSize().padding(24.dp)) {
                    Text(stringResource(R.string.roadblock_article_title), style = MaterialTheme.typography.headlineSmall)
                    if (offer != null) {
                        Text(offer, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp))
                    }
                    // The purchase result does not come back from this call but from
                    // onSubscriptionResult.
                    Button(onClick = { receiptService.subscribe(this@MESubscribeActivity, null) }, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                        Text(stringResource(R.string.breach_subscribe))
                    }
                }
            }
        }
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        // A subscription not yet connected to an account still ends this screen; other statuses
        // leave it open with no message.
        if (status == SubscriptionStatus.SUBSCRIBED_CONNECTED || status == SubscriptionStatus.SUBSCRIBED_NOT_CONNECTED) {
            runOnUiThread {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun onDestroy() {
        // This removal pairs with the add in onCreate.
        receiptService.removeSubscriptionListener(this)
        super.onDestroy()
    }
}
