package comments

/** A story's comment count, as the comments server counts it. */
data class CommentCount(val id: String, val commentCount: Int)
