package com.sylavel.api.sports.model

import java.io.Serializable
import java.util.Date

/**
 * One match as the scores API gives it. status is "pre", "live", "break" or "post"; matchStatus
 * is its wording (e.g. "Half Time"), matchTime the match clock.
 */
data class Fixture(
    val id: Int = 0,
    val matchId: String = "",
    val sport: String = "",
    val status: String = "pre",
    val matchStatus: String = "",
    val matchTime: String = "",
    val period: Int = 0,
    val matchStartTimestamp: Long = 0,
    val venue: Venue = Venue(),
    val round: Round = Round(),
    val series: Series? = null,
    val season: Season = Season(),
    val teamA: Team = Team(),
    val teamB: Team = Team(),
    val matchType: MatchType = MatchType.T20,
    val headToHead: List<String>? = null,
    val playByPlay: List<String>? = null,
) : Serializable {
    /** Kept in step with matchStartTimestamp by the match centre. */
    var matchStartDateMillis: Long = 0

    val isPreMatch get() = status == "pre"
    val isLiveMatch get() = status == "live" || status == "break"
    val isBreakTime get() = status == "break"
    val isPostMatch get() = status == "post"
    val originalMatchStartDate get() = Date(matchStartTimestamp)
}

data class Team(
    val id: Int = 0,
    val code: String = "",
    val name: String = "",
    val score: Int = 0,
    val innings: List<String>? = null,
    val stats: Map<String, String>? = null,
    val players: List<Player>? = null,
) : Serializable

/** A player of a team: name, position and match stats (superCoach: fantasy points). */
data class Player(
    val name: String = "",
    val position: String = "",
    val stats: Map<String, String>? = null,
    val superCoach: Int = 0,
) : Serializable

data class Venue(val id: Int = 0, val name: String = "", var code: String? = null) : Serializable

data class Round(val number: Int = 0, val shortName: String? = null) : Serializable

data class Series(val id: Int = 0, val code: String? = null) : Serializable

data class Season(val year: Int = 0) : Serializable

enum class MatchType { TEST, ODI, T20 }
