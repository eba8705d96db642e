/*
 * Runs two view models inside a live SplashScreenActivity while a StandInServer, started for each
 * test on SplashScreenActivityTest's port and data, answers their requests.
 * TrendingTopicsViewModel is checked once the app config is registered. MyNewsViewModel is checked
 * by collecting its UI state while the shared AccessHolder state changes. open() records the
 * activity's controller so that teardown can destroy it and drain the main looper before it stops
 * the server.
 */
package com.sylavel.handset.viewmodel

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import apicall.ConfigResult
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.commonapi.model.TrendingTopicResponse
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.SplashScreenActivityTest
import com.sylavel.handset.SplashScreenActivityTest.Companion.waitFor
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.ui.states.LoggedInNonSubscriberState
import com.sylavel.handset.ui.states.MyNewsUiState
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous
import entitlements.LoggedInNonSubscriber
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TabViewModelsTest {
    private lateinit var server: StandInServer

    @Before
    fun startServer() {
        server = StandInServer.start(SplashScreenActivityTest.PORT, SplashScreenActivityTest.DATA)
    }

    /**
     * Stays null until open() runs, so teardown calls destroy only for an activity that was
     * actually opened.
     */
    private var opened: ActivityController<SplashScreenActivity>? = null

    /** The activity ends with the test, and its view models with it: they follow the access state. */
    @After
    fun stopServer() {
        opened?.destroy()
        // Idling the main looper runs work posted during destroy while the server is still up.
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
    }

    private fun open(): SplashScreenActivity =
        Robolectric.buildActivity(SplashScreenActivity::class.java).setup().visible().also { opened = it }.get()

    @Test
    fun trendingTopicsComeFromTheAppConfigsEndpoint() {
        val activity = open()
        // Topics are requested only after ConfigRegistry holds an AppConfig, because the expected
        // topics come from the app config's endpoint.
        waitFor { ConfigRegistry.getInstance(activity).getConfig(AppConfig::class.java) != null }
        val viewModel = ViewModelProvider(activity)[TrendingTopicsViewModel::class.java]
        viewModel.loadTopics()
        val topics = viewModel.topics
        waitFor { topics.value != null }

        // A result that is not Success, or a payload of another type, makes these casts throw and
        // so fails the test.
        val answer = (topics.value as ConfigResult.Success<*>).value as TrendingTopicResponse
        assertEquals(listOf("News", "Entertainment", "Sport", "Lifestyle"), answer.items.map { it.title })
    }

    @Test
    fun myNewsFollowsTheUsersAccess() {
        val activity = open()
        val viewModel = ViewModelProvider(activity)[MyNewsViewModel::class.java]
        val states = mutableListOf<MyNewsUiState>()
        // Collection starts before the access change, so the state emitted after it is recorded;
        // states keeps every emission in order.
        val collecting = MainScope().launch {
            viewModel.uiStateFlow.collect { states += it }
        }
        AccessHolder.accessState.value = LoggedInNonSubscriber
        try {
            waitFor { states.lastOrNull() == LoggedInNonSubscriberState }
        } finally {
            collecting.cancel()
            // AccessHolder.accessState is shared across tests, so it is put back to Anonymous even
            // when the wait fails. The collector is cancelled first so that the reset is not
            // recorded.
            AccessHolder.accessState.value = Anonymous
        }
    }
}
