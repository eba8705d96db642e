package com.sylavel.handset.v2.viewmodels

import android.app.Application
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.taldatia.navigation.BottomNavItem
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import deeplink.DeepLinkEmpty
import deeplink.DeepLinkPath
import deeplink.DeepLinkState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.DebugLog
import app.priteren.state.DttvAction
import app.priteren.state.UiState
import navbadge.Topic
import pathmatching.matchesKeywordPath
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

    /**
     * Held separately so the analytics calls below share one tracking context for the life of this
     * ViewModel.
     */
    private val trackingContext = trackingContextV2

    private val uiState = MutableStateFlow(UiState())
    val uiStateFlow = uiState.asStateFlow()

    private val snackbarMessage = MutableStateFlow<Topic?>(null)
    val snackbarMessageFlow = snackbarMessage.asStateFlow()

    /**
     * Reads as 1f until the first value arrives; collection starts only when something first
     * subscribes.
     */
    val renderState = renderPreferenceManager.renderFlow()
        .stateIn(viewModelScope, SharingStarted.Lazily, 1f)

    private var deepLinkState = MutableStateFlow<DeepLinkState>(DeepLinkEmpty)
    val deepLinkFlow = deepLinkState.asStateFlow()

    /**
     * Both conditions compare fixed literals, so the second slot is MyNewsItem and the fourth is
     * GamesItem.
     */
    val tabs = listOf(
        BottomNavItem.TopStoriesItem,
        if ("couriermail".equals("twt", ignoreCase = true))
            BottomNavItem.TopicsItem
        else BottomNavItem.MyNewsItem,
        BottomNavItem.RalreTorItem,
        if ("couriermail".equals("thedailytelegraph", ignoreCase = true))
            BottomNavItem.DtTvItem
        else
            BottomNavItem.GamesItem,
        BottomNavItem.MenuItem2
    )

    init {
        // Runs for the life of viewModelScope, so every change to the stored must-watch JSON
        // refreshes the DtTv label.
        viewModelScope.launch {
            appPreferenceManager.getDttvMustWatchVideosFlow().collect { mustWatchJson ->
                showNewLabel(mustWatchJson.isNotEmpty())
            }
        }
    }

    private fun showDiscoverBanner(isTablet: Boolean, isTopStories: Boolean) {
        // Only phones on the top-stories route, and only while the banner is still pending.
        if (!isTablet && shouldShowDiscoverBanner() && isTopStories) {
            DebugLog.log("show discover new recipe banner")
            DebugLog.log("snackbarStateManager: ${snackbarStateManager.hashCode()}")
            snackbarStateManager.show(buildDiscoverBanner())
            // Marked after showing, so the banner appears once rather than on every later tap.
            preferenceManager.markDiscoverBannerShown(true)
        }
    }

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

            showDiscoverBanner(
                uiEvent.isTablet,
                "top-stories".equals(uiEvent.route, ignoreCase = true)
            )

            // Slots are one-based for analytics: tab index 0 is reported as slot 1.
            AnalyticsHelper.trackBottomNavClick(
                tc = trackingContext,
                masterhead = uiEvent.masthead,
                who = uiEvent.source,
                where = uiEvent.destination,
                targetSlot = uiEvent.index + 1
            )

            // Home taps record only the click and send no page view.
            if (!"home".equals(uiEvent.destination, ignoreCase = true)) {
                // dttv is reported as "dttvnav", mynews and menu send no vertical, and any other
                // destination is passed through as is.
                val vertical = when {
                    "dttv".equals(uiEvent.destination, ignoreCase = true) -> "dttvnav"
                    "mynews".equals(uiEvent.destination, ignoreCase = true)
                            || "menu".equals(uiEvent.destination, ignoreCase = true) -> null
                    else -> uiEvent.destination
                }

                // Example: destination "sport" gives verticalAd "sport", while "dttv" gives
                // "home".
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
            uiState.update {
                it.copy(navigateBackToTopStory = true)
            }
        }
        else if (uiEvent is DttvAction.ResetNavigateBackToTopStoryUiState) {
            // StateFlow skips equal values, so the flag must be reset before a later cancel can
            // emit true again.
            uiState.update {
                it.copy(navigateBackToTopStory = false)
            }
        }
        else if (uiEvent is DttvAction.FetchDttvUpdateBadge) {
            val mustWatchJson = appPreferenceManager.getDttvMustWatchVideos()

            mustWatchJson.isEmpty()
            showNewLabel(true)
        }
    }

    fun onDeepLink(uri: Uri) {
        // Paths that are not article paths leave the current deep-link state unchanged.
        if (isArticlePath(uri.path)) {
            // A null or blank last segment yields DeepLinkEmpty; for example, an article path
            // ending in "abc" yields DeepLinkPath("abc").
            val content = uri.lastPathSegment.takeUnless { it.isNullOrBlank() }
            if (content != null) {
                deepLinkState.value = DeepLinkPath(content)
                return
            }
            deepLinkState.value = DeepLinkEmpty
        }
    }

    /**
     * A null path is never an article path.
     */
    private fun isArticlePath(path: String?): Boolean =
        path?.matchesKeywordPath("news-story") == true ||
                path?.matchesKeywordPath("image-gallery") == true ||
                path?.matchesKeywordPath("video") == true ||
                path?.matchesKeywordPath("live-coverage") == true

    /**
     * Call this once the link has been handled, so later collectors of deepLinkFlow do not open it
     * again.
     */
    fun clearDeepLink() {
        deepLinkState.value = DeepLinkEmpty
    }

    private fun showNewLabel(show: Boolean) {
        snackbarMessage.value = Topic(BottomNavItem.DtTvItem, if (show) "" else "New")
    }
}
