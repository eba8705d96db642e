/*
 * Fetches content for each section in parallel and keeps at most that section's articleLimit
 * results as a SectionCarousel. It then sorts the carousels into the order of the given sections
 * and publishes them on the home state with a new uuid. The sort runs only after coroutineScope
 * returns, which means every fetch has completed.
 */
package com.sylavel.handset.viewmodel

import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.tcog.TcogResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.UUID
import logging.DebugLog
import network.ApiResult
import sections.SectionCarousel

/**
 * Builds the section carousels in the order of the given sections.
 */
internal suspend fun buildSectionCarousels(
    sections: List<Section>,
    model: HomeViewModel
) {
    val carousels = mutableListOf<SectionCarousel>()
    coroutineScope {
        sections.map { section ->
            async {
                model.contentRepo.fetchContent(section.slug, model.apiKey)
                    .collect {
                        if (it is ApiResult.Success) {
                            val items = it.value as TcogResponse?
                            items?.results?.take(section.articleLimit)?.let {
                                carousels.add(SectionCarousel(section, it))
                            }
                        } else {
                            DebugLog.log("Carousal news fetch failed for ${section.slug}")
                        }
                    }
            }
        }.awaitAll()
    }

    val indexMap = hashMapOf<String, Int>()
    sections.forEachIndexed { index, item -> indexMap[item.slug] = index }
    if (carousels.size > 1) {
        // Carousels arrive in completion order, so each is ranked by its section's index in the
        // input list.
        carousels.sortBy { indexMap[it.section.slug] }
    }
    model.homeState = model.homeState.copy(carousels = carousels, uuid = UUID.randomUUID())
}
