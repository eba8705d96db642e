/*
 * Drives a recipe index screen: it turns ViewEvents into analytics calls and network loads, and
 * publishes results through listFlow, recipesFlow and showPrompt. There are two load paths.
 * loadRecipes pages a query gallery by offset in steps of 100, while loadTrendingRecipes fetches a
 * list of ids, splits it into chunks of 20 and hands it to loadGalleryPage, which steps through
 * the chunks with pageIndex. loadSiteMap publishes the site map entries and then picks one of the
 * two paths. Both paths share the recipes list, the job, hasMore and loadState, and the click
 * handlers reset totalCount and pageIndex to 0 so the next first page replaces the list.
 */
package com.sylavel.torvitec.viewmodel

import analytics.Analytics
import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.torvitec.interfaces.FapiRepo
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import com.sylavel.torvitec.models.Content
import common.PreferenceManager
import torvitec.common.AppInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import recipes.RecipeCollectionGalleryRequestParam
import state.LoadState
import state.RecipeListState
import state.ViewEvent
import tracking.TrackingContext
import utils.StoryMapper
import utils.StringHelper
import utils.TimeHelper

/**
 * preferenceManager is only read in init. torviTecAuthorQuery is sent as the authorSlug of every
 * gallery request.
 */
internal class RecipeIndexViewModel(
    private val fapiRepo: FapiRepo,
    private val appInfo: AppInfo,
    preferenceManager: PreferenceManager,
    private val app: Application,
    private val torviTecAuthorQuery: String?,
    private val torviTecAnalytics: TorviTecAnalytics
) : ViewModel() {
    
    private val queryState = MutableStateFlow("")
    private val queryFlow = queryState.asStateFlow()
    private val listState = MutableStateFlow(RecipeListState())
    val listFlow = listState.asStateFlow()
    /**
     * Both load paths append to this one list and push it into listState. A first page, meaning
     * totalCount 0 or pageIndex 0, clears it first.
     */
    private val recipes = mutableStateListOf<Any>()
    /**
     * Holds the site map entries and is replaced whole each time fetchSiteMap emits.
     */
    private val recipesState = MutableStateFlow<List<Any>>(emptyList())
    val recipesFlow: StateFlow<List<Any>> = recipesState.asStateFlow()
    private val _showPrompt = MutableStateFlow(false)
    val showPrompt = _showPrompt.asStateFlow()

    /**
     * Index of the next chunk of recipeIds to fetch on the trending path.
     */
    private val pageIndex = mutableIntStateOf(0)
    /**
     * Offset of the next query page. It grows by 100 per emission, and 0 means the next page
     * replaces the list.
     */
    private var totalCount by mutableStateOf(0)
    private val _hasMore = mutableStateOf(false)
    /**
     * lateinit, so each cancel first checks ::job.isInitialized. Only loadRecipes and
     * loadTrendingRecipes cancel a running job before starting another.
     */
    private lateinit var job: Job
    private val _loadState = mutableStateOf(LoadState.IDLE)
    private val _loading = mutableStateOf(true)
    /**
     * Trending ids split into chunks of 20. Each inner list is one loadGalleryPage request.
     */
    private var recipeIds: List<List<String?>> = emptyList()
    private var currentQuery = ""
    private var trendingQuery = ""
    private var galleryTitle = "trending recipes"
    /**
     * scrollDelta is reset to 0 on gallery and trending clicks. selectedIndex is set by
     * loadSiteMap to the position of the matched entry.
     */
    var scrollDelta = 0
    var selectedIndex = 0
    var hasMore: Boolean
        get() = _hasMore.value
        set(value) {
            _hasMore.value = value
        }
    var loading: Boolean
        get() = _loading.value
        set(value) {
            _loading.value = value
        }
    
    var loadState: LoadState
        get() = _loadState.value
        set(value) {
            _loadState.value = value
        }
    
    init {
        // Record the first prompt time once
        if (preferenceManager.lastPromptTime == 0L) {
            preferenceManager.lastPromptTime = TrackingContext.getInstance().currentTimeMillis()
        }
        _showPrompt.value = !StringHelper.isToday(TimeHelper.fromMillis(preferenceManager.lastPromptTime))
    }
    
    fun onEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.GalleryClick -> {
                trackGalleryClick(
                    position = event.position,
                    contentType = event.title,
                    elementType = event.title,
                    module = "recipe index lozenges",
                    label = "recipes",
                    title = event.id,
                    total = event.title
                )
                // Resetting the offset and page before loading makes loadRecipes request offset 0
                // and clear the old results.
                scrollDelta = 0
                pageIndex.intValue = 0
                totalCount = 0
                currentQuery = event.id
                loadRecipes(currentQuery)
                
            }

            is ViewEvent.TrendingClick -> {
                trackGalleryClick(
                    position = 0,
                    contentType = "trending",
                    elementType = "trending recipes",
                    module = "recipe index lozenges",
                    label = "recipes",
                    title = event.id,
                    total = event.title
                )
                scrollDelta = 0
                pageIndex.intValue = 0
                totalCount = 0
                // The trending request uses sourceId, while the analytics title uses event.id.
                trendingQuery = event.sourceId
                loadTrendingRecipes(trendingQuery)
            }

            is ViewEvent.SiteMap -> {
                loadSiteMap(event.content)
            }

            is ViewEvent.RecipeClick -> {
                trackRecipeClick(
                    position = event.position,
                    title = event.title,
                    id = event.id
                )
            }
            
        }
    }
    
    private fun loadRecipes(query: String) {
        _loading.value = false
        // Cancelling the earlier collector keeps it from appending stale stories to recipes after
        // the query has changed.
        if (::job.isInitialized && job.isActive) {
            job.cancel()
        }
        
        if (totalCount == 0) listState.update { it.copy(loading = true) }
        // PAGINATING only marks a follow-up page while more results are expected. A first page
        // stays IDLE.
        _loadState.value = if (totalCount > 0 && hasMore) {
            LoadState.PAGINATING
        } else {
            LoadState.IDLE
        }
        // Positional arguments: query, page size 100, then offset totalCount.
        val request = RecipeCollectionGalleryRequestParam(
            query,
            100,
            totalCount,
            authorSlug = torviTecAuthorQuery
        )
        job = viewModelScope.launch {
            fapiRepo.fetchRecipeCollectionGallery(request).collect { stories ->
                if (totalCount == 0) recipes.clear()
                for (story in stories) {
                    // Stories with this tag are skipped, so a page can add fewer than 100 items or
                    // none.
                    if (story.tags?.contains("/del/display/exclude-from-app") == true) continue
                    recipes.add(StoryMapper.map(story))
                }
                listState.update { it.copy(recipes, false, recipes.isEmpty()) }
                loadState = LoadState.IDLE
                // The offset advances by the full page size however many stories were kept.
                totalCount += 100
                hasMore = stories.isNotEmpty()
                // Keep loading further pages while everything so far was excluded
                if (recipes.isEmpty() && totalCount < 300) {
                    retryLoad()
                }
            }
        }
    }
    
    /**
     * Fetches chunk pageIndex of recipeIds and appends it, advancing pageIndex on each emission.
     */
    fun loadGalleryPage() {
        // For example, 45 ids give chunks of 20, 20 and 5. After three pages pageIndex is 3 and
        // hasMore is false, and a further call takes the else branch, which clears the list.
        if (recipeIds.isNotEmpty() && pageIndex.intValue < recipeIds.size) {
            val ids = recipeIds[pageIndex.intValue].joinToString(",")
            _loadState.value =
                if (pageIndex.intValue > 0 && hasMore) {
                    LoadState.PAGINATING
                } else {
                    LoadState.IDLE
                }
            job = viewModelScope.launch {
                fapiRepo.fetchRecipeByIds(ids).collect { stories ->
                    if (pageIndex.intValue == 0) recipes.clear()
                    recipes.addAll(StoryMapper.mapAll(stories))
                    listState.update { it.copy(recipes, false, recipes.isEmpty()) }
                    loadState = LoadState.IDLE
                    pageIndex.intValue++
                    hasMore = recipeIds.size != pageIndex.intValue
                }
            }
        } else {
            recipes.clear()
            listState.update { it.copy(recipes, false, recipes.isEmpty()) }
            _loadState.value = LoadState.IDLE
        }
    }
    
    private fun loadTrendingRecipes(query: String) {
        if (::job.isInitialized && job.isActive) {
            job.cancel()
        }
        // Marks loading, and also sets listState loading when no query page has been counted yet.
        _loading.value = true
        if (totalCount == 0) {
            listState.update { it.copy(loading = true) }
        }
        job = viewModelScope.launch {
            fapiRepo.getTrendingRecipesIds(query).collect { trending ->
                // Trending ids are requested in pages of 20
                recipeIds = trending.recipes.map { it.id }.chunked(20)
                // The first chunk is requested as soon as each id list arrives.
                loadGalleryPage()
            }
        }
    }
    
    /**
     * Publishes the site map entries, then loads either the gallery matching content or the
     * trending list.
     */
    private fun loadSiteMap(content: Content?) {
        viewModelScope.launch {
            fapiRepo.fetchSiteMap().collect { entries ->
                recipesState.value = entries
                if (content != null) {
                    // An entry matches when its content value equals the given one. A given
                    // content typed trending_recipes never matches, so it falls through to
                    // trending.
                    val item = entries.find { item ->
                        (content.value == item.content?.value && content.type != "trending_recipes")
                    }
                    if (item != null) {
                        selectedIndex = entries.indexOf(item)
                        // The matched entry's value becomes the query, so retryLoad and later
                        // pages reuse it.
                        currentQuery = item.content?.value ?: ""
                        galleryTitle = item.title ?: ""
                        trackTrendingClick(
                            title = item.title ?: "",
                            id = currentQuery
                        )
                        loadRecipes(currentQuery)
                    } else {
                        trackTrendingClick(
                            title = "trending_recipes",
                            id = "del-trending-mr-recipes.json"
                        )
                        // Falls back to the first entry's id, or an empty string when there are no
                        // entries.
                        loadTrendingRecipes(entries.firstOrNull()?.id ?: "")
                    }
                } else {
                    trackTrendingClick(
                        title = "trending_recipes",
                        id = "del-trending-mr-recipes.json"
                    )
                    loadTrendingRecipes(entries.firstOrNull()?.id ?: "")
                }
            }
        }
    }
    
    private fun trackRecipeClick(position: Int, title: String, id: String) {
        val extraParams = hashMapOf<String, Any?>()
        // The position is sent 1-based, so card 0 is reported as 1.
        extraParams["featureclick"] = Analytics.getFaClickCode(
            appInfo.brandName,
            "recipes",
            "recipe index",
            (position + 1).toString(),
            "recipe card",
            "index",
            id
        )
        torviTecAnalytics.trackClickEvent(
            promoName = "featureclick",
            label = "recipes",
            module = "index",
            extraParams = extraParams
        )
    }
    
    private fun trackTrendingClick(title: String, id: String) {
        val extraParams = hashMapOf<String, Any?>()
        extraParams["galleryId"] = id
        // Here galleryTotal carries the lowercased title.
        extraParams["galleryTotal"] = title.lowercase()
        torviTecAnalytics.trackClickEvent("recipes", "index", extraParams = extraParams)
    }
    
    private fun trackGalleryClick(
        position: Int,
        contentType: String,
        elementType: String,
        module: String,
        label: String,
        title: String,
        total: String
    ) {
        // Every gallery click also overwrites galleryTitle with the content type.
        galleryTitle = contentType
        val extraParams = hashMapOf<String, Any?>()
        extraParams["galleryId"] = title
        extraParams["galleryTotal"] = total.lowercase()
        // The position is sent 1-based, as in trackRecipeClick.
        extraParams["featureclick"] = Analytics.getFaClickCode(
            appInfo.brandName,
            label,
            module,
            (position + 1).toString(),
            contentType,
            "gallery",
            elementType
        )
        torviTecAnalytics.trackClickEvent(
            promoName = "featureclick",
            label = label,
            module = "gallery",
            extraParams = extraParams
        )
    }
    
    /**
     * Reuses currentQuery and the current totalCount, so it asks for the next offset rather than
     * starting again at 0.
     */
    fun retryLoad() {
        loadRecipes(currentQuery)
    }
}
