/*
 * Loads a route's home data through concurrent fetches, then sets an error state, or a success
 * state followed by the comments count.
 */
package com.sylavel.taldatia.topstories.viewmodel

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun TopStoriesHomeViewModel.loadHomeData(route: String, authorId: String?) {
    coroutineScope {
        val tasks = mutableListOf<Deferred<Any?>>()

        tasks.add(async { FetchHomeDataMain(this@loadHomeData, route, authorId)() })
        tasks.add(async { FetchHomeDataAppConfigFeaturedCarousel(this@loadHomeData, route)() })

        // Four extra fetches are added only for the "home" route.
        if (route == "home") {
            tasks.add(async { FetchHomeDataAppConfigCarousalNews(this@loadHomeData)() })
            tasks.add(async { FetchHomeDataDttvCarousel(this@loadHomeData)() })
            tasks.add(async { FetchHomeDataTrendingTopics(this@loadHomeData)() })
            tasks.add(async { FetchHomeDataRecipeSiteMap(this@loadHomeData)() })
        }

        tasks.add(async { FetchHomeDataSectionCarousel(this@loadHomeData, route)() })
        // Waits for every fetch; a failure in any of them propagates out of coroutineScope, so the
        // state checks below are skipped.
        tasks.awaitAll()
    }

    if (homeCoreData.shouldShowError()) {
        setErrorState(route)
        return
    }
    buildSuccessState(route)
    fetchCommentsCount(route)
}
