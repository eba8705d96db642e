/*
 * Turns the health content list given at construction into an explore section block by handing it
 * to buildExploreSections, and returns that block or null.
 */
package com.sylavel.taldatia.topstories.viewmodel

import app.feed.blocks.FeedBlock
import app.home.HealthContent
import kotlinx.coroutines.CoroutineScope
import sections.buildExploreSections

class FeaturedSectionListProvider(private val featuredSectionCarousel: List<HealthContent>) {
    suspend operator fun CoroutineScope.invoke(): FeedBlock.CompartmentBlock? {
        return buildExploreSections(featuredSectionCarousel)
    }
}
