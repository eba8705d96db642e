package com.sylavel.handset.ui.states

import com.google.gson.Gson

/**
 * Edit Preference screen state; preferenceSaveState and isMaximumFollowCountReached can be changed
 * in place.
 */
data class EditPreferenceUiState(
    val sectionPages: List<SectionPageState>, // Each sections have individual pages
    val followedItemCount: Int,
    val searchQuery: String = "",
    var preferenceSaveState: PreferenceSaveState = NotSaving,
    var isMaximumFollowCountReached: Boolean = false,
    val showEditOrderWindow: Boolean = false,
) {
    // Compares the serialised form of both states
    override fun equals(other: Any?): Boolean {
        val gson = Gson()
        return super.equals(other) && gson.toJson(this) == gson.toJson(other as? EditPreferenceUiState)
    }
}
