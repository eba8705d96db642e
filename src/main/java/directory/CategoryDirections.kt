/*
 * Builds the navigation action to the category screen, packing its three strings into the Bundle
 * that navigation hands to the destination as its arguments.
 */
package directory

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sylavel.couriermail.R

/** The way from the podcast directory to one category's channels. */
class CategoryDirections private constructor() {
    private data class Direction(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun toCategory(title: String, slug: String, directory: String): NavDirections =
            Direction(R.id.categoryFragment, Bundle().apply {
                // These keys match the ones PodcastDirectoryFragment reads: "slug" for its filter
                // and "directory" for its tracking.
                putString("category", title)
                putString("slug", slug)
                putString("directory", directory)
            })
    }
}
