/*
 * Handles one content fetch result: on success it converts the response results to news stories,
 * keeps those with a non-blank primary video origin id, and stores that list in the view model's
 * home core data. Any other result is only logged, and the existing home data stays as it was.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.tcog.TcogResponse
import stories.toNewsStories
import logging.DebugLog
import network.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class FetchHealthShortsCarouselCollector(
		private val viewModel: TopStoriesHomeViewModel,
) : FlowCollector<ApiResult<*>> {

	override suspend fun emit(value: ApiResult<*>) {
		when (value) {
			is ApiResult.Success -> {
				(value.data as TcogResponse?)?.results?.toNewsStories()?.let { healthShorts ->
					val pureHealthShorts = ArrayList<NewsStory>()
					healthShorts.forEach { story ->
						// Keep only stories whose primary video has an origin id
						if (!story.primaryVideo?.originId.isNullOrBlank()) pureHealthShorts.add(story)
					}
					viewModel.homeCoreData = viewModel.homeCoreData.copy(
							dTTVHealthCarousalNews = pureHealthShorts
					)
				}
			}
			else -> DebugLog.instance.log("Health shorts fetch failed")
		}
	}

}
