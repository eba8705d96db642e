@file:JvmName("GamesNavigation")

package games

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import app.gameshome.GamesHomeScreenV2
import gamecards.GamesCardUIModel
import games.ui.GamesRoute

const val GAMES_ROUTE = "games_route"
const val GAMES_GRAPH_ROUTE = "games_route_graph"
private const val GAMES_PAGE_ROUTE = "games_page_route"

fun NavController.navigateToGames(navOptions: NavOptions? = null) = navigate(GAMES_ROUTE, navOptions)

/** Opens a game's page (its url) inside the games graph. */
fun NavController.navigateToUrl(url: String) = navigate("$GAMES_PAGE_ROUTE?url=${Uri.encode(url)}")

/** The games tab of the main graph: the card grid, opening a card through [onGameCardClick]. */
fun NavGraphBuilder.gamesScreen(
    onGameCardClick: (GamesCardUIModel) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
    navigateToBreachPage: () -> Unit,
) = addGamesGraph(onGameCardClick, nestedGraphs, navigateToBreachPage, true)

/**
 * The games graph: the card grid (a user without access is sent on by [onBreachShown]), a game's
 * page and the graphs [nestedGraphs] adds (the breach page).
 */
fun NavGraphBuilder.addGamesGraph(
    onGameCardClick: (GamesCardUIModel) -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
    onBreachShown: () -> Unit,
    showTitle: Boolean,
) {
    navigation(startDestination = GAMES_ROUTE, route = GAMES_GRAPH_ROUTE) {
        composable(GAMES_ROUTE) {
            GamesRoute(onGameCardClick = onGameCardClick, onBreachShown = onBreachShown, showTitle = showTitle)
        }
        composable(
            "$GAMES_PAGE_ROUTE?url={url}",
            arguments = listOf(navArgument("url") { type = NavType.StringType; defaultValue = "" }),
        ) { entry ->
            GamesHomeScreenV2(entry.arguments?.getString("url").orEmpty())
        }
        nestedGraphs()
    }
}
