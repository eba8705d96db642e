/*
 * Tests MainActivityViewModelV2 through its public flows and events: deep-link routing, the DTTV
 * badge text, a recipes banner shown once, and the flag that sends the reader back to Top stories.
 * Each test gets the view model from a SplashScreenActivity that Robolectric builds. The instance
 * is scoped to that activity, so a second activity yields a new view model. Both instances share
 * the app's stored preferences, which the badge and banner checks rely on.
 */
package com.sylavel.handset.v2

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.priteren.state.DttvAction
import app.taldatia.navigation.BottomNavItem
import com.sylavel.handset.SplashScreenActivity
import com.sylavel.handset.v2.viewmodels.MainActivityViewModelV2
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import navigation.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelV2Test {

    /**
     * setup() drives the new activity through create, start and resume before the provider is
     * asked. Each call builds its own activity and so returns a distinct view model.
     */
    private fun viewModel(): MainActivityViewModelV2 {
        val activity = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        return ViewModelProvider(activity)[MainActivityViewModelV2::class.java]
    }

    @Test
    fun storyGalleryVideoAndLiveCoverageLinksOpenTheirStoryOtherLinksDoNot() {
        val viewModel = viewModel()
        // Each kind sits between the region and id segments, and the expected event carries only
        // the last segment, e.g. "id-video" for the video link. clearDeepLink runs after each
        // check so every iteration starts from the same state.
        for (kind in listOf("news-story", "image-gallery", "video", "live-coverage")) {
            viewModel.onDeepLink(Uri.parse("https://www.example.com/news/queensland/$kind/id-$kind"))
            assertEquals(NavigationEvent.OpenScheme("id-$kind"), viewModel.deepLinkFlow.value)
            viewModel.clearDeepLink()
        }
        // A path with none of the four kinds, here a sport URL, is expected to produce Close
        // instead of OpenScheme.
        viewModel.onDeepLink(Uri.parse("https://www.example.com/sport/afl"))
        assertEquals(NavigationEvent.Close, viewModel.deepLinkFlow.value)
    }

    @Test
    fun theDttvBadgeReadsNewUntilTheMustWatchVideosAreStored() {
        val viewModel = viewModel()
        // With no must-watch videos stored the badge reads "New". After one id is stored, the same
        // action gives an empty string, so the view model must read the preference again on each
        // fetch.
        viewModel.onUiEvent(DttvAction.FetchDttvUpdateBadge.INSTANCE)
        assertEquals("New", viewModel.snackbarMessageFlow.value?.badgeText)

        // The write goes through a separate AppPreferenceManager on the application context, not
        // through the view model.
        AppPreferenceManager(ApplicationProvider.getApplicationContext()).setDttvMustWatchVideos(listOf("v1"))
        viewModel.onUiEvent(DttvAction.FetchDttvUpdateBadge.INSTANCE)
        assertEquals("", viewModel.snackbarMessageFlow.value?.badgeText)
    }

    @Test
    fun firstPhoneTapOnTopStoriesShowsTheRecipesBannerOnce() {
        val viewModel = viewModel()
        // The order matters: the bar renders tabs in list order, and MainTabsTest indexes into it.
        assertEquals(
            listOf(BottomNavItem.TopStories.INSTANCE, BottomNavItem.MyNews.INSTANCE, BottomNavItem.RalreTor.INSTANCE,
                BottomNavItem.Games.INSTANCE, BottomNavItem.Menu.INSTANCE),
            viewModel.tabs
        )
        // The state flow is captured once and read after each event; later values show through the
        // same reference.
        val current = viewModel.snackbarStateManager.snackbarState.currentSnackbar
        // The same Top stories tap is sent twice, differing only in its last argument. With true
        // no snackbar is posted; with false the recipes message appears.
        viewModel.onUiEvent(DttvAction.OnBottomNavItemClick("top_stories_route", "couriermail", "games", "home", 0, true))
        assertNull(current.value)
        viewModel.onUiEvent(DttvAction.OnBottomNavItemClick("top_stories_route", "couriermail", "games", "home", 0, false))
        assertEquals("Discover our new recipes", current.value?.message)

        // A fresh view model from a new activity shows no banner for the same tap, so the "shown
        // once" record outlives a single view model instance.
        val later = viewModel()
        later.onUiEvent(DttvAction.OnBottomNavItemClick("top_stories_route", "couriermail", "games", "home", 0, false))
        assertNull(later.snackbarStateManager.snackbarState.currentSnackbar.value)
    }

    @Test
    fun cancelledDttvOnboardingSendsTheReaderBackToTopStoriesOnce() {
        val viewModel = viewModel()
        // Cancelling onboarding sets navigateBackToTopStory; the reset action must be sent to
        // clear it, otherwise the flag stays true.
        viewModel.onUiEvent(DttvAction.OnDttvOnboardingCancelled.INSTANCE)
        assertTrue(viewModel.uiStateFlow.value.navigateBackToTopStory)
        viewModel.onUiEvent(DttvAction.ResetNavigateBackToTopStoryUiState.INSTANCE)
        assertEquals(false, viewModel.uiStateFlow.value.navigateBackToTopStory)
    }
}
