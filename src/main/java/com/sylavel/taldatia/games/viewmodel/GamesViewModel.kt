/*
 * Gates the games section behind a subscription check and fills its menu from the local config. A
 * VerifyGamesAccess event runs the check on the IO dispatcher. If the check fails, a
 * UserHasNotAccess effect is emitted; if it passes, the config stream is collected and its games
 * section becomes menu items in the UI state. An OnBreachScreenLoaded event records a
 * breach-screen page view and then emits a NoneAccess effect.
 */
package com.sylavel.taldatia.games.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.access.AccessState
import app.access.BreachEvent
import app.access.GamesUiState
import bridge.RequestHandler
import bridge.StreamBridge
import bridge.delete
import bridge.query
import com.sylavel.taldatia.common.viewmodel.EffectViewModel
import com.sylavel.taldatia.games.R
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import gamecards.GamesCardUIModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import selritia.menu.SectionMapperKt
import tracking.TrackingContextV2
import tracking.EventType
import tracking.PageViewType
import trackingdata.TrackingData
import pageview.PageViewEvent
import analytics.UrlBuilder
import trackinghelper.getOmConfig
import trackinghelper.streamTypeFor

/**
 * The view model keeps no mutable fields of its own; all screen data lives in the state and
 * effects handled by EffectViewModel.
 */
class GamesViewModel(
    private val applicationContext: Context,
    private val trackingContext: TrackingContextV2,
    private val localConfigDataStorage: StreamBridge,
    private val subscriptionRepository: RequestHandler
) : EffectViewModel<BreachEvent, GamesUiState, AccessState>() {

    /**
     * Observes the local config
     */
    private fun observeConfig() {
        viewModelScope.launch {
            // Collection runs on IO for as long as viewModelScope lives, and each emission is
            // passed to applyConfig, which switches back to Main before touching state.
            withContext(Dispatchers.IO) {
                localConfigDataStorage.observe(FirebaseConfig::class.java).collect {
                    // An emission that is not a FirebaseConfig becomes null through the safe cast,
                    // so applyConfig leaves the state unchanged.
                    applyConfig(config = it as? FirebaseConfig)
                }
            }
        }
    }

    /**
     * Tracks page views for breach screen
     */
    private fun trackBreachPageView() {
        //page name of the breach screen
        val pageName = UrlBuilder.buildUrl(
            applicationContext.getString(R.string.analytics_brand_name),
            "games", "breach_screen"
        )

        //om config
        val omConfig = getOmConfig()

        //stream type
        val streamType = streamTypeFor("PREMIUM")

        //create tracking event
        val trackingData = TrackingData(
            pageViewType = PageViewType.MOBILE_PAGE_VIEW.value,
            pageType = "breach_screen",
            pageName = pageName,
            screenName = pageName,
            eventType = EventType.BREACH_PAGE_VIEW.value,
            section = "games",
            streamType = streamType,
            omConfig = omConfig
        )

        //handover event to tracker
        trackingContext.trackEvent(PageViewEvent(trackingData))
    }

    /**
     * Applies the config settings to the ui state
     *
     * @param config the app configuration
     */
    private fun applyConfig(config: FirebaseConfig?) {

        //main context
        viewModelScope.launch(Dispatchers.Main) {

            //check if config is not null
            config?.games?.let { gamesMenu ->
                SectionMapperKt.toMenuItems(gamesMenu)?.let { menuItemModels ->
                    setState { GamesUiState.`copy$default`(this, menuItemModels, false, false, 6, null) }
                }
            }
        }
    }

    /**
     * Checks if subscribed to premium
     */
    private fun checkPremiumAccess() {
        viewModelScope.launch {
            // The repository calls run off the main thread; query() is only reached when delete()
            // returns false because || short-circuits, and either returning true counts as access.
            withContext(Dispatchers.IO) {

                //does the user have a valid subscription
                val userIsValid = subscriptionRepository.delete() || subscriptionRepository.query()

                //report missing access or observe local config storage
                withContext(Dispatchers.Main) {
                    when (userIsValid) {
                        // Without access the config is never observed, so the menu stays the empty
                        // list from the initial state.
                        false -> setEffect { AccessState.UserHasNotAccess.copy }
                        // Only a valid subscription starts config collection, so menu items appear
                        // for subscribed users alone.
                        true -> observeConfig()
                    }
                }
            }
        }
    }

    /**
     * Starts with an empty menu list and both boolean flags false.
     */
    override fun createInitialState(): GamesUiState = GamesUiState(emptyList<GamesCardUIModel>(), false, false)

    override fun handleEvent(event: BreachEvent) {
        when (event) {

            is BreachEvent.VerifyGamesAccess -> {
                checkPremiumAccess()
            }

            is BreachEvent.OnBreachScreenLoaded -> {
                // The page name joins the brand string with "games" and "breach_screen" and is
                // reused as the screen name in the tracking data.
                trackBreachPageView()
                setEffect { AccessState.NoneAccess.copy }
            }
        }
    }
}
