package teams

/**
 * One team of a teams carousal: its picture, the route of its section and its title.
 */
data class TeamCarousalItem(
    val image: String,
    val route: String,
    val title: String
)
