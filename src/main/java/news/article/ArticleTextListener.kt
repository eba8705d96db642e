package news.article

/** Scrolls an article to the embed whose content holds [anchor]. */
interface ArticleTextListener {
    fun scrollToEmbed(anchor: String)
}
