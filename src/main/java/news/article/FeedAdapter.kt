package news.article

/** A list that is told when one of its ads has been placed. */
interface FeedAdapter {
    fun onAdSuccess()
}
