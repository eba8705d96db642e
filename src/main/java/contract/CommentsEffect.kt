/*
 * Eight effects carry no data and are single shared objects; Guidelines and Terms each carry an
 * address, so they are data classes compared by that address.
 */
package contract

/** One-shot things the comments screen does for its view model. */
sealed class CommentsEffect {
    object ShowAccount : CommentsEffect()
    object LoginRequired : CommentsEffect()
    object LoginSuccess : CommentsEffect()
    object LoginFailed : CommentsEffect()
    object Error : CommentsEffect()
    object Success : CommentsEffect()
    object LikeSuccess : CommentsEffect()
    object UnlikeFailed : CommentsEffect()
    data class Guidelines(val url: String) : CommentsEffect()
    data class Terms(val url: String) : CommentsEffect()
}
