package sectionutils

import com.sylavel.api.config.model.Section

/** Readies the site map's sections for the menu. */
object SectionUtils {
    /** Marks the author entries and gives them the author id their content names, sub-sections included. */
    @JvmStatic
    fun prepareSections(sections: List<Section>) {
        sections.forEach { section ->
            section.setAuthor(section.isSitemapContentAuthor())
            if (section.isAuthor) section.authorId = section.sitemapContentType?.value
            section.subSections?.let { prepareSections(it) }
        }
    }
}
