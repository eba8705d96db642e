package directory

/** Tracks the podcast directory's section pages. */
interface PodcastTracker {
    fun trackSectionSelected(section: String, route: String, slug: String)
}
