/*
 * Loads all featured carousel sections concurrently into the shared list, then restores config
 * order and publishes the list on the view model's home data with a new refresh id.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.home.copy
import app.home.FeaturedCarouselNews
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.HashMap
import java.util.UUID

internal class FeaturedCarouselSectionsLoader(
    private val sections: List<FeaturedCarouselConfig>,
    private val featuredCarousalNews: MutableList<FeaturedCarouselNews>,
    private val model: TopStoriesHomeViewModel
) {
    suspend fun load() {
        coroutineScope {
            val deferredSectionLoads = sections.map { section ->
                async {
                    FeaturedCarouselNewsLoader(model, section, featuredCarousalNews).load()
                }
            }
            // coroutineScope waits for every section, and a failure in one cancels the rest and
            // propagates before any sorting.
            deferredSectionLoads.awaitAll()
        }
        val orderMap = HashMap<String?, Int>()
        sections.forEachIndexed { index, section ->
            orderMap[section.route] = index
        }
        featuredCarousalNews.let { list ->
            // Sort only if there are at least 2 elements
            if (list.size > 1) {
                // Example: routes A, B, C that finish as C, A sort back to A, C; sections sharing
                // a route both take the later index.
                list.sortBy { orderMap[it.config?.route] }
            }
        }
        model.homeCoreData =
            model.homeCoreData.copy(firebaseConfigureFeaturedCarousalNews = featuredCarousalNews, refreshId = UUID.randomUUID())
    }
}
