package app.cricket

import androidx.compose.runtime.Composable

/** The top app bar's default slots: no navigation icon, no title and no actions. */
object TopAppBarComposables {
    val defaultNavigationIcon: @Composable () -> Unit = {}

    val defaultTitle: @Composable () -> Unit = {}

    val defaultDynamicActions: @Composable () -> Unit = {}

    val defaultActions: @Composable () -> Unit = {}
}
