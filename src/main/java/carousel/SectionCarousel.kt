package carousel

import com.sylavel.api.config.model.Section

/** A section's carousel on the home: the section and the stories of its route. */
data class SectionCarousel(val items: List<Any>, val section: Section)
