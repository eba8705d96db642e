/*
 * Loads one article carousel per configured section and publishes them in config order as
 * LiveData. refresh fetches all sections concurrently and keeps only successful, non-empty
 * results, trimmed to each section's articleLimit. It then saves each carousel's stories through
 * StoryFlags before sorting and posting. When the app config or its section list is absent,
 * refresh does nothing.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.DebugLog
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.handset.config.AppConfig
import dq.StoryFlags
import es.CommentRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import network.ApiResult
import contentapi.ContentFetcher
import yp.SectionCarousel

class AppConfigCarousalViewModel(val app: Application, private val commentRepo: CommentRepository) : ViewModel() {

    /**
     * The as? cast yields null if the registry returns something other than AppConfig.
     */
    private val appConfig: AppConfig? = ConfigRegistry
        .getInstance(app)
        .get(AppConfig::class.java) as? AppConfig

    private val mutableCarousels = MutableLiveData<List<SectionCarousel>>()
    val carousels: LiveData<List<SectionCarousel>> = mutableCarousels

    fun refresh() {
        val carousalSections = appConfig?.carousalSections ?: return
        viewModelScope.launch {
            val carousels = mutableListOf<SectionCarousel>()

            // Each async collects its section's flow until it ends, and awaitAll waits for every
            // one. Carousels are appended in completion order, which is why they are sorted below.
            carousalSections.map { section ->
                async {
                    ContentFetcher.fetchContent(app, section.slug).collect {
                        if (it is ApiResult.Success) {
                            if (it.data?.results?.isNotEmpty() == true) {
                                it.data?.results?.let {
                                    // With 12 results and an articleLimit of 5, the first 5 are
                                    // kept.
                                    val limitedResults = it.take(section.articleLimit)
                                    carousels.add(SectionCarousel(section, limitedResults))
                                }
                            }
                        } else {
                            // Only non-success results are logged; an empty success is dropped
                            // silently, and either way the section is left out.
                            DebugLog.log("Top stories carousal fetch failed for ${section.slug}")
                        }
                    }
                }
            }.awaitAll()

            // Suspends until every carousel's stories are saved, so they are saved before the list
            // is published.
            fetchSections(carousels)

            // Sort them back in order
            val orderMap = HashMap<String, Int>()
            carousalSections.forEachIndexed { index, section ->
                orderMap[section.slug] = index
            }
            // orderMap maps each slug to its config position. With config [news, sport, tech], a
            // completion order of [tech, news] sorts to [news, tech].
            if (carousels.size > 1) {
                carousels.sortWith(Comparator { o1, o2 ->
                    compareValues(orderMap[o1.section.slug], orderMap[o2.section.slug])
                })
            }

            // Replaces the previous list once per refresh; this is an empty list if no section
            // succeeded.
            mutableCarousels.value = carousels
        }
    }

    /**
     * coroutineScope suspends until every concurrent save finishes, and a failed save cancels the
     * others and propagates.
     */
    private suspend fun fetchSections(carousels: List<SectionCarousel>) =
        coroutineScope {
            carousels.map { carousel ->
                async {
                    StoryFlags.saveStories(commentRepo, carousel.articles)
                }
            }.awaitAll()
        }
}
