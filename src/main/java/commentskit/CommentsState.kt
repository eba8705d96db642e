package commentskit

/** A story's comments as last loaded: whether they are open and how many there are. */
class CommentsState(private val open: Boolean, val count: Int) {
    fun isOpen(): Boolean = open
}
