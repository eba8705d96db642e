package com.sylavel.taldatia.topstories.viewmodel

import app.feed.blocks.FeedBlock
import app.home.HealthContent
import app.feed.sections.SectionBuilderKt.buildExploreSections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Injects a health section carousel into a list of [FeedBlock] items based on the given list of [HealthContent].
 *
 * This function builds the carousel block on a background dispatcher and then inserts it into
 * the provided [blocks] list at the index given by the `order` of the first item in
 * [featuredSectionCarousel], capped at the size of [blocks].
 *
 * @param featuredSectionCarousel The list of [HealthContent] used to build the carousel.
 * @param blocks The mutable list of [FeedBlock] to which the carousel will be inserted.
 */
suspend fun injectHealthSectionCarousel(
    featuredSectionCarousel: List<HealthContent>,
    blocks: MutableList<FeedBlock>
) {
    // The carousel is built on Dispatchers.Default so the caller's thread is not held. The insert
    // below runs back on the caller's context.
    val compartmentBlock = withContext(Dispatchers.Default) {
        buildExploreSections(featuredSectionCarousel)
    }
    // An empty list inserts at 0, and an order past the end appends. For example, order 7 with 4
    // blocks inserts at index 4.
    val insertIndex = minOf(featuredSectionCarousel.firstOrNull()?.order ?: 0, blocks.size)
    blocks.add(insertIndex, compartmentBlock)
}
