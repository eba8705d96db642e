/*
 * Robolectric tests for the splash screen against StandInServer: it loads its configs into the
 * view model and the config repository, shows status, region and what's-new texts, starts
 * onboarding once and then MainActivityV2, reports a 404 for a missing config file, gives Thrown
 * results with no server, and stores a contact key for a signed-in user. launch() builds the
 * activity and polls until the view model's loading value is true before the tests read results.
 * The companion's PORT, DATA and waitFor are shared with the other test classes.
 */
package com.sylavel.handset

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import apicall.ConfigResult
import app.feed.AppConfigHelper
import auth.SessionManager
import com.sylavel.couriermail.R
import com.sylavel.handset.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {
    /**
     * Null when a test runs without a server, which stopServer allows for.
     */
    private var server: StandInServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    private fun startServer(data: Path = DATA) {
        server = StandInServer.start(PORT, data)
    }

    private fun launch(): SplashScreenActivity {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]
        // The tests read the config results as soon as this returns.
        waitFor { viewModel.loading.value == true }
        return activity
    }

    private fun text(activity: SplashScreenActivity, id: Int) =
        activity.findViewById<TextView>(id)!!.text.toString()

    @Test
    fun startLoadsConfigsFromServer() {
        startServer()
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is BaseApplication)
        val activity = launch()
        val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]

        // The message is the result itself, so a non-success shows what came back.
        assertTrue(viewModel.primaryConfig.value.toString(), viewModel.primaryConfig.value is ConfigResult.Success)
        assertTrue(viewModel.secondaryConfig.value is ConfigResult.Success)
        assertEquals(mapOf("comments" to true, "podcasts" to true, "games" to false),
            (viewModel.sixthConfig.value as ConfigResult.Success).value)
        assertTrue(activity.configRepository.appConfig != null)
        // Identity check: the helper hands back the same object the repository holds.
        assertTrue(AppConfigHelper.getAppConfig(activity) === activity.configRepository.appConfig)
        // The what's-new text is set after the configs, so it is waited for before the texts are
        // checked.
        waitFor { text(activity, R.id.splash_whats_new).isNotEmpty() }
        assertEquals("Ready", text(activity, R.id.splash_status))
        assertEquals("Your region: Brisbane", text(activity, R.id.splash_location))
        assertEquals("See what's new in this version", text(activity, R.id.splash_whats_new))
    }

    @Test
    fun startShowsOnboardingOnceThenTheShell() {
        startServer()
        val first = launch()
        waitFor { first.isFinishing }
        assertEquals(OnboardingActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        // With the flag stored, the second launch goes to the shell instead of onboarding.
        com.sylavel.handset.utils.AppPreferences.setOnboardingShown(first)
        val again = launch()
        waitFor { again.isFinishing }
        assertEquals(com.sylavel.handset.v2.MainActivityV2::class.java.name,
            shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun missingConfigShowsErrorAndStays() {
        // Works on a copy of the data, so deleting the primary config leaves the shared DATA that
        // other tests use untouched.
        val data = Files.createTempDirectory("standin")
        DATA.toFile().copyRecursively(data.toFile())
        Files.delete(data.resolve("config/app_config.json"))
        startServer(data)
        val activity = launch()
        val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]

        // A missing file gives an HTTP failure carrying the status code.
        assertEquals(404, (viewModel.primaryConfig.value as ConfigResult.Failure).code)
        assertNull(activity.configRepository.appConfig)
        assertEquals(activity.getString(R.string.splash_config_error), text(activity, R.id.splash_status))
    }

    @Test
    fun noServerEndsLoadingWithThrownResults() {
        // No server is started, so requests to PORT fail with exceptions and give Thrown rather
        // than a Failure with a code.
        val activity = launch()
        val viewModel = ViewModelProvider(activity)[SplashViewModel::class.java]

        assertTrue(viewModel.primaryConfig.value is ConfigResult.Thrown)
        assertTrue(viewModel.quaternaryConfig.value is ConfigResult.Thrown)
        assertEquals("", text(activity, R.id.splash_location))
    }

    @Test
    fun signedInUserGetsContactKeySaved() {
        startServer()
        val session = ApplicationProvider.getApplicationContext<android.app.Application>()
            .getSharedPreferences("session", android.content.Context.MODE_PRIVATE)
        session.edit().putString(SessionManager.KEY_USER_ID, "think-1001").commit()
        launch()
        // The key is saved in the background after launch, so the test waits for it to appear.
        waitFor { session.contains(SessionManager.KEY_THINK_ID) }
        assertEquals("CK-7f3a9b21", session.getString(SessionManager.KEY_THINK_ID, null))
    }

    @Test
    fun unknownUserGetsNoContactKey() {
        startServer()
        val activity = launch()
        runBlocking {
            // single() expects the flow to emit exactly one value; for an unknown user that value
            // is null.
            assertNull(activity.contentRepository.loadContactKey("think-9999").single())
        }
    }

    companion object {
        /**
         * Other test classes write this port into their URLs, so changing it means changing them
         * too.
         */
        const val PORT = 8089
        /**
         * Resolved against the working directory of the test run.
         */
        val DATA: Path = Paths.get("../stubs/standin/data")

        /**
         * Runs the main looper until the condition holds, for at most thirty seconds. State changes are
         * handed to Compose each round, as Compose's test rule does (its global snapshot observer keeps
         * the first test's looper).
         */
        fun waitFor(condition: () -> Boolean) {
            // Thirty-second wall-clock limit; check() throws IllegalStateException on timeout.
            val end = System.currentTimeMillis() + 30_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
                // idle() runs only tasks already due and does not move the clock; the sleep lets
                // background threads such as network calls progress.
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
    }
}
