package articlepager

/** The pager that holds an article's page, which the page asks for its story and styles. */
interface ArticlePagerHost {
    fun getArticleItem(position: Int): ArticleItemState
}
