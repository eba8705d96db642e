package state

import com.sylavel.torvitec.models.Content

/** What the recipe index screen asks of its view model. */
sealed class ViewEvent {
    /** A gallery lozenge: its place in the row, its title and its collection id. */
    data class GalleryClick(val position: Int, val title: String, val id: String) : ViewEvent()

    /** The trending lozenge: its collection id, its title and where its ids come from. */
    data class TrendingClick(val id: String, val title: String, val sourceId: String) : ViewEvent()

    /** Load the site map and open the gallery of the given content, or the trending one. */
    data class SiteMap(val content: Content?) : ViewEvent()

    /** A recipe card: its place in the list, its title and its id. */
    data class RecipeClick(val position: Int, val title: String, val id: String) : ViewEvent()
}
