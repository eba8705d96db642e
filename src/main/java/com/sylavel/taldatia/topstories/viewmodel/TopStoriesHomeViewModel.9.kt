package com.sylavel.taldatia.topstories.viewmodel

import android.app.Application
import android.content.Context
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.topstories.R
import com.sylavel.torvitec.interfaces.TorviTecAnalytics
import c00.AnalyticsHelper
import c00.DeviceInfo
import d00.ClickTrackEvent
import d00.FeatureTrackEvent
import topics.ScoreCardTeamUiModel
import topics.ScoreCardUiModel
import app.home.ScorecardData
import g00.AccessLevel
import tracking.PageViewType
import g00.TrackingEvent
import k10.AppInfo
import kotlinx.coroutines.flow.MutableStateFlow
import m00.FeatureClickHelper
import app.feed.blocks.FeedBlock
import qq.FlagUtils
import qz.AnalyticsFormatter
import rq.FixtureHelper
import app.cricket.ScoreResult
import tracking.TrackingContextV2
import java.util.Locale
import java.util.HashMap

class TopStoriesHomeViewModel: BaseViewModel {

    companion object {
        /**
         * Readable anywhere but assignable only inside this class. Reading it before it is
         * assigned throws UninitializedPropertyAccessException.
         */
        lateinit var HOME_SECTION: Section
            private set
    }

    private val app: Application
    private val trackingContextV2: TrackingContextV2
    private val torviTecAnalytics: TorviTecAnalytics
    private val appInfo: AppInfo

    private val _isTablet: MutableStateFlow<Boolean>
    private var sectionTypes: String? = null
    private var sectionValues: String? = null

    /**
     * Maps each fixture to a scorecard model with its title, kicker text, live flag and both
     * teams' code, score and flag.
     */
    fun List<Fixture>.toScoreCardUiModel(
        context: Context
    ): List<ScoreCardUiModel> {
        return map {
            val title = FixtureHelper.fixtureTitle(it)
            // A fixture with no live flag is treated as not live.
            val isLive = it.isLive ?: false
            val liveScoreStatus = it.getMatchCenterKickerText(context)
            val teamA = ScoreCardTeamUiModel(
                it.teamA?.code,
                if (FixtureHelper.isScoreHidden(it)) null else "${it.teamA?.score}",

                FlagUtils.flagResource(it.sport, it.teamA?.code),
                it.teamA?.id?.let { id ->
                    context.getString(
                        R.string.flag_foxsports_endpoint,
                        it.sport,
                        id
                    )
                })

            val teamB = ScoreCardTeamUiModel(
                it.teamB?.code,
                if (FixtureHelper.isScoreHidden(it)) null else "${it.teamB?.score}",

                FlagUtils.flagResource(it.sport, it.teamB?.code),
                it.teamB?.id?.let { id ->
                    context.getString(
                        R.string.flag_foxsports_endpoint,
                        it.sport,
                        id
                    )
                }
            )

            ScoreCardUiModel(
                title,
                liveScoreStatus,
                teamA,
                teamB,
                isLive,
                it.fixtureId
            )
        }
    }

    fun ScorecardData.toScoreCardWithHeaderUIModel(
        context: Context,
        route: String
    ): FeedBlock.ScoreCardWithHeaderUIModel? {
        // Returns null unless the season response is a success with a current season id and a
        // current round, so the header block is dropped rather than shown half-filled.
        val season = (seasonResponse as? SeasonResponseWrapper.Success) ?: return null
        val seasonId = season.season?.currentSeason?.id?.toInt() ?: return null
        val currentRound = season.season?.currentSeason?.currentRound ?: return null

        return FeedBlock.ScoreCardWithHeaderUIModel(
            title = season.season?.name ?: "",
            rounds = season.season?.currentSeason?.rounds ?: emptyList(),
            currentRound = currentRound,
            sport = season.sportsType,
            series = season.series,
            seasonId = seasonId,
            state = toScoreListUiState(context),
            currentIndex = 0,
            selectedRoundId = route
        )
    }

    /**
     * Builds the score list state from the current fixture results.
     */
    fun ScorecardData.toScoreListUiState(
        context: Context,
    ): ScoreResult {
        val scoreCard = currentFixtureResults.toScoreCardUiModel(context)

        // An empty fixture list becomes an error state carrying the scorecard error message, never
        // an empty success list.
        return if (scoreCard.isEmpty()) {
            ScoreResult.Error(context.getString(R.string.scorecard_error_msg))

        } else {
            ScoreResult.Success(scoreCard)
        }
    }

    fun trackArticleClickedEvent(
        newsStory: NewsStory,
        sourcePath: String?, label: String?,
        section: String?,
    ) {
        val appName = app.getString(R.string.analytics_page_name_prefix)
        val id = newsStory.id
        val topStoryIndex: Int? = getTopStoryNewsIndex(id, newsStory.collectionId, section)
        // A missing or negative story index is reported as 1; otherwise the zero-based index
        // becomes one-based, so index 0 is sent as 1 and index 4 as 5.
        val index = if (topStoryIndex == null || topStoryIndex < 0) 1 else topStoryIndex + 1
        val pageName = AnalyticsHelper.buildPageName(appName, "homepage", "story")
        // Every occurrence of "app/" is removed, not just a leading one, so "app/news" becomes
        // "news". A null path stays null, and the label then falls back to an empty section.
        val cleanSourcePath = sourcePath?.replace("app/", "")
        val formattedSection = AnalyticsFormatter.formatSection(cleanSourcePath)
        val nsStorySection = newsStory.primarySection?.route ?: ""

        val formattedFeatureLabel = if (newsStory.isDefCon) {
            AnalyticsFormatter.formatDefCon(appName, index)
        } else {
            AnalyticsFormatter.formatArticle(
                appName,
                index,
                formattedSection ?: "",
                label,
                newsStory.headline ?: "",
                section,
                newsStory.layoutTitle ?: ""
            )
        }
        // Only a paid status named NON_PREMIUM (case-insensitive) counts as free. A null paid
        // status fails the comparison, so the story is tracked as RESTRICTED.
        val accessLevel =
            if (newsStory.paidStatus?.name.equals("NON_PREMIUM", ignoreCase = true)) AccessLevel.FREE else AccessLevel.RESTRICTED
        trackingContextV2.track(
            ClickTrackEvent(
                TrackingEvent(
                    eventType = "featureclick",
                    pageViewType = PageViewType.MOBILE_CUSTOM_EVENT.value,
                    pageType = "story",
                    pageName = pageName,
                    eventName = pageName,
                    eventSection = nsStorySection,
                    clickOrigin = formattedFeatureLabel,
                    clickType = "other",
                    sessionId = DeviceInfo.sessionId(),
                    contentID = newsStory.id,
                    contentTitle = newsStory.title?.lowercase(Locale.ROOT),
                    contentAuthor = newsStory.byline,
                    contentPublishDate = newsStory.dateLive?.lowercase(Locale.ROOT),
                    accessLevel = accessLevel,
                    contentBrand = newsStory.originalSource?.lowercase(Locale.ROOT)
                )
            )
        )
    }

    /**
     * Tracked as an article click with the fixed label "video hero block".
     */
    fun trackVideoHeroClick(newsStory: NewsStory, sourcePath: String?, section: String) {
        trackArticleClickedEvent(
            newsStory = newsStory,
            sourcePath = sourcePath,
            label = "video hero block",
            section = section,
        )
    }

    fun trackViewMoreRecipeFeatureClick()
    {
        val originalSource = app.getString(R.string.analytics_brand_name)
        // The click origin is a fixed pipe-separated string led by the brand name.
        val clickOrigin = "$originalSource|home|recipe launch notification|1|recipe notification|index|home"
        val featureLabel = AnalyticsHelper.buildFeatureLabel(app.getString(R.string.analytics_page_name_prefix), "home", "index")

        trackingContextV2.track(
            FeatureTrackEvent(
                TrackingEvent.build(
                    featureLabel,
                    clickOrigin,
                    "home",
                    "index"
                )
            )
        )
    }
    /**
     * Start Recipe Home Module
     */
    fun trackRecipeCarouselClickEvent(
        position: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String
    ) {
        val extraParams = HashMap<String, Any>()
        extraParams["contentType"] = contentType
        extraParams["pageName"] = AnalyticsHelper.buildPageName(appInfo.appName, section, contentType)
        // The position is zero-based here and one-based in the feature label, so position 0 is
        // reported as "1".
        extraParams["featureclick"] = FeatureClickHelper.featureClick(
            appInfo.appName,
            section,
            container,
            (position + 1).toString(),
            label,
            contentType,
            pageName
        )

        torviTecAnalytics.trackClickEvent("feature.click", section, contentType, extraParams)
    }

    fun trackRecipeClickAndSendRecipeId(
        recipeId: String,
        title: String?,
        position: Int,
        onTrendingRecipeCarouselItemClicked: (String) -> Unit
    ) {
        trackRecipeCarouselClickEvent(
            position,
            title ?: "",
            title ?: "",
            "recipe carousel",
            "home",
            "index"
        )
        onTrendingRecipeCarouselItemClicked(recipeId)
    }

    fun trackRecipeHeaderClickAndSendArgs(onRecipeHeaderTitleClicked: (String, String) -> Unit) {
        // Positions passed here are zero-based; trackRecipeCarouselClickEvent adds one before
        // reporting.
        trackRecipeCarouselClickEvent(
            1,
            "recipes by delicious",
            "recipe index",
            "delicious",
            "home",
            "home"
        )
        // Section type and value are forwarded as empty strings while unset.
        onRecipeHeaderTitleClicked(sectionTypes ?: "", sectionValues ?: "")

    }

    fun trackRecipeSeeMoreClickAndSendArgs(onRecipeSeeMoreClicked: (String, String) -> Unit) {
        trackRecipeCarouselClickEvent(
            6,
            "carousel end",
            "recipe index",
            "recipe carousel",
            "home",
            "index"
        )
        onRecipeSeeMoreClicked(sectionTypes ?: "", sectionValues ?: "")
    }

    fun trackClickAndFetchFeaturedGalleryCarousels(
        sectionType: String,
        sectionValue: String,
        id: String,
        galleryTotal: String?,
        position: Int,
    ) {
        setSectionType(sectionType)
        setSectionValue(sectionValue)
        trackRecipeHomeLozengeClickEvent(
            position,
            galleryTotal ?: "",
            if (position == 0) "recipe index" else galleryTotal.orEmpty(),
            "recipe lozenges",
            "home",
            "index",
            id,
            galleryTotal ?: ""
        )
        // The first lozenge loads the trending recipes, the others a gallery carousel
        if (position == 0)
            getTrendingRecipesIds(id)
        else
            getRecipeCarouselData(id)
    }

    fun trackRecipeHomeLozengeClickEvent(
        position: Int,
        label: String,
        pageName: String,
        container: String,
        section: String,
        contentType: String,
        galleryId: String,
        galleryTotal: String
    ) {
        val extraParams = HashMap<String, Any>()
        extraParams["contentType"] = contentType
        extraParams["galleryId"] = galleryId
        extraParams["galleryTotal"] = galleryTotal.lowercase(Locale.ROOT)
        extraParams["pageName"] = AnalyticsHelper.buildPageName(appInfo.appName, section, contentType)
        extraParams["featureclick"] = FeatureClickHelper.featureClick(
            appInfo.appName,
            section,
            container,
            (position + 1).toString(),
            label,
            contentType,
            pageName
        )

        // The event section is always "home". The section argument only shapes the page name and
        // feature label.
        torviTecAnalytics.trackClickEvent("feature.click", "home", contentType, extraParams)
    }

    /**
     * End Recipe Home Module
     */
    fun updateDeviceType(isTablet: Boolean) {
        // Collectors of the tablet flow receive the new device type.
        _isTablet.value = isTablet
    }
}
