/*
 * Runs the top-stories home tab. It hides the stock app bar and overlays its own menu button,
 * reloads the app when user preferences change after the observer first binds, and opens the
 * comments screen for comment events from the event bus. When app data loads it reads
 * personalisation metadata: theater id, widget layouts and publish-time duration. Each loaded
 * screen then goes through three steps in order: a leading defcon frame is fitted to the full
 * display height under the status bar, a personalised theater is fetched and its frames are
 * appended to the screen, and a notification migration dialog is shown if still pending. The menu
 * button's layout params from onCreate and the metadata read in onAppLoaded are shared state used
 * by the later steps.
 */
package com.news.metroreel.ui.home

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.news.analytics.TealiumManager
import com.news.c3po.UserPreference
import com.news.c3po.VidoraPersonalisation
import com.news.metroreel.MEApp
import com.news.metroreel.MENewskitApp
import com.news.metroreel.MENewskitAppMetaData
import com.news.metroreel.MERouter
import com.news.metroreel.R
import com.news.metroreel.frame.MEDefconFrameParams
import com.news.metroreel.frame.MEHomeSectionFrameParams
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.repository.METheaterRepositoryImpl
import com.news.metroreel.ui.settings.MESettingsActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.getContainer
import com.news.metroreel.util.getThinkId
import com.news.metroreel.util.getTheaterRepository
import com.news.screens.models.base.App
import com.news.screens.ui.BaseContainerView
import com.sylavel.newscomau.app.extensions.gone
import com.sylavel.newscomau.app.models.StartCommentActivityEvent
import com.sylavel.newskit.data.screens.newskit.screens.CollectionScreen
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class METopStoriesActivity : MEBaseHomeActivity() {

    /**
     * Holds the first frame of the most recently loaded screen when it is a defcon frame,
     * otherwise null; it picks the layout branch in fitDefcon.
     */
    private var defconFrameParams: MEDefconFrameParams? = null
    /**
     * Holds the same object passed to addView for the menu button, so fitDefcon moves the button
     * by mutating its top margin.
     */
    private lateinit var menuBtnLayoutParams: ViewGroup.MarginLayoutParams
    /**
     * Pixels of the display not covered by content_root, measured once on the first defcon fit and
     * reused afterwards; for example a 2400 px display with a 2200 px content root gives 200.
     */
    private var nonDefconHeight: Int = 0
    /**
     * Event bus subscription, kept so onDestroy can dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Starts true so the observer's first callback is swallowed; compareAndSet lets exactly one
     * callback through that gate.
     */
    private val triggeredByBind = AtomicBoolean(true)
    /**
     * Set in onAppLoaded, using the tablet variant on tablets against the local demo host; while
     * null, doSpike does nothing.
     */
    private var personalisedTheaterId: String? = null
    private var widgetLayouts: Map<String, MENewskitAppMetaData.WidgetLayout>? = null

    override fun getDefaultBottomItemId(): Int {
        return R.id.section_top_stories
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userPreference = meApp.userPreference
        // Reset before observing so the initial emission of a recreated activity is ignored as
        // well.
        triggeredByBind.set(true)
        // The first emission comes from binding the observer and must not reload the app
        userPreference.observe(this, Observer { userPreference ->
            if (triggeredByBind.compareAndSet(true, false)) return@Observer
            // Any later preference change forces a full reload of the app.
            this@METopStoriesActivity.loadApp(true)
        })

        val appbar: AppBarLayout = findViewById(R.id.appbar)
        // The app bar is hidden; the image button added below replaces its menu entry.
        appbar.gone()

        val contentRoot: CoordinatorLayout = findViewById(R.id.content_root)
        val menuIcon = AppCompatImageButton(contentRoot.context)
        menuIcon.setImageResource(R.drawable.ic_hamburger)
        menuIcon.background = null

        menuIcon.setOnClickListener {
            (router as MERouter).showMenu(this)
        }
        val size: Int = contentRoot.resources.getDimensionPixelSize(R.dimen.toolbar_menu_icon_size)
        val paddingH: Int = contentRoot.resources.getDimensionPixelSize(R.dimen.toolbar_padding_horizontal)
        val paddingV: Int = contentRoot.resources.getDimensionPixelSize(R.dimen.toolbar_padding_vertical)
        // A square button of the menu icon size, pinned to the end edge and inset by the toolbar
        // paddings.
        val layoutParams = CoordinatorLayout.LayoutParams(
                size,
                size).apply {
            gravity = Gravity.END
            topMargin = paddingV
            rightMargin = paddingH
        }
        this.menuBtnLayoutParams = layoutParams
        contentRoot.addView(menuIcon, layoutParams)

        // Only StartCommentActivityEvent is handled; every other event type is ignored.
        disposable = eventBus.observable().subscribe { event ->
            if (event is StartCommentActivityEvent) {
                router.goToScreen(
                        this,
                        listOf(event.commentsScreenId),
                        colorStyles,
                        event.commentsScreenId,
                        event.commentsTheaterId,
                        "comments",
                        null,
                        null)
            }
        }
    }

    override fun onAppLoaded(app: App<*>, fromExplicitNetworkRequest: Boolean) {
        val isTablet = resources.getBoolean(R.bool.is_tablet)
        // Runs before super so the load that follows uses the tablet home theater.
        if (isTablet && AppUtils.isCurrentHostLocalDemo()) {
            val metadata = (app as MENewskitApp).metadata
            setTheaterId(metadata?.homeTheaterTablet)
        }

        super.onAppLoaded(app, fromExplicitNetworkRequest)

        // Metadata of any other type skips the whole personalisation setup, leaving the earlier
        // values in place.
        when (val metadata = app.metadata) {
            is MENewskitAppMetaData -> metadata
            else -> null
        }?.let {
            personalisedTheaterId = if (resources.getBoolean(R.bool.is_tablet) && AppUtils.isCurrentHostLocalDemo()) {
                it.personalisedTheaterTablet
            } else {
                it.personalisedTheater
            }

            // Each raw layout value is cast to a string-keyed map before conversion.
            widgetLayouts = it.widgetLayout?.mapValues { t ->
                MENewskitAppMetaData.WidgetLayout.from(t.value as Map<String, Any>)
            }

            // Stored only when the metadata carries a duration.
            it.publishTimeDuration?.toLong()?.let {
                AppPreferences.setPublishTimeDuration(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (application as MEApp).run {
            // The flag is cleared first so only the first resume after backgrounding can trigger a
            // reload, and only if the background timeout has passed.
            if (wasInBackground) {
                wasInBackground = false
                if (isBackgroundTimeOut) {
                    loadApp(true)
                }
            }
        }

        // Sent on every resume, including returns from other activities.
        TealiumManager.trackPageView("home", "index")
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    override fun onScreenLoaded(position: Int, screen: CollectionScreen<*>) {
        super.onScreenLoaded(position, screen)

        // Only the first frame is checked; a screen with no frames yields null.
        defconFrameParams = (screen.frames.takeIf { it.isNotEmpty() }?.let {
            it[0]
        }) as? MEDefconFrameParams

        // The defcon fit runs before personalised frames are appended and before the dialog check.
        fitDefcon()

        doSpike(position, screen)

        checkDialog()
    }

    private fun getFitWindowTopPadding(): Int {
        val statusBarHeightDefault = resources.getDimensionPixelSize(R.dimen.statusBarHeight)

        // Display cutout insets exist only on API 28 and up; before the window is attached the
        // chain gives 0.
        val topSafeInset = if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)) {
            window?.decorView?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
        } else {
            0
        }

        // Takes the larger of the cutout inset and the status bar dimension; for example an inset
        // of 120 and a dimension of 72 give 120.
        return Math.max(
                topSafeInset,
                statusBarHeightDefault)
    }

    private fun fitDefcon() {
        // The block returns the current screen's container adapter, so the result is null when
        // there is no defcon frame or no container.
        val defconFrameAdapter = defconFrameParams?.let {
            val viewportMetrics: DisplayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(viewportMetrics)

            if (nonDefconHeight == 0) {
                nonDefconHeight = viewportMetrics.heightPixels - findViewById<CoordinatorLayout>(R.id.content_root).height
            }
            val fitWindowTopPadding = getFitWindowTopPadding()
            // The frame spans the content height plus the top padding because the layout now draws
            // under the status bar; for example 2400 − 200 + 72 = 2272.
            it.setDefconHeight(viewportMetrics.heightPixels - nonDefconHeight + fitWindowTopPadding)
            it.setStatusBarPadding(fitWindowTopPadding)

            val appbarLayoutParams = findViewById<AppBarLayout>(R.id.appbar).layoutParams
            // Collapsing the app bar and switching to fullscreen layout with a transparent status
            // bar lets the defcon frame sit behind the status bar.
            appbarLayoutParams.height = 0
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
            // The menu button is pushed down by the same padding so it clears the status bar.
            menuBtnLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.toolbar_padding_vertical) + fitWindowTopPadding

            val currentCollectionPosition = theaterAdapter?.screens?.get(currentScreen()) as BaseContainerView?
            currentCollectionPosition?.let { getContainer(it) }?.adapter
        }


        // Position 0 is the defcon frame, so only that item is rebound with its new height.
        if (defconFrameAdapter != null) {
            defconFrameAdapter.notifyItemChanged(0)
        } else {
            // This branch also runs when a defcon frame exists but no container adapter is found;
            // it restores the normal app bar height and light status bar.
            val appbarLayoutParams = findViewById<AppBarLayout>(R.id.appbar).layoutParams
            appbarLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            menuBtnLayoutParams.topMargin = resources.getDimensionPixelSize(R.dimen.toolbar_padding_vertical)
        }
    }

    private fun doSpike(position: Int, screen: CollectionScreen<*>) {
        val theaterRepo = getTheaterRepository(this) as? METheaterRepositoryImpl
        // The local copy is captured by the coroutine and allows the null check to smart-cast.
        val personalisedTheaterId = personalisedTheaterId
        if (theaterRepo != null && personalisedTheaterId != null) {
            // The coroutine is tied to the activity lifecycle, so it is cancelled on destroy.
            lifecycleScope.launch {
                val thinkId = getThinkId(meApp.authAPI)
                // A recommendation is requested only when a think id is available.
                val forYouRec = if (thinkId != null) {
                    VidoraPersonalisation.getRecommendation("YOUR_VIDORA_APP_ID", thinkId)
                } else {
                    null
                }
                val personalisedRequestBody = PersonalisedRequestPostBody.Builder(widgetLayouts)
                        .preference(meApp.userPreference.value as UserPreference?)
                        .recommendation(forYouRec)
                        .build()
                // The builder's output is sent as a string body.
                val newTheater = theaterRepo.obtainPersonalised(personalisedTheaterId, personalisedRequestBody.toString())
                newTheater
                        ?.screens
                        ?.takeIf { it.isNotEmpty() }
                        ?.get(0)
                        ?.let {
                            val newFrames = it.frames
                            (it.metadata as? MECollectionScreenMetadata)?.personalisedNavigations?.let {
                                // Personalised navigation from the first screen's metadata is
                                // persisted when present.
                                AppPreferences.setC3poPersonalizedNavigation(it)
                            }
                            // Home section frames receive the current preference and this
                            // activity's coroutine scope before they are displayed.
                            newFrames.forEach {
                                when (it) {
                                    is MEHomeSectionFrameParams -> {
                                        it.preference = meApp.userPreference.value as UserPreference?
                                        it.lifecycleScope = lifecycleScope
                                    }
                                }
                            }
                            // The screen at the position that was loaded is used, which may differ
                            // from the current screen if the user has paged away.
                            val currentCollectionPosition = theaterAdapter?.screens?.get(position) as BaseContainerView?
                            val container = currentCollectionPosition?.let { getContainer(it) }
                            container?.let { containerView ->
                                val mergeFrames = screen.frames.plus(newFrames)
                                containerView.updateFrames(mergeFrames.toMutableList())
                            }
                        }
            }
        }

    }

    private fun checkDialog() {
        val dialogNeeded = AppPreferences.notificationMigrationDialogNeeded
        // The dialog is skipped while the activity is finishing.
        if (!isFinishing && dialogNeeded) {
            val dialog = AlertDialog.Builder(this)
                    .setTitle(R.string.notification_dialog_title)
                    .setMessage(R.string.notification_dialog_message)
                    .setPositiveButton(R.string.dialog_button_start_now
                    ) { _, _ ->
                        AppPreferences.notificationMigrationDialogNeeded = false
                        // Every exit path, whether start, cancel or back, clears the flag, so the
                        // dialog appears once until the flag is set again.
                        val intent = MESettingsActivity.createIntent(this as Context)
                        intent?.let {
                            intent.putExtra("INTENT_EXTRA_NOTIFICATION",
                                    "onboarding_notification")
                            startActivity(intent)
                        }
                        // Applied right after startActivity so the settings screen slides in from
                        // the bottom.
                        overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                    }
                    .setNegativeButton(R.string.dialog_button_cancel,
                            DialogInterface.OnClickListener() { dialog, _ ->
                                AppPreferences.notificationMigrationDialogNeeded = false
                                dialog.dismiss()
                            })
                    .setOnCancelListener() { _ ->
                        AppPreferences.notificationMigrationDialogNeeded = false
                    }.create()
            // Outside touches do not dismiss it, so the user must choose a button or press back.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }
}
