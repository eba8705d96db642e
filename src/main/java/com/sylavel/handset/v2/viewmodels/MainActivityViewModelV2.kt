/*
 * Holds main-screen state for the bottom navigation by turning bottom-nav clicks and other actions
 * into analytics calls, a discover banner and UI-state flag changes. It also exposes deep-link and
 * badge results as state flows. Callers feed events through onUiEvent and Uri values through
 * onDeepLink, then observe uiStateFlow, snackbarMessageFlow, deepLinkFlow and renderState. The
 * DtTv badge is set from two places, the preference flow collected in init and the
 * FetchDttvUpdateBadge action, and both go through showNewLabel. clearDeepLink resets the
 * deep-link flow to Close once an event has been handled.
 */
package com.sylavel.handset.v2.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.taldatia.navigation.BottomNavItem
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.DebugLog
import app.priteren.state.DttvAction
import app.priteren.state.UiState
import app.viewmodel.PathKeywordMatcher
import navigation.NavigationEvent
import topics.BadgedDestination
import preferences.BannerPreferenceManager
import preferences.RenderPreferenceManager
import snackbaraction.SnackbarAction
import snackbarmodel.SnackbarData
import snackbarmodel.SnackbarType
import snackbarstate.SnackbarStateManager
import tracking.TrackingContextV2

class MainActivityViewModelV2(
    renderPreferenceManager: RenderPreferenceManager,
    private val preferenceManager: BannerPreferenceManager,
    trackingContextV2: TrackingContextV2,
    val snackbarStateManager: SnackbarStateManager,
    private val appPreferenceManager: AppPreferenceManager,
    private val app: Application
) : ViewModel() {

    private val trackingContext = trackingContextV2

    /**
     * Starts with no snackbar data and the second flag false; only the onboarding-cancelled and
     * reset actions change that flag.
     */
    private val uiState = MutableStateFlow(UiState(null, false))
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Carries the DtTv badge label set by showNewLabel, not banner text, and is null until the
     * first emission.
     */
    private val snackbarMessage = MutableStateFlow<BadgedDestination?>(null)
    val snackbarMessageFlow = snackbarMessage.asStateFlow()

    /**
     * Shares the render preference lazily, so collection starts with the first subscriber; 1f is
     * the value until the preference flow emits.
     */
    val renderState = renderPreferenceManager.renderFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, 1f)

    /**
     * Close means no pending deep link; onDeepLink sets OpenScheme and clearDeepLink resets it.
     */
    private var deepLinkState = MutableStateFlow<NavigationEvent>(NavigationEvent.Close)
    val deepLinkFlow = deepLinkState.asStateFlow()

    /**
     * The conditions compare two fixed literals, so with these strings slot two is MyNews and slot
     * four is Games.
     */
    val tabs = listOf(
        BottomNavItem.TopStories.INSTANCE,
        if ("couriermail".equals("twt", ignoreCase = true))
            BottomNavItem.Topics.INSTANCE
        else BottomNavItem.MyNews.INSTANCE,
        BottomNavItem.RalreTor.INSTANCE,
        if ("couriermail".equals("thedailytelegraph", ignoreCase = true))
            BottomNavItem.DtTv.INSTANCE
        else
            BottomNavItem.Games.INSTANCE,
        BottomNavItem.Menu.INSTANCE
    )

    init {
        // Runs for the view model's lifetime and recomputes the badge each time the stored
        // must-watch JSON changes.
        viewModelScope.launch {
            appPreferenceManager.dttvMustWatchVideosFlow.collect { mustWatchJson ->
                showNewLabel(mustWatchJson.isNotEmpty())
            }
        }
    }

    private fun showDiscoverBanner(isTablet: Boolean, isTopStories: Boolean) {
        // All three must hold: phone layout, a banner pending per preferences, and the top-stories
        // route.
        if (!isTablet && shouldShowDiscoverBanner() && isTopStories) {
            DebugLog.log("show discover new recipe banner")
            DebugLog.log("snackbarStateManager: ${snackbarStateManager.hashCode()}")
            snackbarStateManager.show(buildDiscoverBanner())
            // Recorded right after showing, so the preference reflects that the banner was
            // displayed.
            preferenceManager.markDiscoverBannerShown(true)
        }
    }

    /**
     * The same button text is passed both as the SnackbarData action text and as the
     * SnackbarAction label.
     */
    private fun buildDiscoverBanner(): SnackbarData {
        val buttonText = "View now"
        val action = SnackbarAction(
            label = buttonText,
            withDismissAction = true,
            actionIconRes = R.drawable.ic_close
        )

        return SnackbarData(
            true,
            "Discover our new recipes",
            true,
            buttonText,
            SnackbarType.Info,
            action
        )
    }

    private fun shouldShowDiscoverBanner(): Boolean {
        return preferenceManager.isDiscoverBannerPending()
    }

    fun onUiEvent(uiEvent: DttvAction) {
        if (uiEvent is DttvAction.OnBottomNavItemClick) {

            // The route match ignores case, so "TOP_STORIES_ROUTE" also counts as top stories.
            showDiscoverBanner(
                uiEvent.isTablet,
                "top_stories_route".equals(uiEvent.route, ignoreCase = true)
            )

            // The slot is one-based: a click on index 0 is reported as target slot 1.
            AnalyticsHelper.trackBottomNavClick(
                tc = trackingContext,
                masterhead = uiEvent.masthead,
                who = uiEvent.source,
                where = uiEvent.destination,
                targetSlot = uiEvent.index + 1
            )

            // Home clicks are tracked only as nav clicks, with no page view.
            if (!"home".equals(uiEvent.destination, ignoreCase = true)) {
                // Example: "dttv" gives vertical "dttvnav" and ad vertical "home"; "mynews" or
                // "menu" give a null vertical but keep the destination as ad vertical; any other
                // destination is used for both.
                val vertical = when {
                    "dttv".equals(uiEvent.destination, ignoreCase = true) -> "dttvnav"
                    "mynews".equals(uiEvent.destination, ignoreCase = true)
                            || "menu".equals(uiEvent.destination, ignoreCase = true) -> null
                    else -> uiEvent.destination
                }

                val verticalAd = if (!"dttv".equals(uiEvent.destination, ignoreCase = true))
                    uiEvent.destination
                else
                    "home"
                AnalyticsHelper.trackPageView(
                    tc = trackingContext,
                    map = app.getString(R.string.analytics_page_name_prefix),
                    section = "index",
                    verticalAd = verticalAd,
                    category = null,
                    story = null,
                    vertical = vertical
                )
            }
        }
        else if (uiEvent is DttvAction.OnDttvOnboardingCancelled) {
            // Keeps the snackbar data and sets the second UiState field to true; the reset action
            // below sets it back to false.
            uiState.update {
                it.copy(it.snackBarData, true)
            }
        }
        else if (uiEvent is DttvAction.ResetNavigateBackToTopStoryUiState) {
            uiState.update {
                it.copy(it.snackBarData, false)
            }
        }
        else if (uiEvent is DttvAction.FetchDttvUpdateBadge) {
            // Reads the stored value directly, refreshing the badge without waiting for the flow
            // collected in init.
            val mustWatchJson = appPreferenceManager.getDttvMustWatchVideos()

            showNewLabel(!mustWatchJson.isEmpty())
        }
    }

    fun onDeepLink(uri: Uri) {
        // A Uri whose path matches none of the keywords leaves deepLinkState untouched, so any
        // earlier event stays in place.
        if (isArticlePath(uri.path)) {
            // The last path segment is the content; a null or blank segment sets Close instead.
            val content = uri.lastPathSegment.takeUnless { it.isNullOrBlank() }
            if (content != null) {
                deepLinkState.value = NavigationEvent.OpenScheme(content)
                return
            }
            deepLinkState.value = NavigationEvent.Close
        }
    }

    /**
     * A null path is never an article; matching for each keyword is left to PathKeywordMatcher.
     */
    private fun isArticlePath(path: String?): Boolean =
        path != null && (PathKeywordMatcher.matchesKeywordPath(path, "news-story") ||
                PathKeywordMatcher.matchesKeywordPath(path, "image-gallery") ||
                PathKeywordMatcher.matchesKeywordPath(path, "video") ||
                PathKeywordMatcher.matchesKeywordPath(path, "live-coverage"))

    fun clearDeepLink() {
        deepLinkState.value = NavigationEvent.Close
    }

    private fun showNewLabel(mustWatchSeen: Boolean) {
        // Non-empty must-watch JSON maps to an empty label, and empty JSON maps to "New".
        snackbarMessage.value = BadgedDestination(BottomNavItem.DtTv.INSTANCE, if (mustWatchSeen) "" else "New")
    }
}
