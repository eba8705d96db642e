package rc

/** Minified name of the Algolia client's ApplicationID (stand-in). */
data class a_2(val raw: String)
