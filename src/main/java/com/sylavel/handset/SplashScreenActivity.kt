/*
 * Starts the app: it asks the view model for the configs, shows their progress in three text
 * views, and then opens the next screen. The primary config must succeed first. On success it is
 * stored in the repository, which the loading observer checks before it goes on. Once loading
 * reports true with a config present, it asks for the what's-new status, syncs the id, and
 * replaces itself with either onboarding or the main shell. If the primary config fails, the error
 * text stays and no navigation happens.
 */
package com.sylavel.handset

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import apicall.ConfigResult
import app.melratia.MelraTiaRepository
import appconfig.AppConfigRepository
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.commonapi.model.whatsnew.WhatsNewStatusCheck
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.v2.MainActivityV2
import com.sylavel.handset.viewmodel.SplashViewModel
import kotlinx.coroutines.launch

/**
 * The launcher: loads the configs, the location and the what's-new status, then syncs the
 * user's contact key. It stays on its own screen once loaded.
 */
class SplashScreenActivity : SplashScreenActivityBase() {
    /**
     * Must be assigned before the first config result or loading value arrives; reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var logger: FirebaseCustomLogger
    lateinit var contentRepository: MelraTiaRepository
    lateinit var configRepository: AppConfigRepository

    /**
     * Scoped to this activity and kept across recreation, so its LiveData still hold the results
     * already loaded.
     */
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Throws IllegalArgumentException if activity_splash lacks the id.
        val status = ActivityCompat.requireViewById<TextView>(this, R.id.splash_status)
        val location = ActivityCompat.requireViewById<TextView>(this, R.id.splash_location)
        val whatsNew = ActivityCompat.requireViewById<TextView>(this, R.id.splash_whats_new)

        viewModel.primaryConfig.observe(this) { result ->
            if (result is ConfigResult.Success) {
                // Throws ClassCastException if the success value is not an AppConfig.
                val config = result.value as AppConfig
                // Set before anything else because the loading observer navigates only while this
                // is non-null.
                configRepository.appConfig = config
                ConfigRegistry.getInstance(this).register(config)
                viewModel.storeConfig(config)
            } else {
                logger.log("Config failed to load: $result")
                status.setText(R.string.splash_config_error)
            }
        }
        viewModel.secondaryConfig.observe(this) { result ->
            // The sections config is the site map the menu lists.
            if (result is ConfigResult.Success) AppPreferenceManager(this).setSiteMap(result.value.toString())
        }
        viewModel.quaternaryConfig.observe(this) { result ->
            if (result is ConfigResult.Success) {
                location.text = getString(R.string.splash_location, (result.value as LocationSection).name)
            }
        }
        // Every true value with a config present launches the sync and navigation again.
        viewModel.loading.observe(this) { loaded ->
            if (loaded && configRepository.appConfig != null) {
                status.setText(R.string.splash_ready)
                viewModel.loadWhatsNewStatus()
                // Tied to the activity's lifecycle, so destroying the activity during the sync
                // cancels the navigation as well.
                lifecycleScope.launch {
                    viewModel.syncThinkId()
                    // Onboarding once, then the main shell.
                    val next = if (AppPreferences.isOnboardingShown(this@SplashScreenActivity)) {
                        MainActivityV2::class.java
                    } else {
                        OnboardingActivity::class.java
                    }
                    startActivity(Intent(this@SplashScreenActivity, next))
                    // Removes the splash from the back stack, so Back from the next screen does
                    // not return here.
                    finish()
                }
            }
        }
        viewModel.whatsNewStatus.observe(this) { state ->
            if (state == WhatsNewStatusCheck.WHATS_NEW_AVAILABLE) whatsNew.setText(R.string.splash_whats_new)
        }
        // After recreation the retained view model's LiveData redeliver their last values to the
        // new observers, so nothing is requested twice.
        if (savedInstanceState == null) viewModel.loadConfigs()
    }
}
