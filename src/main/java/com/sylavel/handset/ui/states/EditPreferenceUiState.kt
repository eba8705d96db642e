package com.sylavel.handset.ui.states

import com.google.gson.Gson

/**
 * Edit Preference screen state; saveState and isLimitReached can be changed
 * in place.
 */
data class EditPreferenceUiState(
    val sectionPages: List<SectionPageState>, // Each sections have individual pages
    val selectedCount: Int,
    val searchQuery: String = "",
    var saveState: PreferenceSaveState = NotSaving,
    var isLimitReached: Boolean = false,
    val showEditOrderWindow: Boolean = false,
) {
    // Compares the serialised form of both states
    override fun equals(other: Any?): Boolean {
        val gson = Gson()
        return super.equals(other) && gson.toJson(this) == gson.toJson(other as? EditPreferenceUiState)
    }
}
