package menu

/** One entry of an edit list: its key (the route or author id followed), title, what it stands for, and whether it is chosen. */
data class MenuItem2(
    val key: String,
    val title: String,
    val payload: Any? = null,
    var selected: Boolean = false,
)
