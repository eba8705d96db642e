package breach

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.breach.BreachPageScreen

const val BREACH_PAGE_ROUTE = "breach_page_route"
private const val INDEX = "index"

/** Shows the breach page for a gated screen; index is the breach type (0 today's paper, 1 games, 8 DTTV...). */
fun NavController.navigateToBreachPage(index: Int, navOptions: NavOptions? = null) =
    navigate("$BREACH_PAGE_ROUTE/$index", navOptions)

/** The breach page: onRetry is its sign-in action, onDismiss its subscribe action. */
fun NavGraphBuilder.breachScreen(applyInnerPadding: Boolean, onRetry: () -> Unit, onDismiss: () -> Unit) {
    composable("$BREACH_PAGE_ROUTE/{$INDEX}", arguments = listOf(navArgument(INDEX) { type = NavType.IntType })) { entry ->
        BreachPageScreen(
            viewModel = hiltViewModel(),
            onRetry = onRetry,
            onDismiss = onDismiss,
            position = entry.arguments?.getInt(INDEX) ?: 0,
            applyInnerPadding = applyInnerPadding,
        )
    }
}
