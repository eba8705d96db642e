/*
 * A recipe screen's view model: a load by recipe id collects the repository's detail flow, splits
 * each emission into ordered sections, and publishes the RecipeItem sections plus a detail item
 * through recipeStateFlow, alongside separate title, query and loading flows. Each load cancels
 * and restarts two coroutines, one collecting the detail and one watching saved-recipe history to
 * set searchMatch. A page view is tracked once per view model, on the first detail emission. The
 * public track methods each build a metadata map through addRecipeMetaData and hand it to the
 * analytics interface. ReloadRecipe events do nothing until onRecipeSelected or showLoadingBriefly
 * has set canLoadRecipe.
 */
package com.sylavel.torvitec.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.torvitec.analytics.tracker.RecipeMetaData
import com.sylavel.torvitec.analytics.tracker.TrackingRecipeEventMetaData
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import common.PreferenceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recipeanalytics.RecipeTrackingHelper
import recipeitems.RecipeItem
import recipemodel.RecipeDetail
import recipestate.RecipeEvent
import recipestate.RecipeUiState
import torvitec.common.AppInfo
import utils.StoryMapper
import recipeutil.SavedRecipes
import recipeutil.toDetailItem
import recipeutil.toIngredients
import recipeutil.toIntroText
import recipeutil.toMethods
import recipeutil.toRecipeHeader
import recipeutil.toRecipeNotes
import java.util.UUID

class RecipeViewModel(
    private val fapiRepo: FapiRepo,
    private val preferenceManager: PreferenceManager,
    private val torviTecAnalytics: TorviTecAnalytics,
    private val appInfo: AppInfo
) : ViewModel() {
    private val recipeState = MutableStateFlow(RecipeUiState())
    val recipeStateFlow = recipeState.asStateFlow()

    /**
     * Set after the first detail emission and never reset, so later loads and later emissions of
     * the same flow do not track another page view.
     */
    private var initialLoadDone = false
    /**
     * Both jobs are kept so that a new load cancels the previous collectors; otherwise an older
     * recipe's flow could keep writing into the shared state.
     */
    private var recipeJob: Job? = null
    private var historyJob: Job? = null
    /**
     * Filled in RecipeSection declaration order by storeSections. Each emission overwrites the
     * same keys, so the map holds at most five entries, all from the latest detail.
     */
    private var sectionMap = LinkedHashMap<RecipeSection, Any>()

    private val titleState = MutableStateFlow("")
    val titleFlow = titleState.asStateFlow()

    private val queryState = MutableStateFlow("")
    val queryFlow = queryState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()

    /**
     * Public and gates ReloadRecipe. Only onRecipeSelected and showLoadingBriefly set it, and
     * always to true.
     */
    var canLoadRecipe = false

    private fun trackPageView(
        recipeMetaData: RecipeMetaData?,
        title: String?,
        searchKeyword: String,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, searchKeyword, pageInfoContentType, map)
        torviTecAnalytics.trackPageView("recipes", pageInfoContentType, title, map)
    }

    private fun addRecipeMetaData(
        recipeMetaData: RecipeMetaData?,
        searchKeyword: String,
        pageInfoContentType: String,
        map: HashMap<String, Any>
    ) {
        // A null recipeMetaData sends every recipe field as an empty string, while the keyword and
        // content type pass through unchanged.
        RecipeTrackingHelper.putRecipeData(
            recipeMetaData?.id ?: "",
            recipeMetaData?.name ?: "",
            recipeMetaData?.source ?: "",
            recipeMetaData?.pubdate ?: "",
            recipeMetaData?.data ?: "",
            searchKeyword,
            recipeMetaData?.rebrand ?: "",
            pageInfoContentType,
            map
        )
    }

    /**
     * Keeps only the values that are RecipeItem and preserves section order. For example, if one
     * of the five mappers returned something else, the list would hold four items.
     */
    private fun filterRecipes(map: LinkedHashMap<RecipeSection, Any>): List<RecipeItem> {
        val list = map.values
            .mapNotNull { it as? RecipeItem }
        return list
    }

    private fun loadRecipe(recipeId: String) {
        queryState.value = recipeId
        // The history observer is restarted before the loading flag is raised, so searchMatch
        // follows the new id even before any detail arrives.
        observeSearchHistory(recipeId)
        recipeState.update { it.copy(loading = true) }
        // Cancels the previous fetch so that only the newest recipe id can update the title and
        // items.
        recipeJob?.cancel()
        recipeJob = viewModelScope.launch {
            // Every emission of this flow rewrites the title, the sections and the state, and
            // saves the recent search again, so a flow that emits twice produces two recent-item
            // saves.
            fapiRepo.fetchRecipeDetailById(recipeId).collect { itemDetail ->
                titleState.value = itemDetail.header.title ?: ""
                saveRecentSearch(itemDetail.header.title ?: "", recipeId)
                storeSections(itemDetail)
                recipeState.update {
                    it.copy(
                        loading = false,
                        items = filterRecipes(sectionMap),
                        detail = toDetailItem(itemDetail)
                    )
                }
                // The check happens after the state update, so the UI already has the recipe when
                // the page view is sent.
                if (!initialLoadDone) {
                    trackPageView(
                        itemDetail.recipeMetaData,
                        itemDetail.header.title,
                        itemDetail.keyword,
                        itemDetail.pageInfoContentType
                    )
                }
                initialLoadDone = true
            }
        }
    }

    private fun observeSearchHistory(searchTerm: String) {
        historyJob?.cancel()
        historyJob = viewModelScope.launch {
            // Each call to loadRecipe replaces the collector here, and the collector compares
            // against its own search term.
            SavedRecipes.flow().collect { searchHistory ->
                recipeState.update {
                    it.copy(
                        searchMatch = searchHistory.contains(searchTerm),
                        uuid = UUID.randomUUID()
                    )
                }
            }
        }
    }

    private fun storeSections(f: RecipeDetail) {
        // The when is exhaustive over the enum, so adding a RecipeSection constant needs a
        // matching mapper branch here.
        RecipeSection.values().forEach { section ->
            when (section) {
                RecipeSection.RECIPE_HEADER -> sectionMap[section] = toRecipeHeader(f)
                RecipeSection.INTRO_TEXT -> sectionMap[section] = toIntroText(f)
                RecipeSection.INGREDIENTS -> sectionMap[section] = toIngredients(f)
                RecipeSection.METHODS -> sectionMap[section] = toMethods(f)
                RecipeSection.RECIPE_NOTES -> sectionMap[section] = toRecipeNotes(f)
            }
        }
    }

    private fun saveRecentSearch(searchTerm: String, recipeId: String) {
        // The two saves run as independent coroutines with different keys, and their completion
        // order is not fixed.
        viewModelScope.launch {
            preferenceManager.saveRecentItem(searchTerm, "recent_searched_viewed_items")
        }
        viewModelScope.launch {
            preferenceManager.saveRecentItem(recipeId, "recent_searched_viewed_items_recipe_id")
        }
    }

    fun trackCommentingShow(
        recipeMetaData: RecipeMetaData?,
        keyword: String,
        route: String,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        torviTecAnalytics.trackClickEvent(
            "commentingshow",
            route,
            pageInfoContentType,
            map
        )
    }

    fun trackFeatureClick(
        recipeMetaData: RecipeMetaData?,
        featureName: String?,
        keyword: String,
        route: String,
        pageInfoContentType: String,
        position: Int
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        // position is stored as text, so 3 becomes "3".
        val trackingEventMetaData = TrackingRecipeEventMetaData(
            recipe = recipeMetaData,
            searchKeyword = keyword,
            feature = featureName,
            positionInCarousel = position.toString()
        )

        // Added after the metadata, so this entry is the last value written under the featureclick
        // key.
        map["featureclick"] = RecipeTrackingHelper.buildFeatureClick(appInfo.appName, trackingEventMetaData)

        torviTecAnalytics.trackClickEvent(
            "featureclick",
            route,
            pageInfoContentType,
            map
        )
    }

    fun trackVideoView(
        id: String,
        liveVideoChannelName: String?,
        videoTitle: String?,
        videoName: String?,
        keyword: String,
        videoPlayerName: String?,
        recipeMetaData: RecipeMetaData,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        // A null videoName is formatted from an empty string and is not skipped. This entry is
        // written before the recipe metadata.
        map["media.playername"] = StoryMapper.formatPlayerName(videoName ?: "")
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        // Null channel and player names are sent as empty strings, while id is passed as is.
        torviTecAnalytics.trackVideoView(
            "recipes",
            liveVideoChannelName ?: "",
            id,
            videoPlayerName ?: "",
            map
        )
    }

    fun trackReadMore(
        recipeMetaData: RecipeMetaData?,
        keyword: String,
        route: String,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        torviTecAnalytics.trackClickEvent(
            "recipeReadmore",
            route,
            pageInfoContentType,
            map
        )
    }

    fun trackFeatureRemove(
        recipeMetaData: RecipeMetaData?,
        keyword: String,
        route: String,
        position: String?,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        // Same map construction as the other click trackers. Only the event name differs.
        torviTecAnalytics.trackClickEvent("featureremove", route, pageInfoContentType, map)
    }

    fun trackFeatureSave(
        recipeMetaData: RecipeMetaData?,
        keyword: String,
        route: String,
        position: String?,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        torviTecAnalytics.trackClickEvent(
            "featuresave",
            route,
            pageInfoContentType,
            map
        )
    }

    fun trackSocialShare(
        recipeMetaData: RecipeMetaData?,
        keyword: String,
        route: String,
        pageInfoContentType: String
    ) {
        val map = HashMap<String, Any>()
        addRecipeMetaData(recipeMetaData, keyword, pageInfoContentType, map)
        torviTecAnalytics.trackClickEvent(
            "socialshare",
            route,
            pageInfoContentType,
            map
        )
    }

    /**
     * LoadRecipe always loads. ReloadRecipe loads only when canLoadRecipe is true, and HideLoading
     * clears just the separate loading flow, not the loading field in recipeState.
     */
    fun onEvent(event: RecipeEvent) {
        when (event) {
            is RecipeEvent.LoadRecipe -> {
                loadRecipe(event.recipeId)
            }

            RecipeEvent.HideLoading -> {
                loadingState.value = false
            }

            is RecipeEvent.ReloadRecipe -> {
                if (canLoadRecipe) {
                    loadRecipe(event.recipeId)
                }
            }
        }
    }

    fun onRecipeSelected(recipeId: String) {
        // The id is removed from preferences, and reloads are enabled without starting one.
        preferenceManager.removeRecipe(recipeId)
        canLoadRecipe = true
    }

    fun showLoadingBriefly(recipeId: String) {
        // The flag is raised synchronously, and a launched timer clears it after 5000 ms unless
        // HideLoading clears it first. Overlapping calls start separate timers, so an earlier
        // timer can clear the flag while a later call's wait is still running.
        loadingState.value = true
        preferenceManager.saveRecipe(recipeId)
        viewModelScope.launch {
            delay(5000L)
            loadingState.value = false
        }
        // Set at once, before the delay ends, so a ReloadRecipe during the 5 s wait already loads.
        canLoadRecipe = true
    }

    /**
     * Declaration order sets the insertion order of sectionMap, and so the order of items shown.
     */
    enum class RecipeSection { RECIPE_HEADER, INTRO_TEXT, INGREDIENTS, METHODS, RECIPE_NOTES }
}
