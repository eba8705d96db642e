/*
 * Shows the app's navigation menu as a Compose screen and turns each tapped item into a launch of
 * another screen or an action. onCreate draws MenuActivityLayout from four MenuViewModel state
 * flows and passes onMenuItemClick as the click handler. onMenuItemClick first checks premium
 * sections against the userState field, which the LiveStateViewModel observer registered in
 * onResume keeps up to date. Blocked items go to a roadblock screen and are retried from its
 * result, while allowed items are sent by MenuItemType id to the open* helpers.
 */
package com.sylavel.handset

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.news.receipt.utils.ReceiptServicePreference
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.config.model.Section
import com.sylavel.commonui.models.MenuData
import com.sylavel.couriermail.R
import com.sylavel.handset.subscription.MEConnectActivity
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.MenuItemType
import com.sylavel.handset.v2.GamesActivityV2
import com.sylavel.handset.viewmodel.MenuViewModel
import com.sylavel.torvitec.RecipeIndexActivity
import com.sylavel.videos.util.VideoTracker
import kotlinx.coroutines.launch
import com.sylavel.handset.MenuActivityLayout
import app.viewmodel.LiveStateViewModel
import app.ui.ComposableSurface
import tracking.TrackingContextV2
import userstate.UserState
import userstate.UserStateHelper
import java.util.Locale
import javax.inject.Inject

class MenuActivity : MenuActivityBase() {

    @Inject
    lateinit var trackingContextV2: TrackingContextV2

    @Inject
    lateinit var videoTracker: VideoTracker

    /**
     * Starts as UserState.Initial, so until the observer in onResume delivers a value, premium
     * sections are judged by hasPremiumAccess(Initial).
     */
    private var userState: UserState = UserState.Initial

    /**
     * Created in onCreate and read only in the rewards branch of onMenuItemClick, so it is set
     * before any click can reach it.
     */
    private lateinit var preference: ReceiptServicePreference

    private val menuViewModel: MenuViewModel by viewModels()
    private val sportsViewModel: LiveStateViewModel by viewModels()

    private fun openPodcasts() {
        startActivity(Intent(this, ONRPodcastActivity::class.java))
        AnalyticsHelper.trackEvent(trackingContextV2, null, null, null, null, null, "openpodcasts")
    }

    private fun openSection(section: Section) {
        // The checks run in order, so a section flagged as both a browser and a webview item opens
        // in the external browser. Recipe types reach RecipeIndexActivity only when neither flag
        // is set, and everything else goes to SectionActivity.
        if (section.isBrowserItem) {
            // A null slug becomes an empty string; openUrl then starts nothing unless some
            // activity can handle the resulting view intent.
            openUrl(section.slug.orEmpty())
        } else if (section.isWebviewItem) {
            openWebView(section)
        } else if (section.sitemapContentType?.type == "trending_recipes" ||
            section.sitemapContentType?.type == "recipe_gallery"
        ) {
            val intent = Intent(this, RecipeIndexActivity::class.java)
            intent.putExtra("section_type_key", section.sitemapContentType?.type)
            intent.putExtra("section_value_key", section.sitemapContentType?.value)
            startActivity(intent)
        } else {
            startActivity(SectionActivity.newIntent(section, this@MenuActivity))
        }
    }

    private fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting only when resolveActivity finds a handler avoids ActivityNotFoundException;
        // with no handler the tap does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun openGames() {
        val intent = Intent(applicationContext, GamesActivityV2::class.java)
        startActivity(intent)
    }

    private fun openSettings() {
        val intent = Intent(applicationContext, SettingsActivity::class.java)
        startActivity(intent)
    }

    private fun openWebView(section: Section) {
        val intent = Intent(applicationContext, WebViewActivity::class.java)
        intent.putExtra("extra_title", section.title)
        // Takes the URL from slug and the title from the section, whereas openWebPage uses
        // section.url and the menu item's title.
        intent.putExtra("extra_url", section.slug)
        intent.putExtra("extra_section", section)
        startActivity(intent)
    }

    private fun openWebPage(menuData: MenuData) {
        // Items whose data is not a Section are ignored without any navigation.
        val section = menuData.data as? Section ?: return
        val intent = Intent(applicationContext, WebViewActivity::class.java)
        intent.putExtra("extra_title", menuData.title)
        intent.putExtra("extra_url", section.url)
        intent.putExtra("extra_section", section)
        startActivity(intent)
    }

    private fun openSportsScores(menuData: MenuData) {
        val section = menuData.data as? Section ?: return
        val intent = Intent(applicationContext, SportsActivity::class.java)
        intent.putExtra("ENDPOINT", section.endpoint)
        intent.putExtra("SECTION_PATH", section.path)
        intent.putExtra("TITLE", menuData.title)
        startActivity(intent)
    }

    private fun openSuperCoach(menuData: MenuData) {
        val section = menuData.data as? Section ?: return
        try {
            // If packageName is null, the !! throws, the catch runs and its let is skipped, so
            // nothing opens. Any other exception while launching falls back to the store listing.
            val intent = packageManager.getLaunchIntentForPackage(section.packageName!!)
            intent?.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivity(intent)
        } catch (ex: Exception) {
            section.packageName?.let { openPlayStore(it) }
        }
    }

    private fun openPlayStore(packageName: String) {
        try {
            // Tries the market: scheme first; if starting it throws, the web listing is opened
            // through openUrl, which itself starts only when a handler resolves.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (ex: Exception) {
            openUrl("http://play.google.com/store/apps/details?id=$packageName")
        }
    }

    private fun openSavedArticles(section: Section) {
        startActivity(Intent(this, SavedArticlesActivity::class.java))
        AnalyticsHelper.trackEvent(trackingContextV2, null, null, null, null, null, "readlinglist")
    }

    private fun trackMenuView() {
        // Records the page flow as moving from "" to "menu"; the back handler in onCreate records
        // the reverse, "menu" to "".
        AnalyticsManager.getInstance().updatePageFlow("", "menu")
        AnalyticsManager.getInstance().trackPageView(
            applicationContext,
            getString(R.string.analytics_brand_name),
            getString(R.string.analytics_site_name),
            getString(R.string.label_todays_paper).lowercase(Locale.getDefault()),
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        preference = ReceiptServicePreference(this)

        // Runs once per onCreate, so an activity recreated after a configuration change reports
        // another page view.
        trackMenuView()

        lifecycleScope.launch {
            // Every time the activity reaches STARTED, this block runs again and calls setContent
            // anew, and collectAsState picks up the view model's current values.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setContent {
                    val primaryMenuItems by menuViewModel.primaryMenuItems.collectAsState()
                    val secondaryMenuItems by menuViewModel.secondaryMenuItems.collectAsState()
                    val footerItem by menuViewModel.footerMenuItems.collectAsState()
                    val superCoach by menuViewModel.showSuperCoach.collectAsState()
                    ComposableSurface(true) {
                        MenuActivityLayout(
                            primaryMenuItems,
                            secondaryMenuItems,
                            footerItem,
                            this@MenuActivity::onMenuItemClick,
                            {
                                // Back is dispatched first, then the page flow is updated to
                                // record leaving the menu.
                                onBackPressedDispatcher.onBackPressed()
                                AnalyticsManager.getInstance().updatePageFlow("menu", "")
                            },
                            superCoach
                        )
                    }
                }
            }
        }
    }

    private fun setUserState(userState: UserState) {
        this.userState = userState
    }

    override fun onResume() {
        super.onResume()
        // Each UserState that is delivered replaces the field used by the premium check; the
        // observer is tied to this activity's lifecycle.
        sportsViewModel.userState.observe(this) { userState ->
            setUserState(userState)
        }
    }

    private fun onMenuItemClick(menuData: MenuData, index: Int?) {
        // Check if we have access to this section.
        val section = (menuData.data as? Section)
        // Only Section items can be gated; a null section or a non-premium one skips the
        // roadblock. Access is judged from the cached userState field.
        if (section?.isPremium == true && !UserStateHelper.hasPremiumAccess(userState)) {
            openRoadblock(menuData, index)
        } else {
            // Which kind of menu item is selected.
            when (menuData.id) {
                // These casts are unchecked, so a payload that is not a Section throws
                // ClassCastException for these ids.
                MenuItemType.SECTION_MENU_ITEM.id -> openSection(menuData.data as Section)
                MenuItemType.WEB_VIEW.id -> openWebPage(menuData)
                MenuItemType.NAV_BROWSER.id -> {
                    // Track the rewards click.
                    (menuData.data as Section).let { section ->
                        if (section.slug == "predefined_rewards" &&
                            !preference.isUserAccountConnected &&
                            userState !is UserState.Guest
                        ) {
                            startActivity(Intent(applicationContext, MEConnectActivity::class.java))
                            return@let
                        }
                        val menuLabels =
                            getString(R.string.analytics_page_name_prefix) + "|settings|hamburger nav|" + index + "|plus rewards|index|explore"
                        AnalyticsHelper.trackNavigationClick(
                            trackingContextV2,
                            getString(R.string.analytics_page_name_prefix),
                            "settings",
                            menuLabels
                        )
                        openWebPage(menuData)
                    }
                }
                MenuItemType.GAMES.id -> openGames()
                MenuItemType.SETTINGS.id -> openSettings()
                MenuItemType.SUPER_COACH.id -> openSuperCoach(menuData)
                MenuItemType.SPORTS_SCORES.id -> openSportsScores(menuData)
                MenuItemType.SAVED_ARTICLES.id -> openSavedArticles(menuData.data as Section)
                MenuItemType.PODCASTS.id -> openPodcasts()
                // An id that matches none of these branches does nothing apart from the
                // onSectionSelected report that follows for any Section payload.
                MenuItemType.LOGOUT.id -> menuViewModel.logout()
            }
        }
        (menuData.data as? Section)?.let { selectedSection ->
            menuViewModel.onSectionSelected(selectedSection)
        }
    }

    private fun openRoadblock(menuData: MenuData, index: Int?) {
        // The pending item and index are kept in the view model so they are still there when the
        // roadblock result arrives, even if the activity was recreated in the meantime.
        menuViewModel.pendingMenuData = menuData
        menuViewModel.pendingIndex = index
        val intent = Intent(this@MenuActivity, RoadblockActivity::class.java)
        intent.putExtra(
            "extra_actionbar_title",
            menuData.title
        )
        intent.putExtra("extra_roadblock_type", 4)
        // Uses a launcher registered as a property initializer, so registration happens at
        // construction, before the activity starts, as the Activity Result API requires.
        roadblockLauncher.launch(intent)
    }

    // After the roadblock, retry the pending menu item once the user has access.
    private val roadblockLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reads the application's live user state at the moment the result arrives, not the
            // cached field. The safe cast gives null when the application is not a
            // BaseApplication, and that null is passed to hasPremiumAccess.
            val currentUserState = (application as? BaseApplication)?.userStateLiveData?.value
            if (UserStateHelper.hasPremiumAccess(currentUserState)) {
                val menuData = menuViewModel.pendingMenuData
                val index = menuViewModel.pendingIndex
                // The retry happens only when both pending values are set. It re-enters
                // onMenuItemClick, which checks the cached userState again, and the pending values
                // are not cleared here.
                if (menuData != null && index != null) {
                    onMenuItemClick(menuData, index)
                }
            }
        }

}
