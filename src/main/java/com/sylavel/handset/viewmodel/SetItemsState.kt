package com.sylavel.handset.viewmodel

import com.sylavel.handset.ui.states.HomeView
import java.util.UUID

/**
 * Builds a fresh state that holds the given list of items, leaving the other fields at their defaults.
 */
internal class SetItemsState(private val items: List<Any>) {
    /**
     * Ignores the passed state; a fresh random UUID makes every result count as a new state.
     */
    fun withItems(state: HomeView.UIState): HomeView.UIState =
        HomeView.UIState(false, items, false, uuid = UUID.randomUUID())
}
