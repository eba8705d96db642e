/*
 * Wraps the main shell's content in a full-window box, with its text scaled by
 * navigationState.brightness.
 */
package com.sylavel.handset.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import appstate.AppState
import state.NavigationState

/** Fills the window with the main shell's [content], its text scaled by the reader's choice. */
@Composable
fun AppScaffold(appState: AppState, navigationState: NavigationState, content: @Composable () -> Unit) {
    val density = LocalDensity.current
    // Keeps the screen density and multiplies the font scale by brightness.value. For example, 1.0
    // × 1.2 = 1.2 makes sp text 20% larger while dp sizes stay the same.
    CompositionLocalProvider(
        LocalDensity provides Density(density.density, density.fontScale * navigationState.brightness.value)
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }
    }
}
