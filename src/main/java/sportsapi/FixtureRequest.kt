package sportsapi

/** A scores request for one match: by fixture id or match id, of a sport, with the API key. */
class FixtureRequest {
    var baseUrl: String? = null
    var fixtureId: String? = null
    var matchId: String? = null
    var sport: String? = null
    var apiKey: String? = null
}
