/*
 * Shows the Compose onboarding screen sized to the current window and closes once that screen
 * reports a result. A RESULT_OK result also marks onboarding done in preferences; the result code
 * goes back to the calling activity.
 */
package com.sylavel.taldatia.dttv.screen.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import basecompose.BaseComposeActivity
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import app.onboarding.OnboardingScreen
import windowsize.calculateWindowSize

class DTTVOnboardingActivityV2 : BaseOnboardingActivity() {
    /**
     * Must be assigned before setActivityResult receives RESULT_OK, or the lateinit read throws.
     */
    lateinit var appPreferenceManager: AppPreferenceManager

    /**
     * Passed to OnboardingScreen as the callback; any code other than RESULT_OK is returned
     * without touching preferences.
     */
    private fun setActivityResult(i: Int) {
        if (i == Activity.RESULT_OK) {
            appPreferenceManager.setDttvOnboardingStatus(true)
        }
        setResult(i, Intent())
        this@DTTVOnboardingActivityV2.finish()
    }

    // Large screens follow the sensor; smaller ones stay in portrait.
    private fun applyOrientation() {
        // The boundary is inclusive: 600dp gets full sensor rotation, 599dp is locked to portrait.
        requestedOrientation = if (resources.configuration.smallestScreenWidthDp >= 600) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)
        // Re-evaluated because the smallest width can differ after a configuration change, such as
        // a window resize.
        applyOrientation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        applyOrientation()
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContent {
            val state = calculateWindowSize(this@DTTVOnboardingActivityV2)
            BaseComposeActivity {
                OnboardingScreen(state, ::setActivityResult)
            }
        }
    }
}
