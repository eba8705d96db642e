package com.sylavel.taldatia.topstories.viewmodel

import analytics.DeviceInfo
import analytics.UrlBuilder
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.common.Inning
import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture
import com.sylavel.taldatia.common.viewmodel.BaseViewModel
import com.sylavel.taldatia.repo.model.config.FirebaseConfig
import com.sylavel.taldatia.topstories.R
import content.ContentRepository
import events.GenericPageViewEvent
import app.feed.blocks.FeedBlock
import app.feed.blocks.SectionContentUiModel
import app.feed.blocks.SectionUiState
import app.home.FeaturedCarouselNews
import app.home.HomeCoreData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import pageview.EventName
import tracking.EventType
import pageview.PageViewData
import app.cricket.ScoreResult
import sports.FixtureHelper
import topics.InningUiModel
import tracking.TrackingContextV2

class TopStoriesHomeViewModel(
    val app: Application,
    val apiKey: String,
    private val trackingContextV2: TrackingContextV2,
    private val contentRepo: ContentRepository
) : BaseViewModel() {

    /**
     * Stays false until checkSubscriberStatus completes.
     */
    private val _isSubscriber: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSubscriber: StateFlow<Boolean> = _isSubscriber.asStateFlow()

    val commentCounts: StateFlow<Map<String, Int>> = MutableStateFlow(emptyMap())

    val readArticleIds: StateFlow<Set<String>> = MutableStateFlow(emptySet())

    internal var firebaseConfig: FirebaseConfig? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var homeCoreData: HomeCoreData

    @SuppressLint("MissingPermission")
    private fun setErrorState(sectionId: String) {
        var title = app.getString(R.string.section_error_title_general)
        var message = app.getString(R.string.section_error_msg_general)
        // The no-network wording overrides the general error text.
        if (!isNetworkAvailable(app)) {
            title = app.getString(R.string.section_error_title_no_network)
            message = app.getString(R.string.section_error_msg_no_network)
        }
        setState {
            // mapValues never adds keys, so an unknown sectionId leaves the state unchanged.
            copy(sectionUiBlocks = sectionUiBlocks.mapValues { (id, content) ->
                if (id == sectionId) content.copy(errorTitle = title, errorMessage = message) else content
            })
        }
    }

    private fun setLoadingState(sectionId: String, isLoading: Boolean) {
        setState {
            copy(sectionUiBlocks = sectionUiBlocks.mapValues { (id, content) ->
                if (id == sectionId) content.copy(isLoading = isLoading) else content
            })
        }
    }

    /**
     * An error is shown only when all three news lists are empty.
     */
    private fun HomeCoreData.shouldShowError(): Boolean {
        return topNews.isEmpty() && firebaseConfigureCarousalNews.isEmpty() &&
                dTTVCarousalNews.isEmpty()
    }

    /**
     * A null inning maps to null instead of an empty model.
     */
    private fun Inning?.toInningUiModel() =
        this?.let {
            InningUiModel(
                overs = overs,
                runs = runs,
                wickets = wickets,
                allOut = allOut,
                declared = declared,
                current = current,
                number = number,
                byes = byes,
                wides = wides,
                extras = extras,
                legByes = legByes,
                noBalls = noBalls,
                totalRuns = totalRuns
            )
        }

    private fun updateCricketScoreListUIState(
        scoreResult: ScoreResult,
        route: String,
        position: Int,
        sectionId: String
    ) {
        // Throws ClassCastException if the current state is not a SectionUiState, or if the block
        // is a different non-null type. Returns quietly if the section or the matching card is
        // absent.
        val sectionContent =
            (getUiState().value as SectionUiState).sectionUiBlocks[sectionId] as SectionContentUiModel?
        val updatedBlocks = sectionContent?.uiBlocks?.toMutableList() ?: return
        val oldCricketCard = updatedBlocks.filterIsInstance<FeedBlock.CricketScoreCardWithHeaderUIModel>()
            .find { it.route == route && it.position == position } ?: return
        val newCricketCard = oldCricketCard.copy(scoreListUiState = scoreResult)
        // indexOf matches by equals, so the first block equal to the found card is replaced.
        updatedBlocks[updatedBlocks.indexOf(oldCricketCard)] = newCricketCard
        // updatedBlocks comes from the state read above and replaces the whole block list of that
        // section.
        setState {
            copy(sectionUiBlocks = sectionUiBlocks.mapValues { (id, content) ->
                if (id == sectionId) content.copy(uiBlocks = updatedBlocks) else content
            })
        }
    }

    private fun updateScoreListUIState(
        scoreResult: ScoreResult,
        route: String,
        position: Int,
        sectionId: String
    ) {
        // Same rules as the cricket variant, but for ScoreCardWithHeaderUIModel blocks.
        val sectionContent =
            (getUiState().value as SectionUiState).sectionUiBlocks[sectionId] as SectionContentUiModel?
        val updatedBlocks = sectionContent?.uiBlocks?.toMutableList() ?: return
        val oldCricketCard = updatedBlocks.filterIsInstance<FeedBlock.ScoreCardWithHeaderUIModel>()
            .find { it.route == route && it.position == position } ?: return
        val newScoreCard = oldCricketCard.copy(scoreListUiState = scoreResult)
        updatedBlocks[updatedBlocks.indexOf(oldCricketCard)] = newScoreCard
        setState {
            copy(sectionUiBlocks = sectionUiBlocks.mapValues { (id, content) ->
                if (id == sectionId) content.copy(uiBlocks = updatedBlocks) else content
            })
        }
    }




    fun checkSubscriberStatus() {
        viewModelScope.launch {
            _isSubscriber.value = isSubscriber()
        }
    }



    fun closeRecipeSnackBar() {
        setDiscoverNewRecipeBannerStatus(false)
    }




    fun commonHomePageEvent(route: String) {
        val url = UrlBuilder.build(
            app.getString(R.string.analytics_page_name_prefix),
            route,
            "index"
        )
        val contentSource = DeviceInfo.platform()
        trackingContextV2.track(
            GenericPageViewEvent(
                PageViewData(
                    eventType = EventType.MOBILE_PAGE_VIEW.value,
                    dynamicPageName = "index",
                    pageName = url,
                    url = url,
                    eventName = EventName.CUSTOM_PAGE_VIEW.value,
                    storyId = route.lowercase(Locale.ROOT),
                    contentSource = contentSource
                )
            )
        )
    }



    fun fetchAndCompareDTTVMustWatchData() {
        val dttvCarouselSectionList = firebaseConfig?.hubCarouselSections
        // Nothing is fetched unless hubCarouselSections is non-empty, even though the fetch itself
        // uses the tvCarouselHomeConfig slug.
        if (!dttvCarouselSectionList.isNullOrEmpty()) {
            viewModelScope.launch {
                val mustWatchNCarouselSlug = firebaseConfig?.tvCarouselHomeConfig?.slug
                mustWatchNCarouselSlug?.let { carouselSlug ->
                    contentRepo.fetchSection(carouselSlug, apiKey)
                        .collect {
                            val oldHead =
                                homeCoreData.dTTVCarousalNews.firstOrNull()?.newsStoryList?.firstOrNull()?.id
                            val newHead = it.newsStoryList.firstOrNull()?.id

                            // The carousel is only updated when both the cached and the fetched
                            // lists have a first story and those ids differ. An empty fetch or no
                            // cached carousel leaves it unchanged.
                            if ((oldHead != null && newHead != null) && oldHead != newHead) {
                                val newDTTVCarousalNews = homeCoreData.dTTVCarousalNews.toMutableList()
                                val index =
                                    newDTTVCarousalNews.indexOfFirst { newsCarousel -> newsCarousel.filter == it.filter }
                                //When new carousel is available, replace the existing one with new carousel
                                if (index != -1) {
                                    newDTTVCarousalNews[index] = it
                                } else {
                                    //No carousel for this filter yet, so append the new carousel to news carousel list
                                    newDTTVCarousalNews.add(it)
                                }
                                // Only homeCoreData is reassigned here; this collector makes no
                                // setState call.
                                homeCoreData = homeCoreData.copy(dTTVCarousalNews = newDTTVCarousalNews)
                            }
                        }
                }

            }

        }

    }


    fun getAuthorData() = homeCoreData.authorData
    fun getFeatureCarouselList(): MutableList<FeaturedCarouselNews> =
        homeCoreData.firebaseConfigureFeaturedCarousalNews

    fun getFeaturedStoryIndex(capiId: String): Int {
        // Throws if the featured carousel list is empty. Returns -1 when no story has this id.
        return homeCoreData.firebaseConfigureFeaturedCarousalNews[0].news.indexOfFirst {
            it.id == capiId
        }
    }

    /**
     * The index is counted over NewsStory items only, so it can differ from the position in the
     * raw news list. Returns null when no carousel matches the slug or its news is null, and -1
     * when no story matches both ids.
     */
    fun getFirebaseCarousalNewsIndex(section: Section, capiId: String, collectionId: String?): Int? {
        val firebaseCarousal =
            homeCoreData.firebaseConfigureCarousalNews.firstOrNull { it.section.slug == section.slug }
                ?: return null
        val newsList = firebaseCarousal.news ?: return null
        return newsList.filterIsInstance<NewsStory>().indexOfFirst {
            it.id == capiId && it.collectionId == collectionId
        }
    }

    /**
     * Returns null when no carousel has this route or its list is null, and -1 when the id is
     * absent.
     */
    fun getGenericCarousalNewsIndex(newsId: String, route: String): Int? {
        val dttvCarousal =
            homeCoreData.healthCarouselNews.firstOrNull { it.route == route }
                ?: return null
        val newsList = dttvCarousal.newsStoryList ?: return null

        return newsList.indexOfFirst { it.id == newsId }
    }


    fun Fixture.getMatchCenterKickerText(context: Context): String {
        return when {
            // The == true check treats a null isLive as not live. Live takes precedence over
            // final.
            isLive == true -> {
                context.getString(R.string.live_stats)
            }
            FixtureHelper.isFinal(this) -> {
                context.getString(R.string.final_stats)
            }
            else -> {
                context.getString(R.string.match_centre)
            }
        }
    }

}
