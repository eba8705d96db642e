/*
 * Two Compose routes connect Hilt view models to their screens and turn one-off effects into
 * navigation. Each route collects the model's effect stream with lifecycle awareness. It reacts
 * inside a DisposableEffect keyed on the current effect and sends a start-up event to the model
 * once through LaunchedEffect. The home route sends ResetUiEffect after the navigation effects.
 * The index route waits briefly before asking for data. Both pass a window size class, computed
 * from the hosting activity, to their screen for layout.
 */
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
import app.videos.ui.IndexEffect
import app.videos.ui.VerticalVideoEffect
import app.videos.ui.VerticalVideoEvent
import app.videos.ui.ViewEvent
import com.sylavel.taldatia.dttv.model.VideoItem
import kotlinx.coroutines.delay
import dttv.hub.DTTVHub
import dttv.index.IndexScreen
import selritia.ContextExtensionsKt.findActivity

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
    // NoEffect is the initial value, so the when below takes its empty branch until the model
    // emits.
    val effect by model.effect.collectAsStateWithLifecycle(IndexEffect.NoEffect.INSTANCE)
    val windowSizeClass = calculateWindowSizeClass(findActivity(LocalContext.current))

    // Keyed on effect, the block runs again only when the collected value changes; a new effect
    // equal to the previous one does not trigger it a second time.
    DisposableEffect(key1 = effect) {
        when (val eff = effect) {
            is IndexEffect.ShowOnboarding -> displayOnboarding()
            is IndexEffect.NavigateToSubIndex -> {
                onSeeMoreClicked.openSubIndex(
                    eff.videoItems as List<VideoItem>,
                    eff.titleOfCarousel,
                    eff.routeOfCarousel
                )
                // After handing the carousel's items, title and route to the sub-index callback,
                // the model is told to reset its effect.
                model.event = ViewEvent.ResetUiEffect.INSTANCE
            }

            is IndexEffect.NavigateToVerticalVideoPage -> {
                navigateToVerticalVideo(eff.encodeArg)
                model.event = ViewEvent.ResetUiEffect.INSTANCE
            }

            is IndexEffect.UserHasNotAccess -> {
                // If no callback was supplied, this effect is ignored and no reset is sent.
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
    // The Unit key makes this run once when the route enters composition.
    LaunchedEffect(Unit) {
        model.event = ViewEvent.VerifyAccess.INSTANCE
    }

    DTTVHub(viewModel = model, windowSizeClass = windowSizeClass, navigateToDTTVFeedback = navigateToDTTVFeedback)
}

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun DTTVIndexRoute(
    model: DTTVIndexScreenViewModel = hiltViewModel(),
    onNavigationUpClicked: () -> Unit,
    onVideoItemClicked: (String) -> Unit
) {

    val windowSizeClass = calculateWindowSizeClass(findActivity(LocalContext.current))

    val effect by model.effect.collectAsStateWithLifecycle(VerticalVideoEffect.NoEffect.INSTANCE)

    DisposableEffect(key1 = effect) {
        val eff = effect
        // Only this effect type is handled, and unlike the home route no reset event is sent
        // afterward.
        if (eff is VerticalVideoEffect.NavigateToVerticalVideo) {
            onVideoItemClicked(eff.encodeArg)
        }
        object : DisposableEffectResult {
            override fun dispose() {
            }
        }
    }

    LaunchedEffect(Unit) {
        // The load request waits 200 ms and is cancelled if the route leaves composition first.
        delay(200)
        model.event = VerticalVideoEvent.LoadData.INSTANCE
    }

    IndexScreen(
        model = model,
        windowSizeClass = windowSizeClass,
        onBackClick = onNavigationUpClicked
    )
}

/**
 * Packs the three values into DTTVSubIndexArgs and invokes the receiver callback with them.
 */
private fun ((DTTVSubIndexArgs) -> Unit).openSubIndex(list: List<VideoItem>, titleOfCarousel: String, routeOfCarousel: String) {
    this(DTTVSubIndexArgs(list, titleOfCarousel, routeOfCarousel))
}
