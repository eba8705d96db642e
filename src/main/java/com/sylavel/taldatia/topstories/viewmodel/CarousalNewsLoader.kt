/*
 * Fetches content for each configured carousel section in its own async job, keeps up to the
 * section's article limit from successful results, and publishes the combined list into the view
 * model's home data. Results go into one shared list as each job's flow emits, so their order is
 * arbitrary until the sort after every job has finished.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import ac0.a_2
import app.home.CarouselNews
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.repo.model.config.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

/**
 * Loads carousel news data from multiple sections in parallel.
 */
internal class CarousalNewsLoader(
    private val viewModel: TopStoriesHomeViewModel,
    private val carousalSections: List<Section>
) {
    suspend fun load(scope: CoroutineScope) {
        val carousalList = mutableListOf<CarouselNews>()
        
        val jobs = carousalSections.map { section ->
            scope.async {
                // A section without a slug, or one for which the repository returns no flow, ends
                // its job without adding an entry.
                val flow = viewModel.contentRepo.fetchContent(
                    section.slug ?: return@async,
                    viewModel.apiKey
                ) ?: return@async
                flow.collect(object : FlowCollector<ApiResult<TcogResponse>> {
                    override suspend fun emit(value: ApiResult<TcogResponse>) {
                        if (value is ApiResult.Success) {
                            (value.data)?.results?.take(section.articleLimit)?.let {
                                carousalList.add(CarouselNews(section, it))
                            }
                        } else {
                            a_2.a.a("Carousal news fetch failed for ${section.slug}")
                        }
                    }
                })
            }
        }
        // Waits for every job so that the sort and publish below see the full list; if a job
        // throws, awaitAll rethrows.
        jobs.awaitAll()
        
        // Maps each slug to its configuration position, e.g. slugs [a, b, c] give a→0, b→1, c→2,
        // so entries follow configuration order rather than fetch order; with duplicate slugs the
        // last index wins.
        val indexMap = carousalSections.mapIndexed { index, section -> section.slug to index }.toMap()
        if (carousalList.size > 1) {
            carousalList.sortBy { indexMap[it.section.slug] }
        }
        
        // Replaces the home data with a copy holding the list and a fresh refreshId.
        viewModel.homeCoreData = viewModel.homeCoreData.copy(
            firebaseConfigureCarousalNews = carousalList,
            refreshId = java.util.UUID.randomUUID()
        )
    }
}
