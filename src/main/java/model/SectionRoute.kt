package model

import com.sylavel.api.config.model.Section
import java.io.Serializable

/** How a section index finds its stories: by route (on this or another domain), by locale or by author. */
sealed class SectionRoute(private val section: Section) : Serializable {
    /** The section whose stories are shown. */
    fun data(): Section = section

    class GetContentByRoute(section: Section) : SectionRoute(section)

    class GetContentByRouteAndDomain(section: Section) : SectionRoute(section)

    class GetContentByLocale(section: Section) : SectionRoute(section)

    class GetContentByAuthorIdAndDomain(section: Section) : SectionRoute(section)
}
