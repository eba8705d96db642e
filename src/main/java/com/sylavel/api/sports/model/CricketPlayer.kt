package com.sylavel.api.sports.model

import java.io.Serializable

/** A player in a cricket innings' lists: the scores API's player id and name. */
open class CricketPlayer(val id: Int = 0, val name: String = "") : Serializable

/** A batsman of an innings: order, whether on strike or still in, and the innings' figures. */
class CricketPlayerBatsman(
    val battingOrder: Int = 0,
    val isNotOut: Boolean = false,
    var isStriker: Boolean? = false,
    val stats: BatsmanStats = BatsmanStats(),
) : CricketPlayer()

data class BatsmanStats(
    val runsScored: Int = 0,
    val ballsFaced: Int = 0,
    val fours: Int = 0,
    val sixes: Int = 0,
    val strikeRate: String = "",
) : Serializable

/** A bowler of an innings: whether bowling the current over, and the innings' figures. */
class CricketPlayerBowler(
    @set:JvmName("setIsBowling") var isBowling: Boolean? = false,
    val stats: BowlerStats = BowlerStats(),
) : CricketPlayer()

data class BowlerStats(
    val oversAndBalls: String = "",
    val maidens: Int = 0,
    val runsConceded: Int = 0,
    val wickets: Int = 0,
    val economyRate: String = "",
) : Serializable

/** The batsmen at the crease now. */
data class CricketPlayerCurrentBatsman(val batsmen: List<CricketPlayerBatsman>? = null) : Serializable

/** The bowler of the current over. */
data class CricketPlayerCurrentBowler(val bowlers: List<CricketPlayerBowler> = emptyList()) : Serializable
