package featured

import com.sylavel.api.content.model.NewsStory

/** The stories of a featured carousel's content. */
fun List<*>.toCarouselStories(): List<NewsStory> = filterIsInstance<NewsStory>()
