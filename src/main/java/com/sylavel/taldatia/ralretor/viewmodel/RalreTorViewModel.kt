/*
 * Checks the subscription state when created and emits a navigation effect to the breach page if
 * both repository calls return false. When the breach page is reported open, it records an
 * analytics page view and emits a toast effect. Events arrive through handleEvent, and effects
 * leave through setEffect from the EffectViewModel base.
 */
package com.sylavel.taldatia.ralretor.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import tracking.EventType
import tracking.PageViewType
import com.sylavel.taldatia.common.viewmodel.EffectViewModel
import com.sylavel.taldatia.ralretor.R
import pageview.PageViewEvent
import trackingdata.TrackingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bridge.RequestHandler
import bridge.delete
import bridge.query
import tracking.TrackingContextV2
import analytics.SessionTracker
import analytics.UrlBuilder

class RalreTorViewModel(
    private val applicationContext: Context,
    private val trackingContext: TrackingContextV2,
    private val subscriptionRepository: RequestHandler,
) : EffectViewModel<RalreTorEvent, RalreTorUiState, RalreTorEffect>() {
    /**
     * Load is sent at construction, so the subscription check runs once for each view model
     * instance.
     */
    init {
        setEvent(RalreTorEvent.Load)
    }

    private fun trackBreachPageView() {
        val brandName = applicationContext.getString(R.string.analytics_brand_name)
        // The same built value is used as both the page name and the URL of the tracked view.
        val contentFlowName = UrlBuilder.buildUrl(brandName, "veldatra", "breach_screen")
        trackingContext.track(
            PageViewEvent(
                data = TrackingData(
                    section = "veldatra",
                    pageName = contentFlowName,
                    sessionId = SessionTracker.id(),
                    url = contentFlowName,
                    eventType = EventType.BREACH_PAGE_VIEW.value,
                    pageType = "breach_screen",
                    pageViewType = PageViewType.MOBILE_PAGE_VIEW.value,
                ),
            ),
        )
    }

    private fun loadSubscriptionState() {
        viewModelScope.launch {
            // Repository calls run on the IO dispatcher, and the effect is sent back on Main.
            withContext(context = Dispatchers.IO) {
                // query() runs only when delete() returns false, so NavigateToBreachPage is sent only when
                // both return false.
                val isDeleted = subscriptionRepository.delete() || subscriptionRepository.query()

                withContext(context = Dispatchers.Main) {
                    if (isDeleted.not()) {
                        setEffect { RalreTorEffect.NavigateToBreachPage }
                    }
                }
            }
        }
    }

    // ///////////////////////////////////////////////////////////////////////
    //
    // InitialState
    //
    // ///////////////////////////////////////////////////////////////////////

    override fun createInitialState(): RalreTorUiState {
        // The state starts with null as its only value.
        return RalreTorUiState(null)
    }

    // ///////////////////////////////////////////////////////////////////////
    //
    // On Event
    //
    // ///////////////////////////////////////////////////////////////////////

    override fun handleEvent(event: RalreTorEvent) {
        when (event) {
            RalreTorEvent.Load -> loadSubscriptionState()
            // No work is done here. The fragment sends this event from the block it hands to the
            // reader fragment.
            RalreTorEvent.ReaderInitialised -> Unit
            RalreTorEvent.BreachPageOpened -> {
                // The page view is tracked before the toast effect is emitted.
                trackBreachPageView()
                setEffect { RalreTorEffect.ShowToast }
            }
        }
    }
}
