package formatting

import com.sylavel.api.content.model.NewsStory
import widgets.VideoHeroData

/** What the video hero shows of a story: plain texts, or the HTML as given when stripHtml is off. */
class FormatterOptions(val stripHtml: Boolean = true)

/** Turns a story into the video hero's values. */
class StoryFormatter(private val options: FormatterOptions) {
    fun format(story: NewsStory): VideoHeroData {
        fun text(value: String?) = value?.let { if (options.stripHtml) storyutils.StoryFlags.cleanText(it) else it }.orEmpty()
        val video = story.primaryVideo
        return VideoHeroData(
            headline = text(story.headline ?: story.title),
            standFirst = text(story.standFirst),
            kicker = story.kicker,
            imageUrl = video?.image?.link ?: video?.thumbnailLink ?: story.primaryImage?.link,
            duration = video?.duration?.takeIf { it > 0 }?.let { DurationFormatter.format(it) },
        )
    }
}
