package common

/** The recipe search's query text and filters. */
object QueryFormatter {
    /** Quotes the characters the search's query syntax gives a meaning to. */
    fun escape(query: String): String = query.replace(Regex("""([+\-=&|><!(){}\[\]^"~*?:\\/])""")) { "\\" + it.value }

    /** Published recipes, live before the given time. */
    fun defaultFilter(timeStamp: String): String = "live:<=$timeStamp"

    /** As defaultFilter, of recipes that give their total time. */
    fun timeSortFilter(timeStamp: String): String = "${defaultFilter(timeStamp)},cookingInfo.totalTime:>0"
}
