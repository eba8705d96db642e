package com.sylavel.handset.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.subscription.PaywallActivityBase
import app.ui.breach.BreachPageScreen
import basecompose.BaseComposeActivity
import com.sylavel.handset.LoginActivity
import com.sylavel.handset.subscription.MESubscribeActivity
import com.sylavel.taldatia.breachpage.viewmodel.BreachPageViewModel

/**
 * The breach page in its own activity, for a gated utility (its title in "breach_page_title"). A
 * successful sign-in or subscription ends it with RESULT_OK, so the caller opens what was asked for.
 */
class BreachScreenActivityV2 : PaywallActivityBase() {
    private val viewModel: BreachPageViewModel by viewModels()

    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = intent.getStringExtra("breach_page_title")
        setContent {
            BaseComposeActivity {
                BreachPageScreen(
                    viewModel = viewModel,
                    onRetry = { launcher.launch(Intent(this, LoginActivity::class.java)) },
                    onDismiss = { launcher.launch(Intent(this, MESubscribeActivity::class.java)) },
                    position = 3,
                    subtitle = title,
                )
            }
        }
    }
}
