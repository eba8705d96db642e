package com.sylavel.taldatia.article.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.model.ArticleUiModel
import app.article.model.LongFormOrRealEstateArticleUIModel
import app.article.ArticleItemMapper
import app.article.model.UiModel
import app.story.mapper.StoryMappingKt
import articlestate.TrackingContext
import bridge.RequestHandler
import bridge.StreamBridge
import bridge.fetch
import bridge.query
import bridge.save
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.couriermail.R
import com.sylavel.taldatia.common.data.ArticleArgs
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import content.ContentRepository
import fetch.FetchMode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The article screen's model: loads what the screen's [ArticleArgs] name (a long-form page, an
 * author's stories, a route's stories opened at one of them, or one story by id) from the content
 * API and publishes it as [uiState]. A locked story is marked blocked unless the reader subscribes.
 */
class ArticleViewModel @Inject constructor(
    private val app: Application,
    private val contentRepository: ContentRepository,
    internal val subscriptionRepository: RequestHandler,
    internal val localConfigStorage: StreamBridge,
) : ViewModel() {

    private val _uiState = MutableStateFlow<TrackingContext>(TrackingContext.Idle)
    val uiState: StateFlow<TrackingContext> = _uiState.asStateFlow()

    /** The latest remote config; the pager leaves out the collections it excludes. */
    internal var firebaseConfig: FirebaseConfig? = null

    /** How many of the route's stories the feed showed; 0 keeps them all. */
    internal var pendingPosition = 0

    /** The id of the story the pager opens at. */
    internal var pendingSectionId: String? = null

    private var isSubscriber = false

    init {
        viewModelScope.launch { configCollectionJob(this@ArticleViewModel) }
    }

    internal fun setState(reduce: (TrackingContext) -> TrackingContext) = _uiState.update(reduce)

    fun load(args: ArticleArgs) {
        pendingSectionId = args.id
        pendingPosition = args.itemCount
        setState(IdleStateReducer::reduce)
        viewModelScope.launch {
            try {
                isSubscriber = subscriptionRepository.query() || subscriptionRepository.fetch()
                val apiKey = app.getString(R.string.content_api_key)
                val authorId = args.authorId
                val id = args.id
                when {
                    args.longFormUrl != null ->
                        setState(ContentLoadedReducer(args.longFormUrl, subscriptionRepository.save() ?: "")::reduce)
                    args.fetchMode == FetchMode.BY_AUTHOR_ID_AND_DOMAIN && authorId != null ->
                        contentRepository.fetchContentByAuthorId("wp-json/content/v1/newscorpau_get_authors_info/$authorId?get_related_posts", apiKey)
                            .collect(ArticleByAuthorCollector(this@ArticleViewModel))
                    args.route != null ->
                        contentRepository.fetchContent(args.route, apiKey).collect(RouteResultCollector(this@ArticleViewModel))
                    id != null ->
                        contentRepository.fetchArticle(id, apiKey).collect(StoryFetchCollector(this@ArticleViewModel, true, args.route))
                    else -> setState(EmptyStateReducer::reduce)
                }
            } catch (e: Exception) {
                setState(ExceptionMessageReducer(e)::reduce)
            }
        }
    }

    /** The story as an article; a story with a long-form page becomes that page. */
    internal suspend fun createArticle(story: NewsStory, autoTrackEnabled: Boolean, routePath: String?): ArticleUiModel {
        val webPages = mutableListOf<LongFormOrRealEstateArticleUIModel>()
        if (StoryMappingKt.hasLongformAppArticle(story)) addWebviewStory(webPages, story)
        return articleModel(story, webPages, routePath)
    }

    internal fun mapStoryList(stories: List<NewsStory>): List<ArticleUiModel> =
        stories.map { articleModel(it, emptyList(), null) }

    /** The article of a story: its long-form page, else its body's blocks (with an advert unless the story turns ads off). */
    private fun articleModel(story: NewsStory, items: List<UiModel>, routePath: String?) = ArticleUiModel(
        items.ifEmpty {
            val adEnabled = story.displayModel?.article.orEmpty().none { it.disableAds }
            ArticleItemMapper.buildArticleItems(story, adEnabled, story.baseUrl ?: "")
        }, story, null, null, 0, emptyList<Any>(), null,
        story.paidStatus == PaidStatus.PREMIUM && !isSubscriber,
        story.primarySection?.route ?: routePath, null, true, null, emptyList<Any>(), null
    )
}
