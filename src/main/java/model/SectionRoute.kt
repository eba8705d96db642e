package model

import com.sylavel.api.config.model.Section
import home.FetchMode
import java.io.Serializable

/** How a section index finds its stories: by route (on this or another domain), by locale or by author. */
sealed class SectionRoute(override val section: Section) : Serializable, FetchMode {
    /** The section whose stories are shown. */
    fun data(): Section = section

    class GetContentByRoute(section: Section) : SectionRoute(section)

    class GetContentByRouteAndDomain(section: Section) : SectionRoute(section)

    class GetContentByLocale(section: Section) : SectionRoute(section), FetchMode.MyLocal

    class GetContentByAuthorIdAndDomain(section: Section) : SectionRoute(section), FetchMode.Author
}
