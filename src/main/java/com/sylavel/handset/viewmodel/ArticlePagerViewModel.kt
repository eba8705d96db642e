/*
 * Loads the stories of one section for an article pager and builds analytics and tracking data for
 * the story on screen. loadContent starts a coroutine that picks a route from the Section,
 * suspends on requestContent (which wraps a Retrofit-style callback in ContentCallback), filters
 * the results and publishes them to contentsFlow while loadingFlow brackets the work. Pager
 * position, section and origin flags live in the SavedStateHandle so they survive process death.
 * getStory and getTrackingJson index the separate contents list rather than the flow, and
 * loadContent never assigns that list, so it must be set before they can return stories.
 */
package com.sylavel.handset.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.sylavel.android_analytics.VidoraAnalytics as VidoraTracker
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.json.Animation
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.Empty
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.api.content.model.tcog.TcogResponse
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.common.tracking.ArticleTrackingMetaData
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.AnalyticsHelper
import com.sylavel.handset.utils.ArticleShareHelper
import com.sylavel.handset.utils.AuthorsHelper
import com.sylavel.handset.utils.DomainKeyMapper
import com.sylavel.handset.utils.NielsenHelper

import analytics.AnalyticsMapper
import auth.ProfileHelper
import app.story.mapper.StoryMappingKt as CommentTrackingMapper
import contentapi.ContentFetcher
import app.feed.AppConfigHelper
import app.feed.StoryUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import tracking.TrackingContextV2

import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Depends on an Application for config and string lookups, a ProfileHelper for the signed-in
 * profile and gifting flag, and a TrackingContextV2 passed through to every page-tracking call.
 */
class ArticlePagerViewModel(
    private val application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val authApiHelper: ProfileHelper,
    private val trackingContextV2: TrackingContextV2
) : ViewModel() {

    /**
     * Keys in the SavedStateHandle; hasSavedState checks all five of them.
     */
    companion object {
        private const val KEY_INIT_SELECTION = "init_selection"
        private const val KEY_SELECTION = "selection"
        private const val KEY_SECTION = "section"
        private const val KEY_IS_FROM_MY_LOCAL = "isFromMyLocal"
        private const val KEY_IS_FROM_MY_NEWS = "isFromMyNews"
    }

    /**
     * Holds the filtered result of the latest successful loadContent and starts as an empty list.
     */
    private val mutableContentsFlow = MutableStateFlow(emptyList<Content>())
    val contentsFlow = mutableContentsFlow.asStateFlow()
    var contents = listOf<Content>()
    private val mutableLoadingFlow = MutableStateFlow(false)
    val loadingFlow = mutableLoadingFlow.asStateFlow()
    /**
     * Each of these properties reads and writes the SavedStateHandle directly, so a missing value
     * falls back to 0, false or null rather than failing.
     */
    var initSelection: Int
        get() = savedStateHandle.get<Int>(KEY_INIT_SELECTION) ?: 0
        set(value) = savedStateHandle.set(KEY_INIT_SELECTION, value)
    var selection: Int
        get() = savedStateHandle.get<Int>(KEY_SELECTION) ?: 0
        set(value) = savedStateHandle.set(KEY_SELECTION, value)
    var section: Section?
        get() = savedStateHandle.get<Section>(KEY_SECTION)
        set(value) = savedStateHandle.set(KEY_SECTION, value)
    var isFromMyLocal: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_IS_FROM_MY_LOCAL) ?: false
        set(value) = savedStateHandle.set(KEY_IS_FROM_MY_LOCAL, value)
    var isFromMyNews: Boolean
        get() = savedStateHandle.get<Boolean>(KEY_IS_FROM_MY_NEWS) ?: false
        set(value) = savedStateHandle.set(KEY_IS_FROM_MY_NEWS, value)

    /**
     * True only when all five keys are present, so a handle that holds just some of them counts as
     * having no saved state.
     */
    val hasSavedState: Boolean
        get() = savedStateHandle.contains(KEY_SELECTION) && savedStateHandle.contains(KEY_INIT_SELECTION)
                && savedStateHandle.contains(KEY_SECTION) && savedStateHandle.contains(KEY_IS_FROM_MY_LOCAL)
                && savedStateHandle.contains(KEY_IS_FROM_MY_NEWS)

    /**
     * Reads the config registry on every access and gives false when the TV carousel config is
     * absent.
     */
    val isTvCarouselEnabled: Boolean
        get() = (ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as AppConfig)
            .tvCarouselHomeConfig?.isEnabled ?: false

    /**
     * A user without premium access who opens a PREMIUM story gets only the paywall page event.
     * Every other case records the article page and then a Nielsen event, plus a Vidora view when
     * a user id exists.
     */
    fun trackPage(pStory: NewsStory) {
        val context = application.applicationContext
        if (!AdsUtils.hasPremiumAccess(context) && pStory.paidStatus == PaidStatus.PREMIUM) {
            AnalyticsHelper.trackPaywallPage(trackingContextV2, pStory, context.getString(R.string.analytics_page_name_prefix))
        } else {
            val params = AnalyticsMapper.getArticleParams(pStory, isFromMyNews)
            if (authApiHelper.getAuthManager().isArticleGiftingEnabled()) {
                params[AnalyticsMapper.SavedArticleEvent.ARTICLE_GIFTING.value] = "enabled"
            }

            val authors = AppConfigHelper.getAuthors(context)
            val section = section
            val slug = section?.slug
            // The author-section lookup runs only when the section, its slug and the configured
            // authors are all non-null; otherwise the page is tracked with a null section path.
            val domain = if (section != null && slug != null && authors != null) {
                AuthorsHelper.findAuthorSection(authors, slug)
            } else null

            if (domain != null) {
                // Hyphens in the matched path become spaces, so a path of "local-news" is reported
                // as "local news".
                AnalyticsHelper.trackArticlePage(trackingContextV2, pStory, domain.path.replace('-', ' '),
                    context.getString(R.string.analytics_page_name_prefix), false)
            } else {
                AnalyticsHelper.trackArticlePage(trackingContextV2, pStory, null,
                    context.getString(R.string.analytics_page_name_prefix), false)
            }

            val nielsenHelper = NielsenHelper.getInstance(context)
            // Nielsen is set up lazily on the first tracked article and reused after that.
            if (!nielsenHelper.isInitialized()) {
                nielsenHelper.initialize(
                    context.getString(R.string.appid),
                    context.getString(com.sollario.readerui.R.string.app_name),
                    ArticleShareHelper.getAppInfo(context)
                )
            }
            nielsenHelper.trackArticle(pStory.id,
                context.getString(com.sollario.readerui.R.string.app_name),
                section?.title)

            val memberId = authApiHelper.getAuthManager().getProfile()?.getUserId()

            // Signed-out users, or profiles without a user id, send no Vidora event.
            memberId?.let {
                VidoraTracker.trackArticleView(it, pStory.id, BaseApplication.isDebugMode(), context.getString(R.string.vidora_api_key))
            }
        }
    }

    fun buildTrackingMetaData(
        story: NewsStory,
        isGiftingEnabled: Boolean,
        isGiftingConsumed: Boolean,
        route: String,
        commentCount: String,
        termsCondition: String,
        commentGuidelines: String
    ): ArticleTrackingMetaData {
        // The arguments are positional, so their order must match the ArticleTrackingMetaData
        // constructor exactly. The route is cut to its last part and lowercased, so
        // "app-route/News" becomes "news".
        return ArticleTrackingMetaData(
            story.byline,
            story.dateLive,
            story.id,
            story.paidStatus.name,
            story.title,
            story.originalSource,
            route.replace("app-route/", "").lowercase(Locale.getDefault()),
            story.contentType.name,
            false,
            false,
            story.isCommentsAllowed,
            story.link,
            null,
            story.canonicalUrl,
            "",
            isGiftingEnabled,
            isGiftingConsumed,
            commentCount,
            false,
            termsCondition,
            commentGuidelines
        )
    }

    /**
     * Returns the JSON form of comment tracking data for the story at mNewsIndex. Gson turns a
     * null object into the text "null", which is what comes back when the index has no NewsStory.
     * A story whose primary section has no route throws instead.
     */
    fun getTrackingJson(mNewsIndex: Int): String {
        val appConfig = ConfigRegistry.getInstance(application).getConfig(AppConfig::class.java) as AppConfig
        val story = getStory(mNewsIndex)
        val trackingObj = story?.let {
            val route = it.primarySection?.route
                ?: throw IllegalArgumentException("Route cannot be null")
            buildTrackingMetaData(
                story = it,
                isGiftingEnabled = false,
                isGiftingConsumed = false,
                route = route,
                commentCount = "0",
                termsCondition = appConfig.termsConditions,
                commentGuidelines = appConfig.commentGuidelines
            )
        }
        val commentTrackingData = trackingObj?.let { CommentTrackingMapper.toCommentTrackingMetaData(it) }
        return Gson().toJson(commentTrackingData)
    }

    /**
     * Builds a "+"-joined type label. A gallery returns early. A story with a video and comments
     * allowed gives "video+comment+story", a plain story gives "story", and an animation adds
     * "+htmlvideo" at the end.
     */
    fun getStoryType(pStory: NewsStory): String {
        if (pStory is ImageGallery) return "gallery"

        var storyType = if (pStory.primary_video != null) "video" else ""
        if (pStory.isCommentsAllowed) {
            storyType += if (storyType.isEmpty()) "comment" else "+comment"
        }
        val body = pStory.body as? List<*>
        // The body's string form is searched first as a cheap check, and only on a match is the
        // body list scanned for a real Custom embed with that model.
        if (pStory.body.toString().contains("nca-et-embed", false)) {
            if (body?.any { it is Custom && it.model == "nca-et-embed" } == true) {
                storyType += if (storyType.isEmpty()) "edtool" else "+edtool"
            }
        }
        storyType += if (storyType.isEmpty()) "story" else "+story"
        if (pStory.animation != null) {
            storyType += "+htmlvideo"
        } else {
            // The same cheap text check guards the scan for Animation items when the story has no
            // animation field.
            if (pStory.body.toString().contains("animation", false)) {
                if (body?.any { it is Animation } == true) {
                    storyType += "+htmlvideo"
                }
            }
        }
        return storyType
    }

    /**
     * Gives null for an index outside contents or for an item that is not a NewsStory.
     */
    fun getStory(position: Int): NewsStory? {
        return contents.getOrNull(position).takeIf { position in contents.indices }?.let {
            if (it is NewsStory) it else null
        }
    }

    /**
     * An author section that has a sitemap content type is fetched by that type's value. Any other
     * section uses its slug, or an empty route when the slug is null.
     */
    fun loadContent(context: Context, section: Section) {
        viewModelScope.launch {
            mutableLoadingFlow.value = true
            try {
                val sectionType = section.sitemapContentType
                val route = if (section.isAuthor && sectionType != null) {
                    sectionType.value
                } else {
                    section.slug ?: ""
                }

                // Empty placeholders are dropped even though they pass the NewsStory check. A
                // failed request reaches this point as an empty list and clears the pager.
                val content = requestContent(context, route, section)
                    .let { StoryUtils.prepareContent(context, it) }
                    .filter { it is NewsStory && it !is Empty }

                mutableLoadingFlow.value = false
                mutableContentsFlow.value = content
            } catch (e: Exception) {
                Logger.error("ArticlePagerViewModel", "Error fetching content", e)
            } finally {
                mutableLoadingFlow.value = false
            }
        }
    }

    // Bridges the callback-based content request into a suspend call; failures yield an empty list.
    private suspend fun requestContent(
        context: Context,
        route: String?,
        section: Section?
    ): List<Content> = suspendCoroutine { continuation ->
        ContentFetcher.fetchContent(
            context,
            route.orEmpty(),
            true,
            false,
            ContentCallback(continuation),
            section?.isAuthor == true,
            section?.domain,
            DomainKeyMapper.getKey(section?.domain)
        )
    }

    /**
     * Resumes the suspended requestContent exactly once from whichever callback runs. A failure, a
     * non-2xx response or a null body all become an empty list.
     */
    private class ContentCallback(
        private val continuation: Continuation<List<Content>>
    ) : Callback<TcogResponse?> {
        override fun onFailure(call: Call<TcogResponse?>, t: Throwable) {
            Logger.error("ArticlePagerViewModel", "Failed to fetch data", t)
            continuation.resume(emptyList())
        }

        override fun onResponse(
            call: Call<TcogResponse?>,
            response: Response<TcogResponse?>
        ) {
            if (response.isSuccessful) {
                continuation.resume(response.body()?.results ?: emptyList())
            } else {
                continuation.resume(emptyList())
            }
        }
    }
}
