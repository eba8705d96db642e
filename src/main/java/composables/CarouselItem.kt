package composables

/** A teams carousel's item: one class with the carousel's team item. */
typealias CarouselItem = teams.TeamCarousalItem
