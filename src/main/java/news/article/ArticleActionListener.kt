package news.article

/** Opens the profile of a story's author by name. */
interface ArticleActionListener {
    fun onAuthorClicked(authorName: String?)
}
