/*
 * Robolectric tests of MainActivity with a default AppConfig registered and the notification
 * prompt turned off, with no server. One test checks the bottom bar's items and the navigation
 * destination each selection leads to. The other sends local broadcasts of finished edition
 * downloads and counts the download events the activity's tracking context has sent.
 */
package com.sylavel.handset

import android.content.Intent
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.utils.AppPreferences
import com.sollario.reader_sdk.component.action.Action
import pagetracking.DownloadEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun theOlderShellShowsItsTabsAndSwitchesThemWithThePaperRoadblockedForNonSubscribers() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The config is registered before the activity is built.
        ConfigRegistry.getInstance(app).register(AppConfig())
        AppPreferences.setShowNotificationDialog(app, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val bar = activity.requireViewById<BottomNavigationView>(R.id.bottom_navbar)
        // The nav controller is used to check which destination each bottom-bar selection leads
        // to.
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)

        assertEquals(listOf("Top stories", "My News", "Today's Paper", "Podcasts", "Menu"),
            (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        // Before any selection, the screen starts on top stories.
        assertEquals(R.id.top_stories, nav.currentDestination?.id)

        bar.selectedItemId = R.id.todays_paper
        // The test idles the main looper so the navigation from the selection completes before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        // For a user who is not a subscriber, the paper item leads to the roadblock rather than
        // the paper.
        assertEquals(R.id.road_block, nav.currentDestination?.id)

        bar.selectedItemId = R.id.my_news
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.my_news, nav.currentDestination?.id)
        // Creating the activity sets this flag on the application.
        assertEquals(true, app.isMainActivityCreated)
        controller.pause().stop().destroy()
        // Robolectric drops what the main looper still holds when the test ends, which leaves
        // Compose's main dispatcher waiting forever in the tests that follow.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachEditionOfThePaperThatFinishesDownloadingIsTracked() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        ConfigRegistry.getInstance(app).register(AppConfig())
        AppPreferences.setShowNotificationDialog(app, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()

        // Two days' editions of the same paper, the second one sent twice.
        for (edition in listOf("2026-12-17", "2026-12-16", "2026-12-16")) {
            // Each action names the same publication and one edition.
            val action = Action(Action.ActionName.DOWNLOAD_EDITION_FINISHED,
                mapOf(Action.ActionParam.PUBLICATION_GUID to "front-page", Action.ActionParam.EDITION_GUID to edition))
            // The action travels as the "action" extra of a local broadcast, as the reader
            // delivers it.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent(Action.NOTIFICATION).putExtra("action", action))
        }
        // Idling the main looper delivers the queued broadcasts to the activity.
        shadowOf(Looper.getMainLooper()).idle()
        // Three broadcasts name two distinct editions, so the repeated edition must be tracked
        // only once.
        assertEquals(2, activity.trackingContext.sent.count { it.event is DownloadEvent })
        controller.pause().stop().destroy()
        // The looper is idled once more after teardown.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
