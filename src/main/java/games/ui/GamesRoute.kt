/*
 * Connects the games view model to GamesScreen by collecting its UI state and its access effect
 * with lifecycle awareness. When the effect is UserHasNotAccess, it waits 100 ms, calls the
 * optional onBreachShown callback, and then reports OnBreachScreenLoaded back to the model.
 */
package games.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.access.AccessState
import app.access.BreachEvent
import com.sylavel.taldatia.games.viewmodel.GamesViewModel
import gamecards.GamesCardUIModel
import kotlinx.coroutines.delay

@Composable
fun GamesRoute(
    model: GamesViewModel = hiltViewModel<GamesViewModel>(),
    onGameCardClick: (GamesCardUIModel) -> Unit,
    onBreachShown: (() -> Unit)? = null,
    showTitle: Boolean = true,
) {
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val sideEffect by model.effect.collectAsStateWithLifecycle(
        initialValue = AccessState.NoneAccess.copy,
        lifecycle = LocalLifecycleOwner.current.lifecycle,
    )
    // Any other effect casts to null. The launched block, keyed on Unit, starts once each time
    // this branch enters composition and is cancelled if it leaves before the delay ends.
    val showPurchase = (sideEffect as? AccessState.UserHasNotAccess)
    showPurchase?.let {
        LaunchedEffect(Unit) {
            delay(100)
            onBreachShown?.invoke()
            model.handleEvent(BreachEvent.OnBreachScreenLoaded.copy)
        }
    }
    GamesScreen(
        model,
        onGameCardClick,
        uiState,
        showTitle
    )
}
