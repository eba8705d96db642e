/*
 * Composable search screen with two tabbed pages, news and recipes, inside a scaffold whose top
 * bar closes the screen. One pager state links the tab row and the horizontal pager. Tab clicks
 * animate the pager through a remembered coroutine scope, and swipes move the selected tab through
 * that same state. Each page sends a tracking event to the view model when it becomes current. The
 * status bar colour follows the system dark setting and is reapplied after every successful
 * recomposition.
 */
package search

import analytics.TrackingEvent
import android.app.Activity
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.BackHandler
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.sylavel.torvitec.R
import com.sylavel.torvitec.viewmodel.RecipeRecentSearchViewModel
import components.AppDivider
import components.AppTopBar
import kotlinx.coroutines.launch
import tabs.AppTabRow
import theme.LocalAppColors
import util.isTablet

/**
 * onSearch and onRecipeClick are only passed on to RecipeSearchContent, and isDarkTheme only sets
 * the tab row's light or dark styling.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SearchScreenContainer(
    onSearch: (String, ManagedActivityResultLauncher<Intent, ActivityResult>?) -> Unit,
    onRecipeClick: (String, ManagedActivityResultLauncher<Intent, ActivityResult>?) -> Unit,
    onClose: () -> Unit,
    placeHolderContent: (@Composable() () -> Unit)? = null,
    isDarkTheme: Boolean? = null,
    model: RecipeRecentSearchViewModel = hiltViewModel(),
) {
    // States
    val pagerState = rememberPagerState()
    // onTabClick is a plain callback and animateScrollToPage suspends, so it needs this
    // composition-bound scope, which also cancels the animations when the screen leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // The list size sets the page count to two, and the order must match the when branches below,
    // since index 0 tracks "news" and index 1 tracks "recipes".
    val tabTitles = listOf("News", "Recipes")
    // Falls back to the view model's theme setting when no theme is passed in
    val darkTheme = isDarkTheme ?: model.isDarkMode.collectAsState().value

    val view = LocalView.current
    val context = view.context
    // The view's context must be an Activity here, otherwise this cast throws.
    val window = (context as Activity).window
    // The status bar reads the system setting rather than darkTheme, so an isDarkTheme override
    // does not change it.
    val isSystemDark = isSystemInDarkTheme()

    // System back closes the screen just like the top bar's back button.
    BackHandler(onBack = onClose)

    // Apply a side-effect to adjust status bar colors
    SideEffect {
        // set status bar color
        window.statusBarColor = (if (isSystemDark) {
            // A dark system gives an opaque black bar, and because isAppearanceLightStatusBars is
            // then false, its icons are light.
            Color.Black
        } else {
            // A light system gives a transparent bar with dark icons.
            Color.Transparent
        }).toArgb()
        // changing the status bar icons' color
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !isSystemDark
    }

    Scaffold(
        topBar = {
            AppTopBar(
                title = stringResource(R.string.search),
                onBackClick = onClose,
                showTitle = true,
            )
        }
    ) { paddings ->
        Surface(modifier = Modifier.padding(paddings)) {
            Column {

                // Tab row showcasing news and recipes
                AppTabRow(
                    pagerState = pagerState,
                    tabTitles = tabTitles,
                    modifier = Modifier.padding(start = if (isTablet()) 26.dp else 10.dp),
                    tabModifier = Modifier,
                    selectedColor = LocalAppColors.current.tabSelected,
                    unselectedColor = LocalAppColors.current.tabUnselected,
                    indicatorHeight = 4.dp,
                    tabSpacing = 8.dp,
                    divider = {},
                    onTabClick = { index ->
                        coroutineScope.launch {
                            // Once the animation settles, the currentPage change restarts the
                            // pages' LaunchedEffect blocks, which send the tracking event.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    isLightTheme = !darkTheme,
                )
                AppDivider()
                // Only bottom padding is set, so this spacer adds a 16dp gap.
                Spacer(modifier = Modifier.padding(bottom = 16.dp))

                // HORIZONTAL PAGER
                HorizontalPager(count = tabTitles.size, state = pagerState) { page ->
                    when (page) {
                        // The event is sent once each time this page becomes the current page,
                        // whether by a tab click or a swipe.
                        0 -> {
                            // News
                            LaunchedEffect(pagerState.currentPage) {
                                // Composed pages restart their effect on every currentPage change,
                                // so this check lets only the current page log. For example, after
                                // a swipe from 0 to 1, both effects rerun with key 1, but only
                                // page 1 matches and sends one event.
                                if (pagerState.currentPage == page) {
                                    model.onEvent(
                                        TrackingEvent.Search(
                                            trackingValue = 1,
                                            advContent = tabTitles[0].lowercase(),
                                            title = "news search",
                                            contentType = "tab navigation"
                                        )
                                    )
                                }
                            }
                            // With no placeholder given, the news page stays empty.
                            placeHolderContent?.invoke()

                        }

                        1 -> {
                            // Search Recipes
                            LaunchedEffect(pagerState.currentPage) {
                                if (pagerState.currentPage == page) {
                                    model.onEvent(
                                        TrackingEvent.Search(
                                            trackingValue = 2,
                                            advContent = tabTitles[1].lowercase(),
                                            title = "recipe search",
                                            contentType = "tab navigation"
                                        )
                                    )
                                }
                            }

                            // Recipe search uses the same view model instance that receives the
                            // tracking events.
                            RecipeSearchContent(onSearch, onRecipeClick, model)
                        }
                    }
                }
            }
        }
    }


}
