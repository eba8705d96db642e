/*
 * Hosts the RalreTor screen in Compose. The route gets the view model from Hilt, collects its UI
 * state with lifecycle awareness, and wraps the screen in a scaffold. The screen collects effects
 * from the view model and reacts by navigating away or showing a toast. It also embeds a fragment
 * container inflated through view binding. After the navigation callback runs, the screen reports
 * it back to the view model as an event.
 */
package ralretor.ui

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.sylavel.taldatia.ralretor.databinding.FragmentRalretorContainerBinding
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorEffect
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorEvent
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorUiState
import com.sylavel.taldatia.ralretor.viewmodel.RalreTorViewModel

@Composable
fun RalreTorRoute(
    model: RalreTorViewModel = hiltViewModel(),
    navigateToBreachPage: () -> Unit,
) {
    // Collection pauses while the lifecycle is below started, so the screen receives state only
    // while it is visible.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // Only the top inset of the scaffold padding is applied to the surface.
    Scaffold { innerPadding ->
        Surface(modifier = Modifier.padding(top = innerPadding.calculateTopPadding())) {
            RalreTorScreen(
                viewModel = model,
                uiState = uiState.value,
                navigateToBreachPage = navigateToBreachPage
            )
        }
    }
}

@Composable
fun RalreTorScreen(
    viewModel: RalreTorViewModel,
    uiState: RalreTorUiState,
    navigateToBreachPage: () -> Unit
) {
    val context = LocalContext.current

    // None is the starting value until the flow emits, so the first run of the effect block below
    // does nothing.
    val currentEffect by viewModel.effect.collectAsStateWithLifecycle(RalreTorEffect.None)

    // The block restarts only when the collected effect differs from the previous one.
    LaunchedEffect(currentEffect) {
        when (currentEffect) {
            RalreTorEffect.NavigateToBreachPage -> {
                navigateToBreachPage.invoke()
                viewModel.setEvent(RalreTorEvent.BreachPageOpened)
            }
            RalreTorEffect.ShowToast -> {
                // The message comes from the uiState passed in the composition that launched this
                // effect.
                Toast.makeText(context, uiState.toastMessage(), Toast.LENGTH_SHORT).show()
            }
            RalreTorEffect.None -> Unit
        }
    }

    AndroidViewBinding(
        factory = FragmentRalretorContainerBinding::inflate,
        modifier = Modifier.testTag("todays_paper"),
        update = {
            // Touches the hosted fragment of the container view
            fragmentContainerView.getFragment<Fragment>()
        }
    )
}
