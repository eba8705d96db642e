package news.article

/** Opens a link of an article outside the app. */
interface ArticleActionListener2 {
    fun openExternalLink(articleLink: String)
}
