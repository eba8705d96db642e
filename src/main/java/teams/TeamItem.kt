package teams

/** A teams carousel's team: one class with the carousel's item. */
typealias TeamItem = TeamCarousalItem
