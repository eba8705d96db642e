package model

import com.sylavel.torvitec.models.Content

/**
 * One carousel as the carousel composables draw it: its header (title, subtitle, the section a
 * header tap opens), its cards, and the optional footer card.
 */
data class CarouselData(
    val title: String? = null,
    val subtitle: String? = null,
    val section: Any? = null,
    val items: List<CarouselItem> = emptyList(),
    val footerTitle: String? = null,
    val footerSubtitle: String? = null,
    val footerContent: Any? = null,
)

/**
 * One card of a carousel. id is what a tap or long press hands back (a news carousel's click data,
 * a recipe's id); content is the recipe a gallery card opens.
 */
data class CarouselItem(
    val id: Any,
    val title: String? = null,
    val kicker: String? = null,
    val label: String? = null,
    val imageUrl: String? = null,
    val videoUrl: String? = null,
    val description: String? = null,
    val metaText: String? = null,
    val source: String? = null,
    val count: Int = 0,
    val content: Content? = null,
)
