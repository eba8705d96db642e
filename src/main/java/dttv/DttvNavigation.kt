/*
 * Defines the two video-hub routes and registers their screens in a navigation graph. The hub
 * route takes no arguments. The sub-index route carries a carousel's DTTVSubIndexArgs as Gson
 * JSON, encoded by StringEncoderDecoder and then URI-encoded so that it fits in one path segment.
 * DttvIndexRouteArgs reads it back under the same argument name.
 */
package dttv

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import com.google.gson.Gson
import com.sylavel.taldatia.dttv.navigation.DTTVSubIndexArgs
import com.sylavel.videos.util.StringEncoderDecoder
import dttv.navigation.DttvIndexRouteArgs
import dttv.screen.DTTVIndexRoute
import dttv.screen.DTTVRoute

const val DTTV_ROUTE = "dttv"
const val DTTV_SUB_INDEX_ROUTE = "dttv_sub_index"

fun NavController.navigateToDttv(navOptions: NavOptions? = null) {
    navigate(DTTV_ROUTE, navOptions)
}

/** Opens a carousel's own list; its arguments travel in the route as encoded JSON. */
fun NavController.navigateToDttvSubIndex(args: DTTVSubIndexArgs, navOptions: NavOptions? = null) {
    val encoded = StringEncoderDecoder().encode(Gson().toJson(args))
    // Uri.encode escapes slashes and other reserved characters in the encoded text, so the whole
    // value matches the single {subIndexArgs} segment.
    navigate("$DTTV_SUB_INDEX_ROUTE/${Uri.encode(encoded)}", navOptions)
}

/** The video hub tab; [nestedGraphs] adds the screens it hands on to (the sign-in breach page). */
fun NavGraphBuilder.dttvScreen(
    displayOnboarding: () -> Unit,
    onUserHasNoAccess: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit,
    onSeeMoreClicked: (DTTVSubIndexArgs) -> Unit,
    navigateToVerticalVideo: (String) -> Unit,
    navigateToDTTVFeedback: () -> Unit
) {
    composable(route = DTTV_ROUTE) {
        DTTVRoute(
            displayOnboarding = displayOnboarding,
            onSeeMoreClicked = onSeeMoreClicked,
            navigateToVerticalVideo = navigateToVerticalVideo,
            onUserHasNoAccess = onUserHasNoAccess,
            navigateToDTTVFeedback = navigateToDTTVFeedback
        )
    }
    // The nested graphs go into the same builder, after the hub's own destination.
    nestedGraphs()
}

/** A carousel's own list of videos. */
fun NavGraphBuilder.dttvSubIndexScreen(
    onNavigationUpClicked: () -> Unit,
    onVideoItemClicked: (String) -> Unit
) {
    // The placeholder name must equal DttvIndexRouteArgs.SUB_INDEX_ARGS, the key that class reads
    // from SavedStateHandle.
    composable(route = "$DTTV_SUB_INDEX_ROUTE/{${DttvIndexRouteArgs.SUB_INDEX_ARGS}}") {
        DTTVIndexRoute(
            onNavigationUpClicked = onNavigationUpClicked,
            onVideoItemClicked = onVideoItemClicked
        )
    }
}
