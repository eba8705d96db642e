package articlestate

import app.article.model.ArticleUiModel
import app.article.model.LongFormOrRealEstateArticleUIModel

/** What the article screen shows: nothing yet, a pager of articles, one article, a long-form page, a video, or an error. */
sealed class TrackingContext {
    data object Idle : TrackingContext()
    data class ListLoaded(val articles: List<ArticleUiModel>, val currentIndex: Int) : TrackingContext()
    data class Ready(val article: ArticleUiModel) : TrackingContext()
    data class Success(val article: LongFormOrRealEstateArticleUIModel) : TrackingContext()
    data class VideoStory(val videoArguments: String) : TrackingContext()
    data class Error(val message: String) : TrackingContext()
}
