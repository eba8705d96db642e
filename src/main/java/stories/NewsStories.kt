package stories

import com.sylavel.api.content.model.Content
import com.sylavel.api.content.model.NewsStory

/** The stories among the content items (galleries and video stories included), in order. */
fun List<Content>.toNewsStories(): List<NewsStory> = filterIsInstance<NewsStory>()
