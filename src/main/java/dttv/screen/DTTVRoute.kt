package dttv.screen

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import com.sylavel.taldatia.dttv.viewmodel.DTTVHomeScreenViewModel
import com.sylavel.taldatia.dttv.viewmodel.DTTVIndexScreenViewModel
import com.sylavel.taldatia.dttv.uistate.DTTVHomeView
import com.sylavel.taldatia.dttv.uistate.DTTVIndexView
import app.videos.ui.VerticalVideoEvent
import app.videos.ui.ViewEvent
import app.videos.ui.VideoItem
import kotlinx.coroutines.delay
import dttv.hub.DTTVHub
import com.sylavel.taldatia.dttv.index.IndexScreen
import com.sylavel.taldatia.util.findActivity

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun DTTVRoute(
    displayOnboarding: () -> Unit,
    onSeeMoreClicked: (DTTVSubIndexArgs) -> Unit,
    navigateToVerticalVideo: (String) -> Unit,
    onUserHasNoAccess: (() -> Unit)? = null,
    navigateToDTTVFeedback: () -> Unit,
    model: DTTVHomeScreenViewModel = hiltViewModel()
) {
    // NoEffect is shown until the first emission, and collection pauses while the lifecycle is
    // below STARTED.
    val effect by model.effect.collectAsStateWithLifecycle(DTTVHomeView.UIEffect.NoEffect)
    val windowSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity())

    // Keyed on the effect, so each branch runs once per distinct effect value; if the same value
    // is emitted again, the block does not run again.
    DisposableEffect(key1 = effect) {
        when (val eff = effect) {
            is DTTVHomeView.UIEffect.ShowOnboarding -> displayOnboarding()
            is DTTVHomeView.UIEffect.NavigateToSubIndex -> onSeeMoreClicked.openSubIndex(
                eff.videoItems,
                eff.titleOfCarousel,
                eff.routeOfCarousel
            )

            is DTTVHomeView.UIEffect.NavigateToVerticalVideoPage -> {
                navigateToVerticalVideo(eff.encodeArg)
                // Sends ResetUiEffect to the model after navigating, so a later identical
                // navigation effect can change the key and run again.
                model.event = ViewEvent.ResetUiEffect
            }

            is DTTVHomeView.UIEffect.UserHasNotAccess -> {
                // The callback is optional; when it is null, the no-access effect is ignored here.
                onUserHasNoAccess?.invoke()
            }

            else -> {}
        }
        object : DisposableEffectResult {
            override fun dispose() {
                model.effect
            }

        }
    }
    // The Unit key runs this once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.event = ViewEvent.VerifyAccess
    }

    DTTVHub(model = model, windowSizeClass = windowSizeClass, onHelpNeeded = navigateToDTTVFeedback)
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun DTTVIndexRoute(
    model: DTTVIndexScreenViewModel = hiltViewModel(),
    onNavigationUpClicked: () -> Unit,
    onVideoItemClicked: (String) -> Unit
) {

    val windowSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity())

    val effect by model.effect.collectAsStateWithLifecycle(DTTVIndexView.UIEffect.NoEffect)

    DisposableEffect(key1 = effect) {
        val eff = effect
        if (eff is DTTVIndexView.UIEffect.NavigateToVerticalVideo) {
            onVideoItemClicked(eff.encodeArg)
        }
        object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }

    LaunchedEffect(Unit) {
        // Loading starts 200 ms after the route is composed; if it leaves composition first, the
        // coroutine is cancelled and LoadData is never sent.
        delay(200)
        model.event = VerticalVideoEvent.LoadData
    }

    IndexScreen(
        viewModel = model,
        windowSizeClass = windowSizeClass,
        onNavigationUpClicked = onNavigationUpClicked
    )
}

/**
 * Wraps the three carousel values into one DTTVSubIndexArgs for the navigation callback.
 */
private fun ((DTTVSubIndexArgs) -> Unit).openSubIndex(list: List<VideoItem>, titleOfCarousel: String, routeOfCarousel: String) {
    this(DTTVSubIndexArgs(list, titleOfCarousel, routeOfCarousel))
}
