package analytics

/** Builds the feature-click code that click events carry: its parts joined by "|". */
object Analytics {
    fun getFaClickCode(vararg parts: String?): String = parts.joinToString("|") { it.orEmpty() }
}
