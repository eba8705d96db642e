package com.sylavel.handset.ui.states

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.cricket.ScoreResult
import app.viewmodel.MarkerInterface
import app.viewmodel.ViewModelMarker
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import home.FetchMode
import teams.TeamItem
import topics.TopicCarouselItem

/** A section index's screen: what it is asked to do, what it shows, and the blocks it shows. */
object IndexView {
    sealed interface UIEvent : MarkerInterface {
        /** Load the section's content the way the route asks (by route, domain, locale or author). */
        data class LoadContentContent(val fetchMode: FetchMode) : UIEvent

        /** Load a score card's round of fixtures. */
        data class FetchScorecardFixtures(val sportsType: String, val series: Int, val seasonId: Int, val round: Int) : UIEvent
    }

    data class UIState(
        val isLoading: Boolean,
        val uiBlocks: List<UiBlock>,
        val hasError: Boolean,
        val errorTitle: String? = null,
        val errorMessage: String? = null,
    ) : ViewModelMarker

    sealed class UiBlock {
        object Advertisement : UiBlock()
        object ChangeMyLocalBlock : UiBlock()
        data class VerticalSpacer(val height: Dp) : UiBlock()
        data class Divider(val colorResId: Int, val thickness: Dp = 0.5F.dp) : UiBlock()
        data class SectionHeader(val heading: String, val section: Section? = null) : UiBlock()
        data class FeaturedCarousalUIModel(val stories: List<NewsStory>, val sectionRoute: String?) : UiBlock()
        data class ExploreTopicsCarousalUIModel(val topicsList: List<TopicCarouselItem>, val title: String?) : UiBlock()
        data class TeamsCarousalUIModel(val teams: List<TeamItem>) : UiBlock()

        /** A series' score card: its current round's fixtures as they load. */
        data class ScoreCardWithHeaderUIModel(
            val sportsType: String,
            val series: Int,
            val title: String?,
            val status: ScoreResult,
        ) : UiBlock()

        /** The blocks that show stories; ads and widgets are placed by their position among these. */
        sealed class StoryUIBlock : UiBlock()
        data class HeroValsaRa(val newsStory: NewsStory) : StoryUIBlock()
        data class MediumHorizontalThumbnailValsaRa(val newsStory: NewsStory) : StoryUIBlock()
        data class SemiMediumHorizontalThumbnailValsaRa(val newsStory: NewsStory) : StoryUIBlock()
        data class SmallHorizontalThumbnailValsaRa(val newsStory: NewsStory) : StoryUIBlock()
        data class CompartmentBlock(val elements: List<UiBlock>) : StoryUIBlock()
    }
}
