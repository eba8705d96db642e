package app.scorecard

/** A team on the cricket scorecard: its code and flag (a drawable, or none). */
data class TeamSummary(val code: String, val flag: Int?)

/**
 * What the cricket scorecard shows: the match status, both teams, the first team's first innings
 * and the second team's second innings, whether it is live or a test, each team's innings and the
 * sponsor's logo address.
 */
data class MatchScorecardData(
    val status: String,
    val teamA: TeamSummary,
    val teamB: TeamSummary,
    val firstInnings: String?,
    val secondInnings: String?,
    val isLive: Boolean,
    val isTest: Boolean,
    val teamAInnings: String,
    val teamBInnings: String,
    val sponsorLogoUrl: String?,
)
