package designsystem

/** A topic of the explore-topics carousel: its title, what it opens (type) and its route (slug). */
data class TopicsConfigData(
    val title: String? = null,
    val type: String? = null,
    val slug: String? = null,
)
