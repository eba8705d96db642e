package com.sylavel.handset

import android.os.Bundle
import androidx.activity.viewModels
import app.fragments.OnboardingNotificationFragment
import app.fragments.OnboardingWelcomeFragment
import app.viewmodel.OnboardingScreen
import app.viewmodel.ScreenViewModel

/**
 * First-run onboarding: shows the page that ScreenViewModel selects, starting with the welcome
 * page. The notification page marks onboarding shown and hands on to the main screen.
 */
class OnboardingActivity : OnboardingActivityBase() {

    private val viewModel: ScreenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.screen.observe(this) { screen -> showPage(screen as OnboardingScreen) }
        if (savedInstanceState == null) viewModel.selectScreen(OnboardingScreen.WELCOME)
    }

    /** Called by the welcome page's button. */
    fun onGetStarted() {
        viewModel.selectScreen(OnboardingScreen.NOTIFICATION)
    }

    /** This version has no subscription-feature page; that choice shows the welcome page. */
    private fun showPage(screen: OnboardingScreen) {
        val page = when (screen) {
            OnboardingScreen.NOTIFICATION -> OnboardingNotificationFragment()
            else -> OnboardingWelcomeFragment.newInstance(true)
        }
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commit()
    }
}
