package app.util

/** Two labels as one: the non-blank ones, in order, between slashes ("Sport / NRL"). */
fun combine(primary: String?, secondary: String?): String =
    listOfNotNull(primary, secondary).filter { it.isNotBlank() }.joinToString(" / ")
