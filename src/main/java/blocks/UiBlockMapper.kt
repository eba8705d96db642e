package blocks

import android.content.Context
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper
import com.sylavel.handset.ui.states.IndexView.UiBlock
import app.cricket.ScoreResult
import home.FeedEntry
import home.SeasonEntry

/** Turns an index's feed entries, score card seasons and carousels into the blocks its screen shows. */
object UiBlockMapper {
    fun createTopStoriesBlock(stories: List<NewsStory>): UiBlock =
        UiBlock.CompartmentBlock(stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) })

    fun createGroupBlock(title: String, stories: List<NewsStory>): UiBlock =
        UiBlock.CompartmentBlock(listOf(UiBlock.SectionHeader(title)) + stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) })

    /** The opinion stories under a header that opens the opinion section, when the site map has one. */
    fun createOpinionBlock(stories: List<NewsStory>, section: Section?): UiBlock =
        UiBlock.CompartmentBlock(listOf(UiBlock.SectionHeader(section?.title ?: "Opinion", section)) + stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) })

    fun createBasicBlock(entry: FeedEntry.BasicEntry): UiBlock = UiBlock.SmallHorizontalThumbnailValsaRa(entry.content)

    fun createSingleValsaRa(story: NewsStory): UiBlock = UiBlock.MediumHorizontalThumbnailValsaRa(story)

    /** None for a compartment without stories. */
    fun createCompartmentBlock(entry: FeedEntry.CompartmentEntry): UiBlock? =
        entry.stories.takeIf { it.isNotEmpty() }?.let { stories -> UiBlock.CompartmentBlock(stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) }) }

    fun createMultiBlocks(entry: FeedEntry.MultiBlockEntry): List<UiBlock> =
        entry.stories.map { UiBlock.SmallHorizontalThumbnailValsaRa(it) }

    fun addDivider(blocks: MutableList<UiBlock>, colorResId: Int) {
        blocks.add(UiBlock.Divider(colorResId))
    }

    /** A series' score card, titled with its name; none when its season did not load. */
    fun createScoreCardBlock(entry: SeasonEntry, context: Context): UiBlock.ScoreCardWithHeaderUIModel? {
        val success = entry.seasonResponse as? SeasonResponseWrapper.Success ?: return null
        return UiBlock.ScoreCardWithHeaderUIModel(success.sportsType, success.series, success.season?.name, ScoreResult.Empty.INSTANCE)
    }

    fun toFeaturedCarouselItems(stories: List<NewsStory>): List<NewsStory> = stories
}
