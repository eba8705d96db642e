package com.sylavel.handset.utils

/**
 * Reads a match story's keywords: "[matchid=NRL20251234]" names the match, whose letters give the
 * competition (NRL, AFL, SOO...) and so the sport the match centre shows.
 */
object MatchIdParser {
    private val MATCH_ID = Regex("\\[matchid=([^]]*)]")

    @JvmStatic
    fun extractMatchId(keywords: String?): String = keywords?.let { MATCH_ID.find(it)?.groupValues?.get(1)?.trim() } ?: ""

    @JvmStatic
    fun getCompetitionPrefix(matchId: String): String =
        if (matchId.startsWith("T20", ignoreCase = true)) matchId.take(3) else matchId.takeWhile { it.isLetter() }

    @JvmStatic
    fun getSportsForMatch(matchId: String): String = when (getCompetitionPrefix(matchId).uppercase()) {
        "AFL", "AFLW" -> "afl"
        "NRL", "NRLW", "SOO" -> "league"
        "BBL", "WBBL", "CRICKET", "TEST", "ODI", "T20" -> "cricket"
        "" -> ""
        else -> "football"
    }
}
