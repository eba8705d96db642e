package articlecomments

/** A story's comment count as last loaded, and whether its comments should open scrolled. */
data class CommentCountState(val shouldScroll: Boolean, val count: Int)
