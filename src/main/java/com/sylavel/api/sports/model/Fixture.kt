package com.sylavel.api.sports.model

import java.io.Serializable
import java.text.SimpleDateFormat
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
    val series: Series = Series(),
    val season: Season = Season(),
    val teamA: Team = Team(),
    val teamB: Team = Team(),
    val matchType: MatchType = MatchType.T20,
    val headToHead: List<String>? = null,
    val playByPlay: List<String>? = null,
    /** A cricket match's innings so far. */
    val innings: Int = 0,
) : Serializable {
    /** Kept in step with matchStartTimestamp by the match centre. */
    var matchStartDateMillis: Long = 0

    val isPreMatch get() = status == "pre"
    val isLiveMatch get() = status == "live" || status == "break"
    val isBreakTime get() = status == "break"
    val isPostMatch get() = status == "post"
    val originalMatchStartDate get() = Date(matchStartTimestamp)
    val matchStartDate: String get() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(originalMatchStartDate)
    val formattedStartDate: String get() = SimpleDateFormat("EEE d MMM yyyy, h:mm a").format(originalMatchStartDate)
}

data class Team(
    val id: Int = 0,
    val code: String = "",
    val name: String = "",
    val score: Int = 0,
    val innings: List<String>? = null,
    val stats: Map<String, String>? = null,
    val players: List<Player>? = null,
    val firstInning: Inning = Inning(),
    val secondInning: Inning = Inning(),
) : Serializable

/**
 * A team's innings in a cricket match: which of the match's innings it is (0: not batted) and its score;
 * an innings' own stats (the ball-by-ball list) also give its extras, total and whether it ended.
 */
data class Inning(
    val number: Int = 0,
    val runs: Int = 0,
    val wickets: Int = 0,
    val overs: String = "",
    val byes: Int = 0,
    val legByes: Int = 0,
    val wides: Int = 0,
    val noBalls: Int = 0,
    val totalRuns: Int = 0,
    val isAllOut: Boolean = false,
    val isDeclared: Boolean = false,
) : Serializable

/** A player of a team: name, position and match stats (superCoach: fantasy points). */
data class Player(
    val name: String = "",
    val position: String = "",
    val stats: Map<String, String>? = null,
    val superCoach: Int = 0,
) : Serializable

data class Venue(val id: Int = 0, val name: String = "", var code: String? = null) : Serializable

data class Round(val number: Int = 0, val shortName: String? = null, val name: String = "") : Serializable

data class Series(val id: Int = 0, val code: String? = null) : Serializable

data class Season(val id: Int = 0, val year: Int = 0) : Serializable

enum class MatchType { TEST, ODI, T20 }

/** Two teams' record against each other: one entry per team. */
data class HeadToHead(
    val team: Team = Team(),
    val played: Int = 0,
    val won: Int = 0,
    val lost: Int = 0,
    val drawn: Int = 0,
    val tied: Int = 0,
    val no_results: Int = 0,
) : Serializable

data class HeadToHeadResponse(val head_to_head_collection: List<HeadToHead>? = null) : Serializable

/** A season's ladder: its teams in order, each with its record in stats. */
data class Ladder(val teams: List<Team>? = null) : Serializable

/** A match's teams with their players. */
data class Match(val matchId: String = "", val teamA: Team? = null, val teamB: Team? = null) : Serializable
