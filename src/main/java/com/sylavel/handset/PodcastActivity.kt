/*
 * Hosts the podcast screens by wiring a toolbar, a navigation host and a bottom-sheet mini player
 * into one activity. Fragments call back through the channel and fragment listener methods, which
 * turn into navigation actions, channel saves or snackbar updates. Analytics come in the other
 * way, as PodcastAnalyticsEvent posts on the default EventBus that are forwarded to the Omniture
 * tracker. onCreate must finish first, because it assigns the lateinit view model and tracker and
 * builds the mini player's service connector. onDestroy undoes the EventBus registration and the
 * lifecycle observer.
 */
package com.sylavel.handset

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sylavel.android_analytics.OmnitureAnalyticsTracker
import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.events.AudioEventsViewModel
import com.sylavel.handset.podcast.model.AnalyticsEventType
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastAnalyticsEvent
import com.sylavel.handset.podcast.navigation.PodcastDirections
import com.sylavel.handset.podcast.repository.ChannelRepository
import com.sylavel.handset.podcast.ui.fragment.PodcastFragmentListener
import com.sylavel.handset.podcast.ui.fragment.PodcastIndexFragmentDirections
import com.sylavel.handset.podcast.ui.service.PodcastServiceConnector
import com.sylavel.handset.podcast.ui.view.MiniPlayerView
import com.sylavel.handset.podcast.ui.viewmodel.PodcastViewModel
import com.sylavel.handset.widget.AppSnackbar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PodcastActivity : BaseActivity(), ChannelActionListener,
    PodcastFragmentListener {
    /**
     * The view model is scoped to this activity. openChannel writes category data into it just
     * before navigating to a channel.
     */
    private lateinit var activityViewModel: PodcastViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_podcast)
        activityViewModel = ViewModelProviders.of(this).get(PodcastViewModel::class.java)
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.podcast)
        EventBus.getDefault().register(this)
        tracker = OmnitureAnalyticsTracker.getInstance()
        // A missing or empty link_slug extra becomes "", so the start destination always gets a
        // non-null slug argument.
        val linkSlug: String? = intent.getStringExtra("link_slug").let {
            if (it.isNullOrEmpty()) "" else it
        }
        val startDestinationArgs = Bundle().apply {
            putString("directory", getString(R.string.podcast_directory))
            putString("link_slug", linkSlug)
        }
        val navController = Navigation.findNavController(
            this,
            com.sylavel.couriermail.R.id.podcast_nav_host_fragment
        )
        // Re-set the current graph so the start destination receives the arguments
        navController.setGraph(navController.graph, startDestinationArgs)
        // No top-level destination IDs are passed, so every destination shows the Up arrow. When
        // the controller cannot navigate up, for example at the start destination, the fallback
        // calls onBackPressed and returns true to mark the event as handled.
        val topLevelDestinations = AppBarConfiguration.Builder()
            .setFallbackOnNavigateUpListener {
                onBackPressed()
                true
            }.build()
        setupActionBarWithNavController(navController, topLevelDestinations)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.setupWithNavController(navController, topLevelDestinations)
        // This runs after setupWithNavController, so it replaces the controller's own click
        // handling and the navigation icon always acts as Back.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        // Channel and episode screens get a blank title and the browse screen shows its "category"
        // argument. The browse title is null when that argument is absent, and every other
        // destination shows the podcast title.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            when (destination.id) {
                R.id.channelFragment, R.id.episodeFragment -> {
                    findViewById<Toolbar>(R.id.toolbar).title = ""
                }
                R.id.podcastIndexFragment -> findViewById<Toolbar>(R.id.toolbar).title = getString(
                    R.string.podcast
                )
                R.id.podcastBrowseFragment -> findViewById<Toolbar>(
                    R.id.toolbar
                ).title = arguments?.get("category")?.toString()
                else -> findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.podcast)
            }
        }
        setupMiniPlayer()
    }

    /**
     * Category data is stored only when present, so a channel with a null jsonCategory leaves the
     * earlier stored value in place.
     */
    override fun openChannel(channelInfo: ChannelInfo) {
        channelInfo.jsonCategory?.let {
            activityViewModel.setJsonCategoryData(it)
        }
        navigate(PodcastDirections.openChannel(channelInfo.showId))
    }

    /**
     * Every call builds a new repository from the application context. The "audio.save" event is
     * sent only when a channel is saved, not when it is unsaved.
     */
    override fun saveChannel(channelInfo: ChannelInfo, saveStatus: Boolean) {
        applicationContext.let {
            ChannelRepository(it).saveChannel(channelInfo, saveStatus)
            if (saveStatus)
                AudioEventsViewModel.sendEvent("audio.save", channelInfo)
        }
    }

    /**
     * Opens the browse list with the category's title and slug plus the podcast directory string.
     * The destination listener then uses the "category" argument as the title.
     */
    override fun openCategory(category: Category) {
        navigate(
            PodcastIndexFragmentDirections.openBrowseChannels(
                category.title,
                category.slug, getString(R.string.podcast_directory)
            )
        )
    }

    /**
     * The controller is looked up from the nav host on every call instead of being cached.
     */
    private fun navigate(navDirections: NavDirections) {
        Navigation.findNavController(this, com.sylavel.couriermail.R.id.podcast_nav_host_fragment)
            .navigate(navDirections)
    }

    private lateinit var tracker: OmnitureAnalyticsTracker

    /**
     * Sends a page view with the brand and site names from resources. The pageName and key-value
     * data come straight from the event.
     */
    private fun trackPageView(pageName: String, data: Map<String, String>) {
        applicationContext?.let {
            tracker.trackPage(
                it,
                getString(R.string.analytics_brand_name),
                getString(R.string.analytics_site_name),
                pageName,
                data
            )
        }
    }

    /**
     * Delivered on the main thread with priority 1, so for a given event this subscriber runs
     * before lower-priority subscribers in the same thread mode. EVENT-type posts are tracked only
     * when the name is "audio.save", and all other event names are dropped here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun trackAnalytics(event: PodcastAnalyticsEvent) {
        when (event.type) {
            AnalyticsEventType.PAGE_VIEW -> {
                trackPageView(event.pageName, event.keyValueData)
            }
            AnalyticsEventType.EVENT -> {
                if (event.pageName == "audio.save") {
                    tracker.trackEvent(
                        this,
                        getString(R.string.analytics_brand_name),
                        getString(R.string.analytics_site_name),
                        event.pageName, null, null, event.keyValueData
                    )
                }
            }
        }
    }

    /**
     * Unregisters the subscriber that onCreate registered and detaches the connector observer that
     * setupMiniPlayer added.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        serviceConnector?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * Created lazily on the first disconnect and cleared on reconnect.
     */
    private var noConnectionSnackbar: AppSnackbar? = null

    /**
     * On a disconnect it reuses the existing snackbar or builds one over the nav host's view. It
     * shows the snackbar only if it is neither showing nor queued, so repeated disconnect calls do
     * not stack it. On a reconnect it hides the snackbar and drops it, so the next disconnect
     * builds a fresh one.
     */
    override fun setNoConnectionSnackbar(isConnected: Boolean) {
        if (!isConnected) {
            if (noConnectionSnackbar == null)
                noConnectionSnackbar = AppSnackbar.make(
                    supportFragmentManager
                        .findFragmentById(R.id.podcast_nav_host_fragment)?.view,
                    R.string.dialog_msg_no_connection, -1L
                )
                    .setAction(R.string.dialog_button_close, View.OnClickListener {
                        noConnectionSnackbar?.dismiss()
                    })
            if (noConnectionSnackbar?.isShown() == false &&
                noConnectionSnackbar?.isShownOrQueued() == false
            )
                noConnectionSnackbar?.withAnimation(true)?.show()
        } else {
            noConnectionSnackbar?.withAnimation(true)?.hide()
            noConnectionSnackbar = null
        }
    }

    /**
     * Links the mini player's bottom-sheet state to the bottom padding of the nav host content. It
     * then creates the service connector that drives the player.
     */
    private fun setupMiniPlayer() {
        val bottomSheetBehavior =
            BottomSheetBehavior.from(findViewById<MiniPlayerView>(R.id.activity_podcast_mini_player_view))
        val navHostFragment =
            supportFragmentManager.findFragmentById(
                R.id.podcast_nav_host_fragment
            )
        val contentView = navHostFragment?.view

        bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            // EXPANDED sets the bottom padding to mini_player_height so content is not covered by
            // the player, and HIDDEN resets it to 0. A drag snaps the sheet back to EXPANDED, and
            // other states such as SETTLING leave paddingBottom null, so the padding stays as it
            // was.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                var paddingBottom: Int? = null
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED -> paddingBottom =
                        resources.getDimension(R.dimen.mini_player_height).toInt()
                    // The mini player cannot be dragged away, snap it back open
                    BottomSheetBehavior.STATE_DRAGGING -> bottomSheetBehavior.setState(
                        BottomSheetBehavior.STATE_EXPANDED
                    )
                    BottomSheetBehavior.STATE_HIDDEN -> paddingBottom = 0
                }
                paddingBottom?.let {
                    contentView?.setPadding(
                        contentView.paddingLeft,
                        contentView.paddingTop,
                        contentView.paddingRight,
                        it
                    )
                }
            }
        })
        // The null check keeps a second connector from being created if this runs again for the
        // same activity instance. The connector is registered as a lifecycle observer so it
        // follows the activity's lifecycle until onDestroy removes it.
        if (serviceConnector == null) {
            serviceConnector = PodcastServiceConnector(
                this,
                findViewById<MiniPlayerView>(R.id.activity_podcast_mini_player_view)
            )
            findViewById<MiniPlayerView>(R.id.activity_podcast_mini_player_view)
                ?.setup(serviceConnector, bottomSheetBehavior)
            lifecycle.addObserver(serviceConnector!!)
        }
    }

    /**
     * Null until setupMiniPlayer runs. onDestroy skips observer removal when it is still null.
     */
    private var serviceConnector: PodcastServiceConnector? = null
}
