/*
 * Launches a coroutine that acts only for the health route. It fetches every configured health
 * carousel section in parallel, lets a SectionCarouselCollector fill one shared list, sorts that
 * list by order and stores it in the view model's home data.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.HealthContent
import app.home.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class SectionCarouselFetch(private val route: String, private val model: TopStoriesHomeViewModel) {
    operator fun CoroutineScope.invoke() = launch {
        if (route == "health") {
            val carouselResponse = mutableListOf<HealthContent>()

            // A null config or section list skips the fetch and awaiting, so the list stays empty.
            model.firebaseConfig?.healthCarouselSections?.map { sectionData ->
                async {
                    // Sections without a slug are skipped, since the slug is the key passed to
                    // fetchContent.
                    val result = sectionData.slug ?: return@async
                    // Only an explicit false disables a section.
                    if (sectionData.isEnabled == false) {
                        return@async
                    }
                    val apiKey =
                        model.apiKey
                    // collect suspends until the flow completes, so awaitAll returns only after
                    // every section has added its results.
                    model.contentRepo.fetchContent(result, apiKey)
                        .collect(SectionCarouselCollector(carouselResponse, result, sectionData))
                }
            }?.awaitAll()
            if (carouselResponse.size > 1) {
                carouselResponse.sortBy { it.order }
            }
            // Also runs when nothing was fetched, setting healthCarouselNews to an empty list.
            model.homeCoreData =
                model.homeCoreData.copy(healthCarouselNews = carouselResponse)
        }
    }

}
