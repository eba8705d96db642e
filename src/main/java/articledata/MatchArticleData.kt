package articledata

import java.io.Serializable

/** The match a match-report article belongs to; an article about no match carries none. */
data class MatchArticleData(val matchId: String? = null) : Serializable
