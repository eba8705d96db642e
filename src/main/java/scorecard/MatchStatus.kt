package scorecard

/** Where a fixture stands: not started, under way or finished. */
enum class MatchStatus {
    PRE_MATCH,
    LIVE,
    POST_MATCH
}
