/*
 * Hosts the main Compose screen and connects it to MainActivityViewModelV2. Deep links from the
 * launch intent and from new intents go to the view model, and the events it sends back on
 * deepLinkFlow reach handleNavigationEvent. renderState feeds the brightness held in
 * navigationState, and both flows are collected only while the activity is at least STARTED. The
 * broadcast receiver is registered in onCreate and unregistered in onDestroy, and the network
 * listener is switched on in onResume and off in onPause. The DTTV onboarding activity is started
 * through resultLauncher, and a cancelled result goes back to the view model as an action.
 */
package com.sylavel.handset.v2

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import state.NavigationState
import app.priteren.state.DttvAction
import app.navigation.TaldaTiaMainScreenKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.ui.article.ArticleActionDialog
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.ArticleShareHelper
import com.sylavel.handset.utils.AppScaffold
import com.sylavel.handset.utils.NielsenHelper
import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2
import com.sylavel.taldatia.dttv.screen.onboarding.DTTVOnboardingActivityV2
import navigation.NavigationEvent
import deeplink.SchemeLauncher
import appstate.AppState
import taldatia.theme.TaldaTiaTheme
import t60.p_2
import navhost.rememberNavHostState
import network.NetworkStateListener
import ralretor.RalreTorBroadcast
import tracking.TrackingContextV2
import logging.DebugLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivityV2 : NavigationActivityBase() {

    private val viewModel: MainActivityViewModelV2 by viewModels()

    /**
     * This is registered as a field initializer so it exists before the activity reaches STARTED,
     * as registerForActivityResult requires; each launch from displayDTTVOnboarding reports back
     * to handleActivityResult.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleActivityResult(it)
        }

    /**
     * Must be assigned before onCreate; otherwise the access throws, and
     * setRalreTorReceiverRegistered only logs the failure.
     */
    lateinit var ralreTorAnalyticsBroadCast: RalreTorBroadcast
    lateinit var trackingContextV2: TrackingContextV2

    /**
     * Both states are created once per activity instance and passed to AppScaffold;
     * navigationState.brightness is written by the renderState collector started in onCreate.
     */
    private val appState = AppState()
    private val navigationState = NavigationState()

    /**
     * Exceptions are caught in both directions, so a failed or uninitialized receiver does not
     * stop onCreate or onDestroy; registering logs the message, while unregistering prints the
     * stack trace.
     */
    private fun setRalreTorReceiverRegistered(register: Boolean) {
        try {
            if (register) ralreTorAnalyticsBroadCast.register(this) else ralreTorAnalyticsBroadCast.unregister(
                this
            )
        } catch (e: Exception) {
            if (register) {
                DebugLog.tag("MainActivityV2").log(
                    "Register today's paper broadcast receiver failed: %s", e.message
                )
            } else {
                e.printStackTrace()
            }

        }
    }

    private fun setNetworkListenerActive(isActive: Boolean) {
        // Errors from setActive are logged rather than thrown, so pausing and resuming carry on
        // even if the listener cannot be switched.
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                NetworkStateListener.setActive(
                    context = applicationContext, isActive = isActive
                )
            }.onFailure {
                DebugLog.error(it, "Failed to set up network state listener")
            }
        }
    }

    private fun displayDTTVOnboarding() {
        val intent = Intent(this, DTTVOnboardingActivityV2::class.java)
        resultLauncher.launch(intent)
    }

    /**
     * Only a cancelled onboarding is reported; any other result code, RESULT_OK included, is
     * ignored here.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == RESULT_CANCELED) {
            viewModel.onUiEvent(DttvAction.OnDttvOnboardingCancelled.INSTANCE)
        }
    }

    /**
     * Close and OpenScheme both end by calling viewModel.clearDeepLink(); all other event types do
     * nothing.
     */
    private fun handleNavigationEvent(navigationEvent: NavigationEvent) {
        when (navigationEvent) {
            is NavigationEvent.Close -> {
                viewModel.clearDeepLink()
            }

            is NavigationEvent.OpenScheme -> {
                // The path is opened against the app's own scheme read from resources, and only
                // then is the deep link cleared.
                SchemeLauncher.launch(
                    context = this,
                    path = navigationEvent.path,
                    appScheme = getString(R.string.app_scheme)
                )
                viewModel.clearDeepLink()
            }

            else -> {}
        }
    }

    private fun handleIntentData(intent: Intent) {
        val uri = intent.data
        // An intent with no data URI, such as a plain launcher start, leaves the view model
        // untouched.
        if (uri != null) {
            viewModel.onDeepLink(uri)
        }
    }


    /**
     * The main screen calls this through a function reference, and trackingContextV2 must already
     * be assigned or the lateinit access throws.
     */
    fun openArticleActionDialog(newsStory: NewsStory, selectedRoute: String) {
        ArticleActionDialog(
            this,
            newsStory,
            selectedRoute,
            trackingContextV2
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setRalreTorReceiverRegistered(true)
        // repeatOnLifecycle cancels both collectors when the activity drops below STARTED and
        // restarts them on the next start, so no events are handled while it is stopped.
        lifecycleScope.launch {
            // collect state and events while STARTED
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.renderState.collect { brightness ->
                        withContext(Dispatchers.Main) {
                            navigationState.brightness.value = brightness
                        }
                    }
                }
                launch {
                    viewModel.deepLinkFlow.collect(::handleNavigationEvent)
                }
            }
        }
        setContent {

            // navHostState is remembered across recompositions and handed to the main screen along
            // with the onboarding and article dialog callbacks.
            val navHostState = rememberNavHostState(this)
            AppScaffold(appState = appState, navigationState = navigationState) {
                // The Java composables take the composer and their changed and default masks: the
                // theme keeps its icon size, dark mode and spacing defaults (1|2|4), the main screen
                // remembers its own app state (16).
                TaldaTiaTheme.TaldaTiaTheme(null, false, null, p_2<Composer, Int, Unit> { composer, _ ->
                    TaldaTiaMainScreenKt.TaldaTiaMainScreen(
                        navHostState,
                        ::displayDTTVOnboarding,
                        ::openArticleActionDialog,
                        viewModel,
                        null,
                        composer,
                        0,
                        16
                    )
                }, currentComposer, 0, 1 or 2 or 4)
            }
        }
    }

    override fun onDestroy() {
        // Unregistering comes before super.onDestroy, so the receiver is released while the
        // activity is still the context it was registered with.
        setRalreTorReceiverRegistered(false)
        super.onDestroy()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When this activity is already running, a new intent's link is forwarded the same way
        // onPostCreate forwards the launch intent's link.
        handleIntentData(intent)
    }

    override fun onPause() {
        // The listener stays off while the activity is not in the foreground, and onResume turns
        // it back on.
        setNetworkListenerActive(false)
        super.onPause()
    }

    /**
     * Runs after onStart, so the deep link collector below is already active. On recreation the
     * launch intent's link was already handled, so it is skipped.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (savedInstanceState == null) {
            handleIntentData(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // On every resume the view model is asked to refresh the DTTV update badge, and an app
        // view is reported through NielsenHelper with the app id, app name and app info.
        viewModel.onUiEvent(DttvAction.FetchDttvUpdateBadge.INSTANCE)
        setNetworkListenerActive(true)
        NielsenHelper.getInstance(applicationContext).trackAppView(
            getString(R.string.appid),
            getString(com.sollario.readerui.R.string.app_name),
            ArticleShareHelper.getAppInfo(this)
        )
    }

    companion object
}
