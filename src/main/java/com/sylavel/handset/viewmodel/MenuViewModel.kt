/*
 * Builds the navigation menu as three section lists: site map, explore and footer. Each list is
 * mapped to a StateFlow of MenuData. loadMenus fills the lists and is run again after every auth
 * event and every subscription result, so the visibility filters are checked against the current
 * state each time. selectSection sends analytics and Nielsen tracking for an opened section.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsMapper
import torvitec.common.AppInfo
import common.PreferenceManager
import auth.ProfileHelper
import events.CommentsUserState
import com.news.receipt.utils.SubscriptionStatus
import com.news.receipt.utils.SubscriptionStatusListener
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.commonui.models.MenuData
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.MenuItemType
import com.sylavel.handset.utils.NielsenHelper
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import sectionutils.SectionUtils
import app.feed.AppConfigHelper
import utils.StringHelper
import utils.TimeHelper

/**
 * Menu ViewModel.  Provides Sections and other Menu state.
 * Updates Sections when the user authenticates or the subscription status changes.
 */
class MenuViewModel(val application: Application,
                    private val appInfo: AppInfo,
                    preferenceManager: PreferenceManager,
                    private val torviTecAnalytics: TorviTecAnalytics,
                    private val helper: ProfileHelper) : ViewModel(), SubscriptionStatusListener {

    var selectedItem: MenuData? = null
    var selectedIndex: Int? = null

    /** The item a roadblock holds back, opened once the user has access. */
    var pendingMenuData: MenuData? = null
    var pendingIndex: Int? = null
    /**
     * Read once at construction; loadMenus and selectSection take the explore and footer lists
     * from its newsSdk.
     */
    private var appConfig = ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as AppConfig

    /**
     * Each list starts empty and is replaced as a whole by loadMenus.
     */
    private val exploreMenuState = MutableStateFlow(emptyList<Section>())
    val exploreMenu = exploreMenuState.asStateFlow()
    private val footerMenuState = MutableStateFlow(emptyList<Section>())
    val footerMenu = footerMenuState.asStateFlow()

    private val sectionsState = MutableStateFlow<List<Section>>(emptyList())
    val sections = sectionsState.asStateFlow()

    /**
     * Written only in init, so it does not change after sign-in or sign-out while this instance is
     * alive.
     */
    private val loggedInState = MutableStateFlow(false)
    val loggedIn = loggedInState.asStateFlow()

    /** The site map's sections, the explore entries and the footer entries, as menu entries. */
    val primaryMenuItems: StateFlow<List<MenuData>> = sections.toMenuItems()
    val secondaryMenuItems: StateFlow<List<MenuData>> = exploreMenu.toMenuItems()
    val footerMenuItems: StateFlow<List<MenuData>> = footerMenu.toMenuItems()

    /** Whether the explore entries hold SuperCoach's. */
    val showSuperCoach: StateFlow<Boolean> = secondaryMenuItems
        .map { items -> items.any { it.id == MenuItemType.SUPER_COACH.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** A config entry's id names its kind; an entry with none is a section. */
    private fun StateFlow<List<Section>>.toMenuItems(): StateFlow<List<MenuData>> =
        map { sections -> sections.map { MenuData(it.id ?: MenuItemType.SECTION_MENU_ITEM.id, it.title, it) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Registration happens before loadMenus, so reloads triggered by events are possible from
     * construction onward; onCleared undoes both registrations.
     */
    init {
        EventBus.getDefault().register(this)
        (application as? BaseApplication)?.receiptService?.addSubscriptionListener(this)
        // A stored time of zero or less leaves the flag false; otherwise it is true only when that
        // time falls on today.
        if (preferenceManager.lastPromptTime > 0) {
            loggedInState.value = StringHelper.isToday(TimeHelper.fromMillis(preferenceManager.lastPromptTime))
        }
        loadMenus()
    }

    /**
     * A section is dropped only if it is subscriber-only and the app is not a subscriber. For
     * example, a section with showOnlyForSubscribers set is removed for a non-subscriber, and a
     * section without it is always kept.
     */
    private fun MutableList<Section>.filterSubscriberOnly(): MutableList<Section> {
        return filter {
            !(it.showOnlyForSubscribers && !AdsUtils.isSubscriber(application))
        }.toMutableList()
    }

    /**
     * A section marked showLoggedInOnly is dropped whenever the auth manager reports no
     * authenticated user.
     */
    fun List<Section>.filterLoggedInOnly(): List<Section> {
        return filter { !(it.showLoggedInOnly && !helper.authManager().isAuthenticated) }
    }

    /**
     * Always records an opened-navigation event with the section title, lowercased, as its name
     * dimension; a page view is recorded as well only when trackPage is true.
     */
    private fun trackNavigation(section: Section, trackPage: Boolean) {
        val customDimensions = HashMap<String, String>()
        customDimensions[AnalyticsMapper.SavedArticleEvent.NAME.value] = section.title.orEmpty().lowercase(Locale.getDefault())
        AnalyticsManager.getInstance().trackEvent(application, application.getString(R.string.analytics_brand_name), application.getString(R.string.analytics_site_name), AnalyticsMapper.SavedArticleEvent.OPENED_NAVIGATION_ITEM.value, AnalyticsMapper.toAnalyticsSection(section), null, customDimensions)
        if (trackPage) {
            AnalyticsManager.getInstance().trackPageView(application, application.getString(R.string.analytics_brand_name), application.getString(R.string.analytics_site_name), application.getString(R.string.analytics_page_name_prefix), AnalyticsMapper.toAnalyticsSection(section), null)
        }
    }

    /**
     * Each call launches a new coroutine. If the site map or its sections are null, the primary
     * list keeps its previous value. The explore list passes both filters, while the footer list
     * is filtered for subscription only.
     */
    private fun loadMenus() {
        viewModelScope.launch {
            AppConfigHelper.getSiteMap(application)?.sections?.let { sections ->
                SectionUtils.prepareSections(sections)
                sectionsState.value = sections
            }
            appConfig.newsSdk?.exploreMenuSections?.let {
                exploreMenuState.value = it.filterSubscriberOnly().filterLoggedInOnly()
            }
            appConfig.newsSdk?.footerMenuSections?.let {
                footerMenuState.value = it.filterSubscriberOnly()
            }
        }
    }

    /**
     * The event's contents are not read; any CommentsUserState posted on the default bus triggers
     * a reload.
     */
    @Subscribe
    fun onAuthEvent(event: CommentsUserState) {
        loadMenus()
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
        (application as? BaseApplication)?.receiptService?.removeSubscriptionListener(this)
    }

    /**
     * The status value is ignored; the reload checks subscriber status again through AdsUtils.
     */
    override fun onSubscriptionResult(status: SubscriptionStatus) {
        loadMenus()
    }

    /** Signs the reader out; the auth event then reloads the menus. */
    fun logout() = helper.authManager().logout()

    /** A menu entry's section was opened. */
    fun onSectionSelected(section: Section) = selectSection(section)

    /**
     * Looks up the slug in the explore, footer and site map lists combined, with no filtering. A
     * page view is tracked only when no match is found; for example, a slug that appears in none
     * of the three lists gets both the event and the page view. Nielsen tracking runs for every
     * call.
     */
    fun selectSection(section: Section) {
        val list = mutableListOf<Section>()
        list.addAll(appConfig.newsSdk?.exploreMenuSections.orEmpty())
        list.addAll(appConfig.newsSdk?.footerMenuSections.orEmpty())
        list.addAll(AppConfigHelper.getSiteMap(application)?.sections ?: emptyList())
        var found = list.find { it.slug == section.slug }
        trackNavigation(section, found == null)
        NielsenHelper.getInstance(application).trackSection(section.slug, application.getString(com.sollario.readerui.R.string.app_name), section.title)
    }

    companion object
}
