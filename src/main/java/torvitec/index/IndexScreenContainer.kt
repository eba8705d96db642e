/*
 * Hosts the recipe index screen. It routes back presses to onBack, matches the status bar to the
 * system theme, and lays out a Scaffold. The Scaffold has an optional title bar, and its content
 * area renders IndexScreen with the same view model passed in here. By default that view model
 * comes from Hilt.
 */
package torvitec.index

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.sylavel.torvitec.R
import com.sylavel.torvitec.models.Content
import com.sylavel.torvitec.viewmodel.RecipeIndexViewModel
import components.TasteTopBar
import theme.LocalTasteColors

@Composable
internal fun IndexScreenContainer(
    content: Content? = null,
    showTitle: Boolean = true,
    onBack: () -> Unit,
    onRecipeItemClicked: (String) -> Unit,
    indexViewModel: RecipeIndexViewModel = hiltViewModel()
) {
    val view = LocalView.current
    val context = view.context
    // Requires the view's context to be an Activity; the cast throws ClassCastException otherwise.
    val window = (context as Activity).window

    val isDarkTheme = isSystemInDarkTheme()

    // System back calls the same onBack as the title bar's navigation icon, so both leave the
    // screen the same way.
    BackHandler(onBack = onBack)
    // The returned state is discarded. This only keeps listFlow collected while this screen is in
    // composition.
    indexViewModel.listFlow.collectAsState()
    // Runs after every successful recomposition, so a theme change is applied again. In dark theme
    // the bar is black and isAppearanceLightStatusBars is false, which gives light icons. In light
    // theme the bar is white with dark icons.
    SideEffect {
        window.statusBarColor =
            if (isDarkTheme) Color.Black.toArgb() else Color.White.toArgb()
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars =
            !isDarkTheme
    }
    Scaffold(topBar = {
        RecipesTitle(showTitle, onBack)
    }, content = { innerPadding ->
        //Content container
        ContentSlot(innerPadding, indexViewModel, onRecipeItemClicked)
    })
}

@Composable
private fun RecipesTitle(showTitle: Boolean, onBack: () -> Unit) {
    // When showTitle is false, the topBar slot draws nothing, so innerPadding carries no bar
    // height.
    if (showTitle) {
        TasteTopBar(
            title = stringResource(R.string.recipes),
            onNavigationClick = onBack,
            showNavigationIcon = true,
            backgroundColor = LocalTasteColors.current.topBarBackground,
            showDivider = false
        )
    }
}

@Composable
private fun ContentSlot(
    innerPadding: PaddingValues,
    indexViewModel: RecipeIndexViewModel,
    onRecipeItemClicked: (String) -> Unit
) {
    // Padding by innerPadding keeps IndexScreen from being drawn under the title bar.
    Surface(
        modifier = Modifier.padding(
            innerPadding
        )
    ) {
        IndexScreen(
            indexViewModel,
            onRecipeItemClicked
        )
    }
}
