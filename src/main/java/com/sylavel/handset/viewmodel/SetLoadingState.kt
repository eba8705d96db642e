package com.sylavel.handset.viewmodel

import com.sylavel.handset.ui.states.HomeView

/**
 * Marks the state as loading, keeping every other field.
 */
internal object SetLoadingState {
    /**
     * Keeps the current uuid; only loading changes.
     */
    fun showLoading(state: HomeView.UIState): HomeView.UIState = state.copy(loading = true)
}
