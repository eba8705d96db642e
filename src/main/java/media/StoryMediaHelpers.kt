package media

import com.sylavel.api.content.model.NewsStory
import com.sylavel.api.content.model.SlideImage

/** The media a feed block shows of a story: its key points, its video and the video's still. */
object StoryMediaHelpers {
    /** The story's key points, shown as bullets (null when it has none). */
    @JvmStatic
    fun getBulletList(story: NewsStory): List<String>? = story.keySummary?.takeIf { it.isNotEmpty() }

    /** Whether the story leads with a video. */
    @JvmStatic
    fun hasVideo(story: NewsStory): Boolean = story.primaryVideo != null

    /** The still of the story's video, with its size (null without a video or still). */
    @JvmStatic
    fun getVideoImage(story: NewsStory): SlideImage? {
        val video = story.primaryVideo ?: return null
        val image = video.image
        val link = image?.link ?: video.thumbnailLink ?: return null
        return SlideImage(link, image?.width ?: 16, image?.height ?: 9, "image")
    }

    /** A video carousel's stories as its "more" list: those that lead with a video. */
    @JvmStatic
    fun mapNews(news: List<*>): List<NewsStory> = news.filterIsInstance<NewsStory>().filter { hasVideo(it) }
}
