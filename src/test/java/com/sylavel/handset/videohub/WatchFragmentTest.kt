/*
 * Runs the DTTV tab end to end in MainActivity. It starts the StandInServer with the port and data
 * defined in SplashScreenActivityTest, fetches the app config through ConfigService, and registers
 * it in ConfigRegistry before the activity is built. As a Subscriber, the test selects the DTTV
 * tab and checks that DttvOnboardingActivity is started for a result. It then delivers RESULT_OK
 * across a stop/restart cycle and waits, frame by frame through shows, for the watch screen's
 * texts and the dt_tv destination. The finally block puts the shared access state back to
 * Anonymous and stops the server, so later tests start from the same baseline.
 */
package com.sylavel.handset.videohub

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.DttvOnboardingActivity
import com.sylavel.handset.MainActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AppPreferences
import configrepo.ConfigService
import entitlements.Anonymous
import entitlements.Subscriber
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WatchFragmentTest {
    @Test
    fun theDttvTabShowsTheWatchScreensSectionsAfterItsOnboarding() {
        val app = ApplicationProvider.getApplicationContext<BaseApplication>()
        // The server is started before anything else, so requests made during the test can reach
        // it.
        val server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
        // appConfig is called inside runBlocking, which blocks the test thread until the config
        // response is parsed.
        val config = runBlocking {
            Retrofit.Builder().baseUrl(app.getString(R.string.config_base_url)).addConverterFactory(GsonConverterFactory.create())
                .build().create(ConfigService::class.java).appConfig(app.getString(R.string.primary_config_key))
        }
        // Registration must happen before MainActivity is built below, so the activity starts with
        // this config.
        ConfigRegistry.getInstance(app).register(config)
        // Set before the activity exists, so the value is already stored when MainActivity starts.
        AppPreferences.setShowNotificationDialog(app, false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val bar = activity.requireViewById<BottomNavigationView>(R.id.bottom_navbar)
        // The DTTV tab uses the menu id R.id.podcasts; the selection below uses that same id.
        assertEquals("DTTV", bar.menu.findItem(R.id.podcasts).title.toString())

        // A subscriber's first tap on DTTV starts its onboarding; its result (go on to DTTV) opens the watch screen.
        AccessHolder.accessState.value = Subscriber
        // The finally block runs even when an assertion fails, so the shared access state and the
        // server port never leak into other tests.
        try {
            bar.selectedItemId = R.id.podcasts
            // This takes the next activity started for a result. If none was started, `.intent`
            // fails on a null value.
            val onboarding = shadowOf(activity).nextStartedActivityForResult
            assertEquals(DttvOnboardingActivity::class.java.name, onboarding.intent.component?.className)
            // The activity is paused, stopped and restarted as if onboarding had covered it, so
            // the result arrives at a restarted activity before it resumes.
            controller.pause().stop().restart()
            // The "result" extra of 1 is the value under which onboarding's reply is expected to
            // open the watch screen.
            shadowOf(activity).receiveResult(onboarding.intent, Activity.RESULT_OK, Intent().putExtra("result", 1))
            controller.resume()
            // shows blocks until all three texts are present, or throws after 30 seconds.
            shows(activity.window.decorView, listOf("Latest", "Storm front sweeps the coast", "Inside the new harbour tunnel"))
            assertEquals(R.id.dt_tv, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        } finally {
            // After destroy, idling the main looper runs the teardown work that is still queued,
            // before the access state is reset.
            controller.pause().stop().destroy()
            shadowOf(Looper.getMainLooper()).idle()
            AccessHolder.accessState.value = Anonymous
            server.stop()
        }
    }

    /** Lets the app run, frame by frame, until the screen shows the texts. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun shows(view: View, wanted: List<String>) {
        // The deadline is 30,000 ms of wall-clock time. On timeout, check throws
        // IllegalStateException listing the texts that were on screen.
        val end = System.currentTimeMillis() + 30_000
        while (!texts(view).containsAll(wanted)) {
            check(System.currentTimeMillis() < end) { "timed out: " + texts(view) }
            // This pushes snapshot state changes made outside composition to the recomposer, so
            // the next looper pass can recompose.
            Snapshot.sendApplyNotifications()
            // Each pass advances the main looper's clock by 16 ms, about one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Lays the screen out, as Compose's test rule does: lazy lists compose their items then.
            roots(view).forEach { it.measureAndLayoutForTest() }
        }
    }

    /**
     * A parent comes before its children, so text order follows the tree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Unlike MainTabsTest's root, this collects every ViewRootForTest in the hierarchy, such as
     * those of dialogs or nested Compose views. It returns an empty list when there are none.
     */
    private fun roots(view: View): List<ViewRootForTest> =
        (view as? ViewRootForTest)?.let { listOf(it) } ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    /**
     * The unmerged tree is read so that texts inside merged nodes, such as clickable list items,
     * are listed one by one. Each node contributes every entry of its Text property.
     */
    private fun texts(view: View) = roots(view).flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
}
