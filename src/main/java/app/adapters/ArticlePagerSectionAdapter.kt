/*
 * Builds the swipeable article pager for one section, turning each item in the content list into a
 * page fragment: a roadblock, an image gallery, a match centre or an article. The constructor
 * links every news story to the next news story in the list before any page is built.
 * createFragment parses the story's match keywords, checks the paywall, then hands off to one of
 * the create helpers, which read the lazily loaded app config, the section and the view models.
 * Stable ids from StableIdHelper connect getItemId and containsItem, so only pages next to the
 * current page are treated as present.
 */
package app.adapters

import analytics.AnalyticsMapper
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import news.article.ArticleFragment
import news.article.ImageGalleryFragment
import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.couriermail.R
import com.sylavel.handset.ArticleMainActivity
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.config.AppConfig
import com.sylavel.handset.fragment.RoadblockFragment
import com.sylavel.handset.utils.AdsUtils
import com.sylavel.handset.utils.ApiKeyUtils
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.ArticleShareHelper
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.utils.MatchIdParser
import com.sylavel.handset.utils.StableIdHelper
import com.sylavel.handset.viewmodel.ArticlePagerViewModel
import com.sylavel.handset.viewmodel.CommentsViewModel
import app.fragments.ArticleFragmentExtra
import app.fragments.MatchCenterFragment
import tcog.TcogArticleHelper

class ArticlePagerSectionAdapter(
    private val mContentList: List<Content>,
    private val listener: ArticleMainActivity,
    fragmentActivity: FragmentActivity,
    private val context: Context,
    private val firebaseCustomLogger: FirebaseCustomLogger,
    private var mSection: Section,
    private val commentsViewModel: CommentsViewModel,
    private val isPremiumUser: Boolean,
    private val isSubscriber: Boolean,
    private val articlePagerViewModel: ArticlePagerViewModel,
    private val viewPager: ViewPager2
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The cast throws ClassCastException if the registry returns anything other than an AppConfig.
     * It is resolved on first use, so the registry is not read until a fragment needs it.
     */
    private val appConfig: AppConfig by lazy {
        ConfigRegistry.getInstance(context).getConfig(AppConfig::class.java) as AppConfig
    }

    /**
     * This is null only on tablets with MREC ads disabled. In every other case it is the banner
     * unit from resources, and the article builder receives this nullable value as it stands.
     */
    private val bannerAdUnitId: String? by lazy {
        when {
            AdsUtils.isTablet(context) && !appConfig.isMrecAdsEnabled -> null
            else -> context.getString(R.string.banner_ad_unit_id)
        }
    }

    /**
     * This is null when there is no video config or when preroll ads are switched off. Only then
     * is a preroll URL missing from the article builder.
     */
    private val videoAdsUrl: String? by lazy {
        appConfig.videoConfig?.takeIf { it.showPrerollAds }?.videoAdsUrl
    }

    /**
     * Runs before the pager asks for any fragment, so the nextStory links are already set when a
     * page is created.
     */
    init {
        linkStories()
    }

    override fun getItemCount(): Int = mContentList.size

    /**
     * An out-of-range position or a missing content id gives RecyclerView.NO_ID. In every other
     * case the id comes from the same StableIdHelper mapping that containsItem searches.
     */
    override fun getItemId(position: Int): Long {
        return mContentList.getOrNull(position)?.id?.let { StableIdHelper.getStableId(it) } ?: RecyclerView.NO_ID
    }

    /**
     * FragmentStateAdapter keeps a fragment only while containsItem returns true for its id. This
     * reports true only for the current page and the pages directly beside it. For example, with
     * currentItem 5, the item at index 4 or 6 is kept, while index 3 (distance 2) is reported
     * absent and its fragment can be dropped and rebuilt later.
     */
    override fun containsItem(itemId: Long): Boolean {
        if (itemId == RecyclerView.NO_ID) return false
        val index = mContentList.indexOfFirst { StableIdHelper.getStableId(it.id) == itemId }
        if (index == -1) return false
        return kotlin.math.abs(index - viewPager.currentItem) <= 1
    }

    override fun createFragment(position: Int): Fragment {
        // A content item that is not a NewsStory gets a plain roadblock with no title or URL.
        val story = mContentList[position] as? NewsStory ?: return RoadblockFragment()
        val (matchId, sports, isSooMatch) = parseMatchId(story.keywords)

        return when {
            // The order of the checks matters. A premium story with a match id is not paywalled,
            // so a non-subscriber still reaches the match centre. A gallery is chosen before the
            // match check, so a gallery carrying match keywords still opens as a gallery.
            isPaywalled(story, matchId) -> {
                RoadblockFragment.newInstanceWithUrl(story.title, ArticleShareHelper.getShareUrl(story))
            }
            story is ImageGallery -> createImageFragment(story)
            matchId.isNotEmpty() -> createMatchFragment(position, story, matchId, sports, isSooMatch)
            else -> createArticleFragment(position, story)
        }
    }

    private fun parseMatchId(keywords: String?): Triple<String, String, Boolean> {
        // Only keywords that begin with the literal "[matchid=" are parsed. Anything else,
        // including null, gives an empty match id, and createFragment reads an empty id as "not a
        // match".
        if (keywords == null || !keywords.startsWith("[matchid=")) return Triple("", "", false)

        val matchId = MatchIdParser.extractMatchId(keywords)
        val sports = MatchIdParser.getSportsForMatch(matchId)
        // The flag is true only when the extracted id begins with the literal prefix "SOO". It is
        // passed through unchanged as the match fragment's sooFlag.
        val isSooMatch = matchId.startsWith("SOO")

        return Triple(matchId, sports, isSooMatch)
    }

    private fun createArticleFragment(position: Int, story: NewsStory): Fragment {
        firebaseCustomLogger.log("ArticlePagerSectionAdapter", "TcogArticleFragment Created")

        // Comments are set up only for stories that TcogArticleHelper supports and that allow
        // comments. A story that is not supported never calls initComments, even if it allows
        // comments.
        if (TcogArticleHelper.isSupported(story) && story.isCommentsAllowed) {
            val article = AnalyticsArticle(
                story.title,
                story.id,
                story.byline ?: "",
                story.originalSource ?: "",
                story.dateLive,
                story.paidStatus == PaidStatus.PREMIUM
            )
            // This runs again whenever a fragment for the story is rebuilt. It also runs a second
            // time from createMatchFragment through its nested createArticleFragment call.
            commentsViewModel.initComments(article, listener)
        }

        // The builder path reads the environment index twice. The comments endpoint uses that
        // index into the comment_endpoints array, so the array needs an entry for every
        // environment index, or an ArrayIndexOutOfBoundsException is thrown. The final !! throws
        // if build() returns null.
        return when {
            TcogArticleHelper.isSupported(story) -> TcogArticleHelper.newFragment(story, mSection)
            else -> ArticleFragment.Builder()
                .productKey(context.getString(R.string.key_t_product))
                .apiKey(context.getString(R.string.content_api_key))
                .sectionName(mSection.title)
                .sectionNameParent(mSection.parent)
                .adUnitId(bannerAdUnitId)
                .youtubeApiKey(ApiKeyUtils.getYoutubeApiKey("couriermail"))
                .prerollAdUrl(videoAdsUrl)
                .commentsListener(listener)
                .sectionSlug(mSection.slug)
                .tabletLayout(BaseApplication.isTablet())
                .testingMode(AppPreferences.getEnvironmentIndex(listener))
                .commentsProvider(appConfig.commentsProvider.name)
                .commentsEndpoint(context.resources.getStringArray(R.array.comment_endpoints)[AppPreferences.getEnvironmentIndex(listener)])
                .useScrollableWebview(true)
                .appScheme(context.getString(R.string.app_scheme))
                .contentDomain(mSection.domain)
                .longFormEnabled(appConfig.longFormArticleConfig.isEnabled)
                .longFormKeywords(appConfig.longFormArticleConfig.linkedKeywords)
                .extraLinksToAvoid(appConfig.articlePageConfig?.linksToAvoid)
                .realEstateEnabled(appConfig.realEstateArticleConfig.isEnabled)
                .pathToAppend(appConfig.realEstateArticleConfig.pathToAppend)
                .excludedKeywords(appConfig.longFormArticleConfig.excludedKeywords)
                .newsIndex(position)
                .verticalVideoEnabled(articlePagerViewModel.isTvCarouselEnabled)
                .commentsMetadata(articlePagerViewModel.getTrackingJson(position))
                .build()!!
        }
    }

    private fun createImageFragment(story: ImageGallery): Fragment {
        firebaseCustomLogger.log("ArticlePagerSectionAdapter", "ImageArticleFragment Created")
        // Only the gallery, the tablet flag and the two analytics names are passed. Ad, comments
        // and section settings do not reach gallery pages.
        return ImageGalleryFragment.newInstance(
            story,
            BaseApplication.isTablet(),
            context.getString(R.string.analytics_brand_name),
            context.getString(R.string.analytics_site_name)
        )
    }

    private fun isPaywalled(story: NewsStory, matchId: String): Boolean {
        // Paywalled means premium, viewed by a non-subscriber, and not a match story.
        // isPremiumUser plays no part here.
        return story.paidStatus == PaidStatus.PREMIUM && !isSubscriber && matchId.isEmpty()
    }

    private fun createMatchFragment(
        position: Int,
        story: NewsStory,
        matchId: String,
        sports: String,
        sooFlag: Boolean
    ): Fragment {
        // The analytics data comes from the view model's story at this position, not from the
        // adapter's list. The !! below throws if the view model has no story there.
        val currentStory = articlePagerViewModel.getStory(position)
        val activity = context as? ArticleMainActivity
        // This is called only when the context is an ArticleMainActivity. With any other context
        // it is silently skipped.
        activity?.getScoresViewModel(matchId, sports)

        return MatchCenterFragment.newInstance(
            ArticleFragmentExtra(
                sports,
                matchId,
                sooFlag,
                story.title,
                ArticleShareHelper.getShareUrl(story),
                AnalyticsMapper.toAnalyticsSection(mSection),
                AnalyticsMapper.toAnalyticsArticle(currentStory),
                articlePagerViewModel.getStoryType(currentStory!!),
                AnalyticsMapper.toTrackingMap(currentStory, isPremiumUser)
            )
        ).apply {
            // The match centre gets a full article fragment as its roadblock. Building it repeats
            // the article logging and possibly the comments setup for the same story.
            setRoadblockFragment(createArticleFragment(position, story))
            firebaseCustomLogger.log("ArticlePagerSectionAdapter", "MatchArticleFragment Created")
        }
    }

    /**
     * Walks the list from the end, carrying the most recent NewsStory seen. Items that are not
     * stories are skipped, not linked. For [A story, B gallery-less item, C story], C.nextStory
     * becomes null and A.nextStory becomes C. This mutates the shared story objects in place.
     */
    private fun linkStories() {
        var nextStory: NewsStory? = null
        for (i in mContentList.indices.reversed()) {
            (mContentList[i] as? NewsStory)?.let {
                it.nextStory = nextStory
                nextStory = it
            }
        }
    }

    companion object
}
