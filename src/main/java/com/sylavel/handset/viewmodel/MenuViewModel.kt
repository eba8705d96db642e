package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsMapper
import appcore.AppInfo
import appcore.PreferenceManager
import appcore.Timestamp
import appcore.isStillValid
import authentication.ProfileHelper
import authevents.CommentsUserState
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.NielsenHelper
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import menuitems.MenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sectionutils.SectionUtils
import app.feed.AppConfigHelper

/**
 * Menu ViewModel.  Provides Sections and other Menu state.
 * Updates Sections when the user authenticates or the subscription status changes.
 */
class MenuViewModel(val application: Application,
                    private val appInfo: AppInfo,
                    preferenceManager: PreferenceManager,
                    private val torviTecAnalytics: TorviTecAnalytics,
                    private val helper: ProfileHelper) : ViewModel(), SubscriptionStatusListener {

    var selectedItem: MenuItem? = null
    var selectedIndex: Int? = null
    private var appConfig = ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as AppConfig

    private val exploreMenuState = MutableStateFlow(emptyList<Section>())
    val exploreMenu = exploreMenuState.asStateFlow()
    private val footerMenuState = MutableStateFlow(emptyList<Section>())
    val footerMenu = footerMenuState.asStateFlow()

    private val sectionsState = MutableStateFlow<List<Section>>(emptyList())
    val sections = sectionsState.asStateFlow()

    private val loggedInState = MutableStateFlow(false)
    val loggedIn = loggedInState.asStateFlow()

    init {
        // Registered here and unregistered in onCleared; both listeners must be removed there, or
        // they keep this ViewModel reachable after it is cleared.
        EventBus.getDefault().register(this)
        (application as? BaseApplication)?.receiptService?.addSubscriptionListener(this)
        // A zero or negative saved timestamp leaves loggedIn false; loggedIn is set only here, so
        // later auth events do not change it.
        if (preferenceManager.savedTimestamp() > 0) {
            loggedInState.value = isStillValid(Timestamp.fromMillis(preferenceManager.savedTimestamp()))
        }
    }

    private fun MutableList<Section>.filterSubscriberOnly(): MutableList<Section> {
        return filter {
            // Drops a section only when it is subscriber-only and the user is not a subscriber,
            // checked afresh on each call.
            !(it.showOnlyForSubscribers && !AdsUtils.isSubscriber(application))
        }.toMutableList()
    }

    fun List<Section>.filterLoggedInOnly(): List<Section> {
        // Drops logged-in-only sections while the user is not authenticated.
        return filter { !(it.showLoggedInOnly && !helper.authManager().isAuthenticated) }
    }

    private fun trackNavigation(section: Section, trackPage: Boolean) {
        val customDimensions = HashMap<String, String>()
        customDimensions[AnalyticsMapper.SavedArticleEvent.NAME.value] = section.title.lowercase(Locale.getDefault())
        AnalyticsManager.getInstance().trackEvent(application, application.getString(R.string.analytics_brand_name), application.getString(R.string.analytics_site_name), AnalyticsMapper.SavedArticleEvent.OPENED_NAVIGATION_ITEM.value, AnalyticsMapper.toAnalyticsSection(section), null, customDimensions)
        if (trackPage) {
            AnalyticsManager.getInstance().trackPageView(application, application.getString(R.string.analytics_brand_name), application.getString(R.string.analytics_site_name), application.getString(R.string.analytics_page_name_prefix), AnalyticsMapper.toAnalyticsSection(section), null)
        }
    }

    /**
     * Explore sections pass both filters, footer sections only the subscriber filter; a null
     * config list leaves that menu unchanged.
     */
    private fun loadMenus() {
        viewModelScope.launch {
            AppConfigHelper.getSiteMap(application)?.sections?.let { sections ->
                SectionUtils.prepareSections(sections)
                // prepareSections is applied before publishing, so collectors only see the
                // prepared list.
                sectionsState.value = sections
            }
            appConfig.newsSdk.exploreMenuSections?.let {
                exploreMenuState.value = it.filterSubscriberOnly().filterLoggedInOnly()
            }
            appConfig.newsSdk.footerMenuSections?.let {
                footerMenuState.value = it.filterSubscriberOnly()
            }
        }
    }

    @Subscribe
    fun onAuthEvent(event: CommentsUserState) {
        // Auth changes and subscription results both reload every menu.
        loadMenus()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        (application as? BaseApplication)?.receiptService?.removeSubscriptionListener(this)
    }

    override fun onSubscriptionResult(status: SubscriptionStatus) {
        loadMenus()
    }

    fun selectSection(section: Section) {
        val list = mutableListOf<Section>()
        list.addAll(appConfig.newsSdk.exploreMenuSections)
        list.addAll(appConfig.newsSdk.footerMenuSections)
        list.addAll(AppConfigHelper.getSiteMap(application)?.sections ?: emptyList())
        // Matched by slug across explore, footer and site-map sections; the page view is tracked
        // only for a section found in none of them.
        var found = list.find { it.slug == section.slug }
        trackNavigation(section, found == null)
        NielsenHelper.getInstance(application).trackSection(section.slug, application.getString(com.sollario.readerui.R.string.app_name), section.title)
    }

    companion object
}
