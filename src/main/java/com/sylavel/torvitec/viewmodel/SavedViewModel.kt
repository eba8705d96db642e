/*
 * Holds the saved-recipes screen state as a StateFlow of SavedUiState and reports save-flow
 * analytics. On construction it reads the stored saved ids from PreferenceManager. A non-empty
 * value marks the state loading and starts a repository fetch, while null or empty marks it logged
 * out. Each list the fetch flow emits replaces the ids and clears the loading flag. IdsChanged
 * events rerun the same load, and the track methods send click and page-view events through
 * TorviTecAnalytics.
 */
package com.sylavel.torvitec.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import torvitec.common.AppInfo
import common.PreferenceManager
import common.toIds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import state.SavedEvent
import state.SavedUiState
import m00.FeatureClickHelper as Analytics

class SavedViewModel(
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    private val preferenceManager: PreferenceManager,
    private val torviTecAnalytics: TorviTecAnalytics
) : ViewModel() {

    private val mutableState = MutableStateFlow(SavedUiState())
    val state: StateFlow<SavedUiState> = mutableState.asStateFlow()
    var pendingRefresh: Boolean = false
    private var fetchJob: Job? = null

    init {
        updateSavedState()
    }

    private fun fetchSavedRecipes(ids: String) {
        // Cancelling the earlier collection stops an older, slower fetch from writing its list
        // over a newer one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fapiRepo.fetchRecipeByIds(ids)
                .collect { list ->
                    mutableState.update {
                        // Runs on every emission, so a repository flow that emits more than once
                        // keeps the state in step; an empty list sets isEmpty to true.
                        it.copy(
                            ids = list.toIds(),
                            isLoading = false,
                            isEmpty = list.isEmpty()
                        )
                    }
                }
        }
    }

    private fun updateSavedState() {
        val ids = preferenceManager.getSavedIds()
        if (!ids.isNullOrEmpty()) {
            mutableState.update { it.copy(isLoading = true, isLoggedOut = false) }
            fetchSavedRecipes(ids)
        } else mutableState.update { it.copy(isLoggedOut = true) }
    }

    fun onEvent(event: SavedEvent) {
        if (event is SavedEvent.IdsChanged) {
            val ids = preferenceManager.getSavedIds()
            // Reloads only when the event carries ids and the stored string is null or does not
            // contain them as a substring; for example, stored "12,34" with event ids "34" causes
            // no reload.
            if (event.ids.isNotEmpty() && (ids == null || !ids.contains(event.ids))) updateSavedState()
        }
    }

    fun trackTabClick(index: Int, label: String, pageName: String) {
        // Index 1 maps to news and any other index maps to recipes, giving a tab type such as
        // "save|news".
        val type = if (index == 1) "news" else "recipes"
        val tabType = "save|$type"
        val extras = hashMapOf<String, Any>(
            "featureclick" to Analytics.featureClick(
                appInfo.appName,
                "save",
                "tab navigation",
                index.toString(),
                label,
                "save flow",
                pageName
            )
        )
        torviTecAnalytics.trackClickEvent(
            "featureclick",
            tabType,
            "save flow",
            extras
        )
    }

    fun trackRecipeClick(index: Int, label: String, pageName: String) {
        viewModelScope.launch {
            // The position is sent one-based, so the first recipe (index 0) is reported as "1",
            // while tab clicks send the raw index.
            val extras = hashMapOf<String, Any>(
                "featureclick" to Analytics.featureClick(
                    appInfo.appName,
                    "save",
                    "save recipe content",
                    (index + 1).toString(),
                    label,
                    "recipe",
                    pageName
                )
            )
            torviTecAnalytics.trackClickEvent(
                "featureclick",
                "save",
                "recipe",
                extras
            )
        }
    }

    fun trackSaveFlow(index: Int) {
        // Here index 0 is news and any other index is recipes, so the page name is "save|news" or
        // "save|recipes".
        val type = if (index == 0) "news" else "recipes"
        torviTecAnalytics.trackPageView("save|$type", "save flow", extras = null)
    }
}
