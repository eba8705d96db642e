/*
 * Hosts the recipe screen and a reviews web view that opens in a full-height modal bottom sheet.
 * On first composition it asks the recipe view model to load the recipe and has the reviews view
 * model prepare its web view, while recipe state and title are collected as Compose state. A saved
 * flag decides whether the sheet is composed at all, and the open and close lambdas change that
 * flag in a set order around the sheet animation. Status bar color and icon contrast follow the
 * system dark theme.
 */
package recipe.container

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.torvitec.viewmodel.RecipeReviewsWebViewModel
import com.sylavel.torvitec.viewmodel.RecipeViewModel
import components.AppTopBar
import kotlinx.coroutines.launch
import recipestate.RecipeEvent
import reviews.RecipeReviewsWebView
import theme.LocalTasteColors
import theme.accentColor
import util.findActivity

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RecipeScreenContainer(
    reviewsViewModel: RecipeReviewsWebViewModel = hiltViewModel(),
    recipeViewModel: RecipeViewModel = hiltViewModel(),
    recipeId: String,
    navigateToVideo: (String, String, String) -> Unit,
    onBack: () -> Unit,
    onSnackBarActionClickToNavigateSavedRecipe: () -> Unit,
    onImageClick: (List<String>, Int) -> Unit,
) {
    val activity = LocalContext.current.findActivity()
    val recipeState by recipeViewModel.recipeStateFlow.collectAsState()
    val recipeTitle by recipeViewModel.titleFlow.collectAsState()
    val uriHandler = LocalUriHandler.current
    val view = LocalView.current
    // The view's context is cast straight to Activity to reach the window used by the status bar
    // side effect below.
    val window = (view.context as Activity).window
    val isDark = isSystemInDarkTheme()
    val listState = rememberLazyListState()
    // Saveable, so an open reviews sheet stays open across configuration changes.
    var showReviews by rememberSaveable { mutableStateOf(false) }
    // Rejects changes that would move the sheet to hidden
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val scope = rememberCoroutineScope()
    // Animates the sheet away first and clears the flag only after hide() returns, so the sheet
    // leaves composition after its animation instead of partway through it.
    val hideReviews = {
        scope.launch {
            sheetState.hide()
            showReviews = false
        }
    }
    // The flag is set first so the ModalBottomSheet is composed before show() starts animating it.
    val openReviews = {
        scope.launch {
            showReviews = true
            sheetState.show()
        }
    }
    // Enabled only while the sheet is visible; back then closes the sheet through the same
    // animated path.
    BackHandler(enabled = sheetState.isVisible) {
        hideReviews()
    }
    // Keyed on Unit, so it runs once each time this composable enters composition; a later
    // recipeId change does not reload. The title is read from whatever state exists at that
    // moment, which gives an empty string while detail is null.
    LaunchedEffect(Unit) {
        recipeViewModel.onEvent(RecipeEvent.LoadRecipe(recipeId))
        reviewsViewModel.getWebView(
            activity,
            recipeId,
            recipeState.detail?.title ?: "",
            accentColor.toArgb()
        )
    }
    // Always enabled and forwards back presses to the caller.
    BackHandler(onBack = onBack)
    // Readers recompose only when the result flips: index 0 gives false, and index 3 gives true,
    // which shows the title in the top bar.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Runs after every successful recomposition: dark theme gives a black bar with light icons,
    // and light theme gives a white bar with dark icons.
    SideEffect {
        window.statusBarColor = (if (isDark) Color.Black else Color.White).toArgb()
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = !isDark
    }
    Scaffold(
        topBar = {
            AppTopBar(
                title = recipeTitle,
                onBackClick = onBack,
                showTitle = isScrolled
            )
        }
    ) { paddings ->
        Surface(modifier = Modifier.padding(paddings)) {
            RecipeScreen(
                navigateToVideo,
                recipeState,
                { openReviews() },
                recipeViewModel,
                listState,
                onSnackBarActionClickToNavigateSavedRecipe,
                onImageClick
            )
            if (showReviews) {
                // Dismissal clears the flag directly. The transparent colors leave the background
                // to the Box, and the empty drag handle hides the default handle.
                ModalBottomSheet(
                    onDismissRequest = { showReviews = false },
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 16.dp),
                    sheetState = sheetState,
                    shape = RoundedCornerShape(16.dp),
                    containerColor = Color.Transparent,
                    contentColor = Color.Transparent,
                    dragHandle = {}
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .navigationBarsPadding()
                            .background(LocalTasteColors.current.background)
                    ) {
                        // A missing detail gives an empty id and title. Closing goes through
                        // hideReviews, and the last two callbacks open fixed external pages.
                        RecipeReviewsWebView(
                            recipeState.detail?.id ?: "",
                            recipeState.detail?.title ?: "",
                            reviewsViewModel,
                            { hideReviews() },
                            { uriHandler.openUri("https://www.publisher.example/commenting-guidelines") },
                            { uriHandler.openUri("https://editorial.example/tandcs/tcs_tc.html") }
                        )
                    }
                }
            }
        }
    }
}
