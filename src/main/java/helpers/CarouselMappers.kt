package helpers

import android.content.Context
import app.home.CarouselClickData
import app.home.CarouselNews
import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.topstories.R
import model.CarouselData
import model.CarouselItem

/** The feed's carousel blocks in the form the carousel composables draw. */
object CarouselMappers {
    /**
     * A section's stories as a carousel: one card per story (its kicker, title, picture, clip and
     * comment count), each handing back its click data (the section, its position, the story),
     * then the section's header card, whose tap opens the section. Phone cards are small and show
     * no standfirst; tablet cards show it.
     */
    @JvmStatic
    fun toCarouselData(carouselNews: CarouselNews, context: Context, isPhone: Boolean): CarouselData {
        val section = carouselNews.section
        val items = carouselNews.news.filterIsInstance<NewsStory>().mapIndexed { index, story ->
            CarouselItem(
                id = CarouselClickData(section, index, story),
                title = story.title,
                kicker = story.kicker,
                imageUrl = story.primaryImage?.link ?: story.primaryVideo?.thumbnailLink,
                videoUrl = story.primaryVideo?.link,
                description = if (isPhone) null else story.standFirst,
                count = story.commentsCount,
            )
        }
        return CarouselData(
            title = section.title,
            subtitle = context.getString(R.string.carousal_more_item_message),
            section = section,
            items = items,
        )
    }
}
