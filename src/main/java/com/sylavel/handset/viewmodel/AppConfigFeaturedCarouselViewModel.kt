/*
 * Loads the featured carousels listed in the app config and publishes them as LiveData.
 * Construction calls loadCarousels, which starts one concurrent fetch per configured carousel.
 * Each fetch collects the repository flow and appends a FeaturedCarousel when a success carries
 * results. After all fetches finish, the list is sorted back into config order and posted.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.handset.config.AppConfig
import home.FeaturedCarousel
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import logging.DebugLog
import content.ContentRepository
import network.ApiResult
import stories.toNewsStories

class AppConfigFeaturedCarouselViewModel(
    private val app: Application,
    private val contentRepo: ContentRepository,
    val apiKey: String,
) : ViewModel() {
    /**
     * Null when the registry holds no AppConfig, which leaves the configured list empty so an
     * empty list is posted.
     */
    val config: AppConfig? = ConfigRegistry.getInstance(app).getConfig(AppConfig::class.java) as? AppConfig

    private val _carousels = MutableLiveData<List<FeaturedCarousel>>()
    val carousels: LiveData<List<FeaturedCarousel>> = _carousels

    init {
        loadCarousels()
    }

    fun loadCarousels(): Job = viewModelScope.launch {
        val items = mutableListOf<FeaturedCarousel>()
        val list = config?.featuredCarousalConfig ?: emptyList()
        val jobs = list.map { item ->
            async {
                val tcogUrl = item.route ?: ""
                // The async completes only when this flow completes, so awaitAll waits for every
                // flow to end.
                contentRepo.fetchContent(tcogUrl, apiKey).collect { result ->
                    when (result) {
                        is ApiResult.Success -> {
                            DebugLog.log("Featured Carousal news " + (result.data as TcogResponse?)?.results)
                            (result.data as TcogResponse?)?.results?.let { content ->
                                items.add(FeaturedCarousel(item, content.toNewsStories()))
                            }
                        }
                        else -> DebugLog.log("Carousal news fetch failed for ${item.route}")
                    }
                }
            }
        }
        jobs.awaitAll()
        // Fetches finish in any order; restore the order of the configured carousels.
        val orderMap = list.withIndex().associate { (index, featured) -> featured.route to index }
        // For example, config routes [A, B, C] with fetches finishing C then A give [C, A], which
        // sorts to [A, C].
        items.sortBy { orderMap[it.config?.route] }
        _carousels.value = items
    }
}
