/*
 * Turns each successful carousel response into one health content entry. The entry is appended to
 * a list shared with the caller and tagged with the section route, the section's description text
 * and its order.
 */
package com.sylavel.taldatia.topstories.viewmodel

import ac0.a_2
import stories.toNewsStories
import app.home.HealthContent
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.taldatia.repo.model.config.HealthCarouselSection
import kotlinx.coroutines.flow.FlowCollector
import network.ApiResult

internal class SectionCarouselCollector(
    private val healthContent: MutableList<HealthContent>,
    private val sectionRoute: String,
    private val healthCarouselSection: HealthCarouselSection
) : FlowCollector<ApiResult<TcogResponse>> {

    /**
     * Each successful emission appends another entry, so repeated emissions for the same section
     * add duplicate entries to the list.
     */
    override suspend fun emit(value: ApiResult<TcogResponse>) {
        // Non-success results add nothing to the list; null data or null results are also skipped.
        if (value is ApiResult.Success) {
            (value.data as TcogResponse?)?.let { carouselResponse ->
                carouselResponse.results?.let { tcogApiResult ->
                    tcogApiResult.toNewsStories().let { htcContent ->
                        healthContent.add(
                            HealthContent(
                                sectionRoute,
                                healthCarouselSection.description.toString(),
                                htcContent,
                                healthCarouselSection.order
                            )
                        )
                    }
                }
            }
        } else {
            a_2.a.a("Health Section Carousel fetch failed")
        }
    }
}
