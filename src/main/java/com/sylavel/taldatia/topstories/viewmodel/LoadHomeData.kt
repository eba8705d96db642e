package com.sylavel.taldatia.topstories.viewmodel

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun TopStoriesHomeViewModel.loadHomeData(route: String, authorId: String) {
    // Returns once every fetch completes; a failure in one cancels the rest and is rethrown here.
    coroutineScope {
        val tasks = mutableListOf<Deferred<Any?>>()

        tasks.add(async { fetchTopNews(route, authorId) })
        tasks.add(async { fetchLayouts(route) })

        if (route == "home") {
            tasks.add(async { fetchWeatherData() })
            tasks.add(async { fetchScorecardData() })
            tasks.add(async { fetchTrendingTopics() })
            tasks.add(async { fetchRecipeCarousel() })
        }

        tasks.add(async { fetchRecipes(route) })
        tasks.awaitAll()
    }

    if (shouldShowError(homeCoreData)) {
        setErrorState(route)
        return
    }
    buildSuccessState(route)
    // Runs only after the success state is built, never on error.
    fetchCommentsCount(route)
}
