package analyticsmapping

import android.content.Context
import com.sylavel.api.content.model.NewsStory

/** Stands in for the tracking library's mapping of a story to the page and content data of an event. */
object TrackingEventMapper {
    @JvmStatic
    fun pageData(story: NewsStory, context: Context): Map<String, Any?> =
        mapOf("pageName" to story.title, "url" to story.link, "app" to context.packageName)

    @JvmStatic
    fun contentData(story: NewsStory): Map<String, Any?> =
        mapOf("id" to story.id, "type" to story.contentType?.name, "paidStatus" to story.paidStatus?.name)

    @JvmStatic
    fun attachStory(event: Map<String, Any?>, story: NewsStory): Map<String, Any?> = event + ("story" to story.id)
}
