package mapper

import analytics.PageNameBuilder
import android.content.Context
import com.sylavel.api.content.model.Custom
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus
import com.sylavel.couriermail.R
import model.AccessType
import model.EventData

/** A story as analytics names it: its page and parent names, and its values in an event record. */
object NewsStoryMapper {
    private fun hasEmbed(story: NewsStory) = story.body.orEmpty().any { it is Custom && it.model.equals("nca-et-embed", true) }

    @JvmStatic
    fun getParentName(story: NewsStory): String = PageNameBuilder.parentName(
        story.contentType.name, story.containsVideo(), hasEmbed(story), story.isCommentsAllowed, !story.keySummary.isNullOrEmpty()
    )

    @JvmStatic
    fun getPageName(story: NewsStory, context: Context): String = PageNameBuilder.pageName(
        context.getString(R.string.analytics_page_name_prefix), story.primarySection?.route, story.contentType.name,
        story.containsVideo(), hasEmbed(story), story.isCommentsAllowed, story.title.orEmpty().lowercase(), !story.keySummary.isNullOrEmpty()
    )

    /** [data] with the story's id, title, byline, live date, access type and source. */
    @JvmStatic
    fun withNewsStoryData(data: EventData, story: NewsStory): EventData = data
        .with(EventData.STORY_ID, story.id).with(EventData.TITLE, story.title?.lowercase()).with(EventData.BYLINE, story.byline)
        .with(EventData.DATE_LIVE, story.dateLive?.lowercase())
        .with(EventData.ACCESS_TYPE, if (story.paidStatus == PaidStatus.NON_PREMIUM) AccessType.FREE else AccessType.RESTRICTED)
        .with(EventData.SOURCE, story.originalSource)
}
