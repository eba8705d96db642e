package topics

import scorecard.MatchStatus

/** One fixture on a feed's scorecard: its title, the match-centre kicker, both sides and whether it is live. */
data class ScoreCardUiModel(
    val matchTitle: String?,
    val matchCenterKickerText: String,
    val homeTeam: ScoreCardTeamUiModel,
    val awayTeam: ScoreCardTeamUiModel,
    val isLive: Boolean,
    val fixtureId: Int?,
    val shortScoreSummary: String? = null,
    val matchStatus: MatchStatus? = null
)
