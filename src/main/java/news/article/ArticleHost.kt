package news.article

import articlecomments.ArticleSubscriptionCallbacks
import com.sylavel.api.config.model.Section

/** The activity that shows articles, as their pages and rows reach it. */
interface ArticleHost : ArticleSubscriptionCallbacks {
    fun isSubscriber(): Boolean
    fun openSection(section: Section)
    fun openSubscribe()
    fun onLoginClick()
    fun openExternalLink(articleLink: String)

    /** Tracks that the reader used a piece of the story (its id and kind: image, iframe...). */
    fun onCommentCountForCapi(pCapiId: String, pContentType: String)
    fun onVideoPlayed(route: String, pTitle: String, pOoyalaId: String, pSource: String)
}
