package homeui

import fetch.FetchMode

/** What a section feed asks of TopStoriesHomeViewModel. */
sealed class TopStoriesHomeEvent {
    /** Load (or, pulled to refresh, reload) the feed of a route, or of an author's stories. */
    data class FetchHomeData(
        val route: String,
        val authorId: String? = null,
        val isPulledToRefresh: Boolean = false,
        val fetchMode: FetchMode = FetchMode.BY_ROUTE
    ) : TopStoriesHomeEvent()

    /** Load a scorecard's fixtures and results for another round. */
    data class FetchScoreCard(
        val sportsType: String,
        val series: Int,
        val seasonId: Int,
        val round: Int,
        val route: String
    ) : TopStoriesHomeEvent()

    /** The same for a cricket scorecard. */
    data class FetchCricketScoreCard(
        val sportsType: String,
        val series: Int,
        val seasonId: Int,
        val round: Int,
        val route: String
    ) : TopStoriesHomeEvent()
}
