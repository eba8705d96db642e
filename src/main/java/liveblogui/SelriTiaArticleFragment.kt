package liveblogui

import news.article.ArticleFragment

/** A live story's page: the article page, whose live coverage block polls for and adds the new posts. */
class SelriTiaArticleFragment : ArticleFragment()
