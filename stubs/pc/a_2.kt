package pc

/** Minified name of the Algolia client's LogLevel (stand-in). */
enum class a_2 { None, Info, All }
