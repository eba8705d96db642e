@file:JvmName("RalreTorNavigation")

package ralretor

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import ralretor.ui.RalreTorRoute

const val RALRETOR_ROUTE = "todays_paper"

fun NavController.navigateToRalreTor(navOptions: NavOptions? = null) = navigate(RALRETOR_ROUTE, navOptions)

/** The today's paper tab: the editions for a subscriber; anyone else is sent on by [navigateToBreachPage]. */
fun NavGraphBuilder.ralreTorScreen(
    nestedGraphs: NavGraphBuilder.() -> Unit,
    navigateToBreachPage: () -> Unit,
) {
    composable(RALRETOR_ROUTE) {
        RalreTorRoute(navigateToBreachPage = navigateToBreachPage)
    }
    nestedGraphs()
}
