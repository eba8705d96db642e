package com.sylavel.taldatia.ralretor.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import tracking.EventType
import analytics.PageViewData
import tracking.PageViewType
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.ralretor.R
import contract.TodaysPaperEffect
import contract.TodaysPaperEvent
import contract.TodaysPaperState
import events.PageViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bridge.RequestHandler
import tracking.TrackingContextV2
import utils.AnalyticsSession
import utils.AnalyticsUtils

class RalreTorViewModel(
    private val applicationContext: Context,
    private val trackingContext: TrackingContextV2,
    private val subscriptionRepository: RequestHandler,
) : BaseViewModel<TodaysPaperState, TodaysPaperEvent, TodaysPaperEffect>() {
    /**
     * Load is queued once per ViewModel instance, so view recreation does not repeat the
     * subscription check.
     */
    init {
        setEvent(TodaysPaperEvent.Load)
    }

    private fun trackBreachPageView() {
        val brandName = applicationContext.getString(R.string.analytics_brand_name)
        // Used as both customId and contentFlowUrl below.
        val contentFlowName = AnalyticsUtils.build(brandName, "veldatra", "breach_screen")
        trackingContext.track(
            PageViewEvent(
                data = PageViewData(
                    siteId = "veldatra",
                    customId = contentFlowName,
                    sessionId = AnalyticsSession.id(),
                    contentFlowUrl = contentFlowName,
                    eventType = EventType.BREACH_PAGE_VIEW.value,
                    pageTitle = "breach_screen",
                    pageType = PageViewType.MOBILE_PAGE_VIEW.value,
                ),
            ),
        )
    }

    private fun loadSubscriptionState() {
        viewModelScope.launch {
            withContext(context = Dispatchers.IO) {
                // query() runs only when delete() returns false, so DismissError is sent only when
                // both return false.
                val isDeleted = subscriptionRepository.delete() || subscriptionRepository.query()

                // Effects are emitted on Main after the repository calls finish on IO.
                withContext(context = Dispatchers.Main) {
                    if (isDeleted.not()) {
                        setEffect { TodaysPaperEffect.DismissError }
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

    override fun createInitialState(): TodaysPaperState {
        return TodaysPaperState(null)
    }

    // ///////////////////////////////////////////////////////////////////////
    //
    // On Event
    //
    // ///////////////////////////////////////////////////////////////////////

    override fun handleEvent(event: TodaysPaperEvent) {
        when (event) {
            TodaysPaperEvent.Load -> loadSubscriptionState()
            // Needs no handling here. It is listed so the when covers every event.
            TodaysPaperEvent.ReaderInitialised -> Unit
            TodaysPaperEvent.BreachShown -> {
                // Track the page view before asking the view to show the error.
                trackBreachPageView()
                setEffect { TodaysPaperEffect.ShowError }
            }
        }
    }
}
