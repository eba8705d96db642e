package articlepager

import com.sylavel.api.article.component.ArticleComponentSet
import com.sylavel.api.content.model.NewsStory

/** One page of the pager: its story (null when none stands there), its styles and the reader's token. */
data class ArticleItemState(
    val story: NewsStory?,
    val componentSet: ArticleComponentSet,
    val rampartToken: String?
)
