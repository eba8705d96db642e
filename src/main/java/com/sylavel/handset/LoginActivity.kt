/*
 * Runs sign-in as soon as the activity is created and closes it once an outcome arrives. onCreate
 * reads the sign-up flag and hint extras. It then starts two collectors: observeLoginState, which
 * follows the view model's state, and a coroutine that collects the flow from the repository's
 * login call directly. On success, both paths set RESULT_OK, mark the user as logged in, save a
 * copy of the credentials through MenuLoader, and send login and contact-key analytics events
 * carrying the new and old keys. Only the view-model path may ask for device credential
 * confirmation, in which case onActivityResult closes the activity; errors show a toast and
 * finish.
 */
package com.sylavel.handset

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.auth0.android.result.Credentials
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.ArticleShareHelper
import com.sylavel.handset.viewmodel.LoginActivityViewModel
import config.ConfigManager
import kotlinx.coroutines.launch
import logging.DebugLog
import analytics.AnalyticsMapper
import auth.LoginState
import storage.MenuLoader
import tracking.TrackingContextV2
import java.lang.ref.WeakReference

/**
 * Activity handling user authentication and the login flow.
 *
 * Key responsibilities:
 * - Starts the login through the view model and the login repository
 * - Persists user credentials after a successful login
 * - Handles analytics tracking for login events
 */
internal class LoginActivity : LoginActivityBase() {

    /**
     * Intent extra keys read in onCreate; a caller puts them on the intent that launches this
     * activity.
     */
    companion object Companion {
        /**
         * Boolean extra; when it is absent, signUpMode stays false.
         */
        const val KEY_AUTH_MODE_SIGN_UP = "key_auth_mode_sign_up"
        /**
         * String extra; when it is absent, authHint is null and is passed as null to both login
         * calls.
         */
        const val KEY_AUTH_HINT = "key_auth_hint"
    }

    /**
     * Assigned in onCreate via ViewModelProvider, so nothing may touch it earlier; it also
     * supplies authenticationApiHelper and the login repository.
     */
    private lateinit var authDemoActivityViewModel: LoginActivityViewModel
    /**
     * Set once in onCreate and reused when an InvalidState retries the login.
     */
    private var signUpMode = false
    private var authHint: String? = null
    /**
     * Bound in onCreate; only the view-model path shows or hides it (visible on Loading, gone on
     * Success, Error and Finished).
     */
    private lateinit var loadingBar: ProgressBar
    /**
     * sendConnectCompleteTracking reads this, so it must be assigned before any Success is
     * handled; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trackingContextV2: TrackingContextV2

    /**
     * Records the "connectcomplete" page under settings/index with the localized name prefix; both
     * success paths call it after the toast.
     */
    private fun sendConnectCompleteTracking() {
        AnalyticsHelper.trackPage(
            trackingContextV2,
            "settings",
            "index",
            "connectcomplete",
            getString(R.string.analytics_page_name_prefix)
        )
    }

    private fun observeLoginState() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and begins again on
            // the next start, so the when block can see the same state twice if the flow replays
            // it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                authDemoActivityViewModel.state.collect { state ->
                    when (state) {
                        is LoginState.Loading -> {
                            loadingBar.visibility = View.VISIBLE
                        }

                        is LoginState.Success -> {
                            loadingBar.visibility = View.GONE
                            setResult(RESULT_OK)
                            ArticleShareHelper.setLoggedIn(this@LoginActivity, true)
                            ArticleShareHelper.setSignedIn(true)
                            // Each token field is copied into a new Credentials object below; that
                            // same copy is saved and then handed to the device credential prompt.
                            val credentials=state.credentials
                            AnalyticsManager.getInstance().trackEvent(
                                applicationContext,
                                getString(R.string.analytics_brand_name),
                                getString(R.string.analytics_site_name),
                                AnalyticsMapper.SavedArticleEvent.USER_LOGGED_IN.value,
                                null,
                                null, null
                            )
                            val map = hashMapOf<String, String>()
                            var savecredentials = Credentials(
                                idToken =credentials.idToken,
                                accessToken = credentials.accessToken,
                                type = credentials.type,
                                refreshToken =credentials.refreshToken,
                                expiresAt = credentials.expiresAt,
                                scope = credentials.scope)
                            MenuLoader(this@LoginActivity).saveCredentials(
                                savecredentials
                            )
                            // syncThinkId is called before the profile is read for the contact
                            // key.
                            authDemoActivityViewModel.syncThinkId()
                            val contactKey =
                                authDemoActivityViewModel.authenticationApiHelper.getUserProfile().contactKey
                            // A null contact key leaves "new_key" out of the map, but "old_key" is
                            // still added, so the event always carries at least one entry.
                            contactKey?.let {
                                map.put("new_key", it)
                            }
                            val deafultContactKey =
                                AppPreferences.fetchDefaultContactKey(this@LoginActivity)
                            map.put("old_key", deafultContactKey)
                            AnalyticsManager.getInstance().trackEvent(
                                this@LoginActivity,
                                getString(R.string.analytics_brand_name),
                                getString(R.string.analytics_site_name),
                                AnalyticsMapper.SavedArticleEvent.CONTACT_KEY_UPDATE.value,
                                null,
                                null, map
                            )
                            // Once the prompt is launched, onActivityResult finishes the activity
                            // when the prompt answers.
                            val promptShown = showDeviceCredentialPrompt(savecredentials)
                            // The toast and page tracking run whether or not the prompt appeared;
                            // the activity stays open only while the prompt is pending.
                            displayToast("Logged In Successfully")
                            sendConnectCompleteTracking()
                            if (!promptShown) finish()
                        }

                        is LoginState.Error -> {
                            loadingBar.visibility = View.GONE
                            // Finishes without calling setResult, so the caller receives the
                            // activity's default result, RESULT_CANCELED.
                            displayToast(state.message)
                            finish()
                        }

                        is LoginState.InvalidState -> {
                            // Requests login again with the same mode and hint; this block has no
                            // retry limit, so each new InvalidState triggers another attempt.
                            DebugLog.log("invalid state error, retry with login")
                            authDemoActivityViewModel.login(WeakReference(this@LoginActivity), signUpMode, authHint)
                        }

                        is LoginState.Finished -> {
                            // Finished only hides the progress bar and leaves the activity open.
                            loadingBar.visibility = View.GONE
                        }

                        is LoginState.Idle -> Unit

                    }
                }
            }
        }
    }

    /**
     * Returns true only when the preference is on, credentials is non-null, the device has a lock
     * and keyguard returns an intent. For example, with the preference on but no screen lock it
     * returns false and the caller finishes at once.
     */
    private fun showDeviceCredentialPrompt(credentials: Credentials?): Boolean {
        val shouldShow =
            AppPreferences.isDeviceCredentialEnabled(applicationContext) && credentials != null
        if (!shouldShow) return false
        // The service is cast to a nullable type, so every check below treats a missing manager as
        // "no lock" through == true.
        val keyguardManager = (getSystemService(Context.KEYGUARD_SERVICE)) as KeyguardManager?
        val isDeviceSecure = keyguardManager?.isDeviceSecure == true
        val isKeyguardSecure = keyguardManager?.isKeyguardSecure == true
        // Either flag alone is enough to try the prompt.
        val hasLock = isDeviceSecure || isKeyguardSecure
        if (hasLock) {
            // Null title and description let the system use its default text; the intent can still
            // be null, which falls through to return false.
            val intent = keyguardManager?.createConfirmDeviceCredentialIntent(null, null)
            if (intent != null) {
                // Request code 11 must match the check in onActivityResult, which finishes the
                // activity.
                startActivityForResult(intent, 11)
                return true
            }
        }
        return false
    }

    private fun displayToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any answer to the prompt, confirmed or cancelled, clears the required flag and finishes,
        // because resultCode is not checked.
        if (requestCode == 11) {
            AppPreferences.setDeviceCredentialRequired(applicationContext, false)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        loadingBar = requireViewById<ProgressBar>(R.id.loadingProgress)
        // A missing extra or a missing intent yields false.
        signUpMode = this?.intent?.getBooleanExtra(KEY_AUTH_MODE_SIGN_UP, false) ?: false
        authHint = this?.intent?.getStringExtra(KEY_AUTH_HINT)

        // The same view model instance survives configuration changes, but onCreate runs again on
        // recreation and calls login again.
        authDemoActivityViewModel = ViewModelProvider(this)[LoginActivityViewModel::class.java]
        val loginRepository = authDemoActivityViewModel.authenticationApiHelper.getLoginRepository()
        // The state collector is set up before login is requested.
        observeLoginState()
        authDemoActivityViewModel.login(
            WeakReference(this),
            signUpMode = signUpMode,
            hint = authHint
        )

        // Launched directly in lifecycleScope without repeatOnLifecycle, so this collector keeps
        // running while the activity is stopped, until it is destroyed.
        lifecycleScope.launch {
            loginRepository.login(
                this@LoginActivity,
                signUpMode = signUpMode,
                hint = authHint
            ).collect { state ->
                when (state) {
                    // Loading needs no handling in this flow
                    is LoginState.Loading -> Unit
                    is LoginState.Success -> {
                        // Unlike the view-model path, this success does not change loadingBar,
                        // call syncThinkId or offer the device prompt, and it reads the contact
                        // key from ConfigManager.
                        val credentials = state.credentials
                        setResult(RESULT_OK)
                        ArticleShareHelper.setLoggedIn(this@LoginActivity, true)
                        ArticleShareHelper.setSignedIn(true)
                        AnalyticsManager.getInstance().trackEvent(
                            applicationContext,
                            getString(R.string.analytics_brand_name),
                            getString(R.string.analytics_site_name),
                            AnalyticsMapper.SavedArticleEvent.USER_LOGGED_IN.value,
                            null,
                            null, null
                        )
                        val map = hashMapOf<String, String>()
                        MenuLoader(this@LoginActivity).saveCredentials(
                            Credentials(
                                idToken = credentials.idToken,
                                accessToken = credentials.accessToken,
                                type = credentials.type,
                                refreshToken = credentials.refreshToken,
                                expiresAt = credentials.expiresAt,
                                scope = credentials.scope
                            )
                        )
                        val contactKey =
                            ConfigManager.getInstance(this@LoginActivity).contactKey
                        contactKey?.let {
                            map.put("new_key", it)
                        }
                        val deafultContactKey =
                            AppPreferences.fetchDefaultContactKey(this@LoginActivity)
                        map.put("old_key", deafultContactKey)
                        AnalyticsManager.getInstance().trackEvent(
                            this@LoginActivity,
                            getString(R.string.analytics_brand_name),
                            getString(R.string.analytics_site_name),
                            AnalyticsMapper.SavedArticleEvent.CONTACT_KEY_UPDATE.value,
                            null,
                            null, map
                        )

                        displayToast("Logged In Successfully")
                        sendConnectCompleteTracking()
                        // This path always finishes right after success.
                        finish()
                    }
                    is LoginState.Error -> {
                        displayToast(state.message)
                        finish()
                    }
                    else -> {
                        // Every other state (InvalidState, Finished, Idle) shows a generic toast
                        // and closes, so an Idle emission from this flow ends the activity.
                        displayToast("Something went wrong")
                        finish()
                    }
                }
            }
        }
    }

}
