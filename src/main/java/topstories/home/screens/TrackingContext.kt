package topstories.home.screens

/**
 * The feed's callbacks, set by TopStoriesHomeScreen on each run and read by ToUiBlock (and the
 * handlers it builds) when a block is drawn or tapped. A null callback makes that action a no-op.
 */
object TrackingContext {
    var storyClickAction: ((Any?) -> Unit)? = null
    var featuredStoryAction: ((Any?) -> Unit)? = null
    var secondaryStoryAction: ((Any?) -> Unit)? = null
    var carousalItemAction: ((Any?, Any?) -> Unit)? = null
    var utilityCarousalAction: ((Any?) -> Unit)? = null
    var carousalInteraction: ((Any?) -> Unit)? = null
    var sectionAction: ((Any?) -> Unit)? = null
    var dttvCarousalAction: ((Any?) -> Unit)? = null
    var authorInfoAction: ((Any?) -> Unit)? = null
    var weatherAction: ((Any?) -> Unit)? = null
    var widgetAction: ((Any?, Any?) -> Unit)? = null
    var recipeFeaturedAction: (() -> Unit)? = null
    var recipeFeaturedItemAction: ((Any?, Any?, Any?, Any?, Any?) -> Unit)? = null
    var recipeTrendingAction: (() -> Unit)? = null
    var recipeTrendingItemAction: ((Any?, Any?, Any?) -> Unit)? = null
    var videoShortsClickAction: ((Any?, Any?) -> Unit)? = null
    var exploreTopicsAction: ((Any?) -> Unit)? = null
    var videoShortsAction: ((Any?) -> Unit)? = null
    var videoHeroAction: ((Any?) -> Unit)? = null
    var videoHeroSecondaryAction: ((Any?) -> Unit)? = null
    var teamsAction: ((Any?) -> Unit)? = null
    var scoreCardAction: ((Any?, Any?) -> Unit)? = null
    var cricketScoreCardAction: ((Any?, Any?) -> Unit)? = null
}
