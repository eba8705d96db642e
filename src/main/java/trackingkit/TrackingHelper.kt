package trackingkit

import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus

/** The analytics pieces of a story's page: its section, its article and its tracking values. */
object TrackingHelper {
    enum class Key(val value: String) {
        ARTICLE_GIFT_VIEWED("articleGiftViewed")
    }

    /** The section a page was opened from ("push_notification", "deep_linked"...), as its first level. */
    @JvmStatic
    fun getSection(source: String?): AnalyticsSection = AnalyticsSection(source.orEmpty())

    @JvmStatic
    fun getArticle(story: NewsStory): AnalyticsArticle =
        AnalyticsArticle(story.title, story.id, story.byline.orEmpty(), story.originalSource.orEmpty(),
            story.dateLive.orEmpty(), story.paidStatus == PaidStatus.PREMIUM)

    /** The story's values for its page view; a gallery's are named as a gallery's. */
    @JvmStatic
    fun getTrackingData(story: NewsStory, isGallery: Boolean): MutableMap<String, String> = mutableMapOf(
        "storyId" to story.id.orEmpty(),
        "contentType" to if (isGallery) "gallery" else story.contentType.toString(),
        "paidStatus" to story.paidStatus?.name.orEmpty(),
        "route" to story.primarySection?.route.orEmpty()
    )
}
