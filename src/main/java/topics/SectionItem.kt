package topics

/** A label the app config puts on a menu section's tab (its route, text and colours). */
data class SectionItem(val route: String, val label: String?, val colors: SectionColors?)

/** A tab label's background and text colours, as "#RRGGBB". */
data class SectionColors(val background: String?, val text: String?)
