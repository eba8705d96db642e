package designsystem

/** A topic of the explore-topics carousel: its title and the route of its section (slug). */
data class TopicsConfigData(
    val title: String? = null,
    val slug: String? = null,
)
