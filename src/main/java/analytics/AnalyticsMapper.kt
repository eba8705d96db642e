package analytics

import com.sylavel.android_analytics.model.AnalyticsArticle
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.PaidStatus

/** Maps the app's actions, sections and stories to what the analytics services know them by. */
object AnalyticsMapper {

    /** The section a route or slug names, level by level: "news/world" is news, then world. */
    @JvmStatic
    fun getAnalyticsSection(route: String?): AnalyticsSection {
        val levels = route.orEmpty().trim('/').split('/') + List(4) { "" }
        return AnalyticsSection(levels[0], levels[1], levels[2], levels[3], levels[4])
    }

    @JvmStatic
    fun toAnalyticsSection(section: Section?): AnalyticsSection = getAnalyticsSection(section?.slug)

    @JvmStatic
    fun toAnalyticsArticle(story: NewsStory): AnalyticsArticle = AnalyticsArticle(
        story.title, story.id, story.byline.orEmpty(), story.originalSource.orEmpty(), story.dateLive,
        story.paidStatus == PaidStatus.PREMIUM
    )

    enum class SavedArticleEvent(val value: String) {
        NAME("name"),
        SAVED_ARTICLE_ADDED("saved article added"),
        SAVED_ARTICLE_DELETED("saved article deleted"),
        CHANGED_FONT_SIZE("changed font size"),
        OPENED_NAVIGATION_ITEM("opened navigation item"),
        USER_LOGGED_IN("user logged in"),
        CONTACT_KEY_UPDATE("contact key update"),
        ARTICLE_GIFTING("article gifting"),
        GIFTING_COPY_LINK("gifting copy link"),
        GIFTING_GENERATE_LINK("gifting generate link"),
        FEATURE_CLICK("featureclick"),
        FEATURE_NAME("feature name"),
        CAROUSEL_CLICK("carousel click"),
        CAROUSEL_SWIPE("carousel swipe"),
        MOSAIC_VIDEO_CLICK("mosaic video click"),
    }

    /** The My News feature's context data for a story: its id and section when My News opened it, none otherwise. */
    @JvmStatic
    fun getContextData(story: NewsStory, fromMyNews: Boolean): Map<String, String?> =
        if (fromMyNews) mapOf("mynews.storyId" to story.id, "mynews.section" to story.primarySection?.route) else emptyMap()

    /** A story page's analytics values: the story, its section and paid status, and the My News context. */
    @JvmStatic
    fun getArticleParams(story: NewsStory, fromMyNews: Boolean): MutableMap<String, String?> =
        (mapOf("storyId" to story.id, "section" to story.primarySection?.route, "paidStatus" to story.paidStatus?.name) +
            getContextData(story, fromMyNews)).toMutableMap()

    /** A story page's analytics values for the article tracker: the story, its section and paid status, and [flag]. */
    @JvmStatic
    fun articleMap(story: NewsStory, flag: Boolean): MutableMap<String, String> = mutableMapOf(
        "storyId" to story.id.orEmpty(), "section" to story.primarySection?.route.orEmpty(), "paidStatus" to story.paidStatus.name,
        "flag" to flag.toString()
    )

    @JvmStatic
    @JvmName("toAnalyticsArticleOrNull")
    fun toAnalyticsArticle(story: NewsStory?): AnalyticsArticle? = story?.let { toAnalyticsArticle(it) }

    /** A story's tracking values: the story, its paid status, and whether the reader has premium access. */
    @JvmStatic
    fun toTrackingMap(story: NewsStory?, isPremiumUser: Boolean): Map<String, String?> = mapOf(
        "storyId" to story?.id, "paidStatus" to story?.paidStatus?.name, "premiumUser" to isPremiumUser.toString()
    )
}
