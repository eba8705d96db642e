package com.sylavel.taldatia.article.viewmodels

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.article.model.ArticleUiModel
import app.article.model.LongFormOrRealEstateArticleUIModel
import app.article.ArticleItemMapper
import app.article.model.UiModel
import app.article.model.ArticleHeroUiModel
import app.article.model.AuthorUiModel
import app.article.model.BodyImage
import app.article.model.BodyText
import app.article.model.CommentButtonUIModel
import app.article.model.MoreCoverageUIModel
import app.article.model.TitleUIModel
import article.ArticleSourceResult
import com.google.gson.Gson
import com.sylavel.comments.manager.CommentTrackingMetaData
import hero.HeroTextContent
import model.CoverageItem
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
import comments.CommentCountResult
import content.ContentRepository
import coralrepository.CommentRepository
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
    internal val commentRepository: CommentRepository,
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

    /** The comments server's answers for the stories shown (checkStoryInCoral), by story id. */
    internal val _annotationState = MutableStateFlow(AnnotationState())
    val annotationState: StateFlow<AnnotationState> = _annotationState.asStateFlow()

    /** Asks the comments server for the story's comment count, which [saveAnnotation] keeps. */
    internal fun fetchComments(storyId: String) =
        commentRepository.getCommentCount(storyId, "", CommentMetaDataCallback(this, storyId))

    internal fun saveAnnotation(commentId: String, commentMetaData: CommentCountResult) =
        _annotationState.update { it.copy(comments = it.comments + (commentId to commentMetaData)) }

    /** Leaves a line in the crash reports' log (which story was on screen when a crash came). */
    fun logFirebaseError(tag: String, message: String) = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("$tag: $message")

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

    /**
     * The article of a story: its long-form page, else its picture, title, byline and body's blocks
     * (with an advert unless the story turns ads off), then the comments button and the related
     * stories. A locked story keeps its picture, title, byline and opening paragraph.
     */
    private fun articleModel(story: NewsStory, items: List<UiModel>, routePath: String?): ArticleUiModel {
        val blocked = story.paidStatus == PaidStatus.PREMIUM && !isSubscriber
        val page = items.ifEmpty {
            val adEnabled = story.displayModel?.article.orEmpty().none { it.disableAds }
            val body = ArticleItemMapper.buildArticleItems(story, adEnabled, story.baseUrl ?: "")
            pageHead(story) + (if (blocked) body.filterIsInstance<BodyText>().take(1) else body + pageTail(story))
        }
        val pictures = page.filterIsInstance<BodyImage>().mapNotNull { it.imageUrl }
        return ArticleUiModel(
            page, story, null, null, 0, pictures, null, blocked,
            story.primarySection?.route ?: routePath, null, true, null, emptyList<Any>(), null
        )
    }

    private fun pageHead(story: NewsStory): List<UiModel> = listOfNotNull(
        story.primaryImage?.link?.let { ArticleHeroUiModel(HeroTextContent(it, story.primaryImage?.caption)) },
        TitleUIModel(story.primarySection?.let { it.caption ?: it.route }, null, ArticleItemMapper.toArticleMetadata(story)),
        story.byline?.let { AuthorUiModel(ArticleSourceResult(byline = it, isBylineVisible = true)) },
    )

    /** The comments button (with the story's comment tracking data) and the related stories. */
    private fun pageTail(story: NewsStory): List<UiModel> = listOfNotNull(
        if (story.isCommentsAllowed) CommentButtonUIModel(story.id, Gson().toJson(CommentTrackingMetaData(
            articleId = story.id, headline = story.headline, isCommentEnabled = story.isCommentsAllowed,
            isCommentShown = story.isCommentsShown, link = story.link, canonicalUrl = story.canonicalUrl,
            commentCount = story.commentsCount.toString()))) else null,
        story.related.orEmpty().filterIsInstance<NewsStory>().filter { it.link != null }
            .map { CoverageItem(it.link, it.headline ?: it.title, it.primaryImage?.link) }
            .takeIf { it.isNotEmpty() }?.let { MoreCoverageUIModel(it) },
    )
}

/** The article's comment state: each shown story's count from the comments server, by story id. */
data class AnnotationState(val isLoading: Boolean = false, val isSaved: Boolean = false, val comments: Map<String, CommentCountResult> = emptyMap())
