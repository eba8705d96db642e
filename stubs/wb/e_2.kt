package wb

/** Minified name of InstantSearch's SearchForQuery (stand-in): which queries start a search. */
class e_2 private constructor(private val minLength: Int) {
    fun accepts(query: String?): Boolean = (query?.length ?: 0) >= minLength

    companion object a {
        /** Only queries at least this long are searched. */
        fun e(length: Int): e_2 = e_2(length)
    }
}
