/*
 * Drives FollowUnFollowViewModel against the StandInServer's preferences endpoint for a signed-in
 * reader, collecting every uiState emission into a list. DispatcherProvider.preferenceFlow and
 * AccessHolder.accessState are process-wide, so setup and teardown reset them around each test. A
 * subscriber's follow and unfollow must change the facet list on the server and pass through the
 * Following and Unfollowing states. A trial reader's follow is stored in the "c3po_preference"
 * shared preferences instead, the server list stays unchanged, and switching to Anonymous returns
 * the state to Idle.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import auth.SessionManager
import c3po.DispatcherProvider
import com.google.gson.JsonParser
import com.sylavel.api.config.model.Section
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous
import entitlements.EntitlementStatus
import entitlements.Subscriber
import entitlements.Trial
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import preference.PreferenceLoaded
import preference.PreferenceLoading
import standin.StandInServer
import state.FollowState
import state.FollowStatus

@RunWith(RobolectricTestRunner::class)
class FollowUnFollowViewModelTest {
    private lateinit var server: StandInServer
    private val news = Section(slug = "news", title = "News")

    /** The preference starts unloaded, as in a new process (a test before may have loaded one). */
    @Before
    fun startServer() {
        // The reset comes before the server starts, so no earlier loaded preference satisfies this
        // test's waits.
        DispatcherProvider.preferenceFlow.value = PreferenceLoading
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    @After
    fun reset() {
        server.stop()
        AccessHolder.accessState.value = Anonymous
        DispatcherProvider.preferenceFlow.value = PreferenceLoading
    }

    /** The view model of a signed-in reader with this entitlement, and the states it shows. */
    private fun signedIn(entitlement: EntitlementStatus): Pair<FollowUnFollowViewModel, List<FollowState>> {
        // The session id "think-1001" is the same id serverFacets requests; changing one requires
        // changing the other.
        SessionManager(ApplicationProvider.getApplicationContext<Application>()).startSession("think-1001")
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[FollowUnFollowViewModel::class.java]
        val states = mutableListOf<FollowState>()
        // Collection runs on the main dispatcher, so emissions are appended only as the main
        // looper runs. The list keeps every state in order, including transient ones.
        MainScope().launch { viewModel.uiState.collect { states += it } }
        // The entitlement is set after collection starts, so the collector also records the states
        // caused by the change.
        AccessHolder.accessState.value = entitlement
        return viewModel to states
    }

    /** Waits for the preference loadSection loads from the server (another screen's may be published first). */
    private fun waitForTheServersPreference(states: List<FollowState>) = waitFor {
        states.lastOrNull() == FollowState.Status(FollowStatus.NotFollowed) &&
            (DispatcherProvider.preferenceFlow.value as? PreferenceLoaded)?.userPreference?.facets?.map { it.facetId } == serverFacets()
    }

    private fun serverFacets(): List<String> {
        // A direct GET to the preferences endpoint reads the server's stored list independently of
        // the view model. `body!!` throws if the response has no body.
        val answer = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8089/c3po/preferences/think-1001").build())
            .execute().use { it.body!!.string() }
        // The facetId strings are returned in the order the server stores them.
        return JsonParser.parseString(answer).asJsonObject.getAsJsonArray("facets").map { it.asJsonObject.get("facetId").asString }
    }

    @Test
    fun subscriberFollowsThenUnfollowsOnThePreferencesServer() {
        val (viewModel, states) = signedIn(Subscriber)
        viewModel.loadSection(news)
        waitForTheServersPreference(states)

        viewModel.follow(news)
        waitFor { states.last() == FollowState.Status(FollowStatus.Followed) }
        // Following must appear among the recorded states, not only the final Followed.
        assertTrue(FollowState.Status(FollowStatus.Following) in states)
        // The followed slug is appended after the two facets the server already holds.
        assertEquals(listOf("sport", "entertainment", "news"), serverFacets())

        viewModel.unfollow(news)
        waitFor { states.last() == FollowState.Status(FollowStatus.NotFollowed) }
        assertTrue(FollowState.Status(FollowStatus.Unfollowing) in states)
        assertEquals(listOf("sport", "entertainment"), serverFacets())
    }

    @Test
    fun trialFollowIsKeptOnTheDeviceAndOthersSeeNoButton() {
        val (viewModel, states) = signedIn(Trial)
        viewModel.loadSection(news)
        waitForTheServersPreference(states)
        viewModel.follow(news)
        waitFor { states.last() == FollowState.Status(FollowStatus.Followed) }
        // single() fails unless the preferences file holds exactly one entry, whose value must be
        // a String.
        val stored = ApplicationProvider.getApplicationContext<Application>()
            .getSharedPreferences("c3po_preference", Context.MODE_PRIVATE).all.values.single() as String
        assertTrue(stored.contains("\"facetId\":\"news\""))
        // The server keeps only its original two facets, so the trial follow never reached it.
        assertEquals(listOf("sport", "entertainment"), serverFacets())

        viewModel.unfollow(news)
        waitFor { states.last() == FollowState.Status(FollowStatus.NotFollowed) }

        // Dropping the entitlement to Anonymous must bring the last state back to Idle, which
        // means no follow button is shown.
        AccessHolder.accessState.value = Anonymous
        waitFor { states.last() == FollowState.Idle }
    }
}
