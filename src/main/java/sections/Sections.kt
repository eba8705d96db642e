package sections

import com.sylavel.api.content.model.NewsStory
import com.sylavel.taldatia.dttv.model.VideoItem

/** One section of the video hub as fetched: its mosaic stories and its carousel stories. */
data class Section(
    val title: String?,
    val slug: String?,
    val mosaicList: List<NewsStory>?,
    val carouselList: List<NewsStory>?,
    val order: Int,
    val mosaicColumnCount: Int
)

/** The hub's sections as the last fetch left them. */
class SectionsFlow {
    var value: List<Section>? = null
}

/** One row of the hub's list; [key] is unique across the list. */
sealed interface SectionItem {
    fun key(): String
}

/** A section's title row, which opens the section's own list. */
data class HeaderItem(val title: String, val route: String) : SectionItem {
    override fun key() = "header-$route"
}

/** One row of a section's mosaic: up to [columnCount] videos side by side. */
data class MosaicItem(val items: List<VideoItem>, val columnCount: Int, val route: String) : SectionItem {
    override fun key() = "mosaic-$route-" + items.joinToString { it.videoId.orEmpty() }
}

/** A section's swipeable row of videos. */
data class CarouselItem(val items: List<VideoItem>, val title: String, val route: String) : SectionItem {
    override fun key() = "carousel-$route"
}
