package topics

import com.sylavel.api.content.model.NewsStory

/** One card of a featured carousel on the home: its story. */
data class FeaturedCarousel(val story: NewsStory)
