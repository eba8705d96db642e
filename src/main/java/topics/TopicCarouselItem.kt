package topics

/** An explore-topics carousel's item: one class with the config's topic item. */
typealias TopicCarouselItem = TopicsItemData
