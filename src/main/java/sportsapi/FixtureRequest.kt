package sportsapi

/**
 * A scores request: one match by fixture id or match id, or a series' season, round or teams, of a
 * sport, with the API key; a cricket match's innings (1 or 2).
 */
class FixtureRequest {
    var baseUrl: String? = null
    var fixtureId: String? = null
    var matchId: String? = null
    var sport: String? = null
    var apiKey: String? = null
    var seriesId: Int = 0
    var seasonId: Int = 0
    var round: Int = -1
    var teamAId: Int = 0
    var teamBId: Int = 0
    var innings: Int = 0
}
