/*
 * Hosts the onboarding flow in Compose and returns its outcome as an activity result. The callback
 * given to OnboardingHost runs setActivityResult, which may record in AppPreferences that
 * onboarding was shown, puts one integer extra into an Intent, sets the result and finishes.
 */
package com.sylavel.handset

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import com.sylavel.handset.utils.AppPreferences
import onboarding.OnboardingHost
import app.ui.ComposableSurface

class DttvOnboardingActivity : ComponentActivity() {
    private fun setActivityResult(resultCode: Int, success: Boolean, result: Pair<String, Int>) {
        if (!success)
            AppPreferences.setDttvOnboardingShown(this, true)

        val data = Intent()
        data.putExtra(result.first, result.second)
        // Set before finish so the caller receives this code and data.
        this.setResult(resultCode, data)
        this.finish()
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        setContent {
            val windowSizeClass = calculateWindowSizeClass(this)
            ComposableSurface {
                OnboardingHost(windowSizeClass, { result, success, od ->
                    this.setActivityResult(result, success, od)
                })
            }
        }
    }
}
