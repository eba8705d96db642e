package sectionutils

import com.sylavel.api.config.model.Section

/** Readies the site map's sections for the menu. */
object SectionUtils {
    /** Marks the author entries (whose content names an author), sub-sections included. */
    @JvmStatic
    fun prepareSections(sections: List<Section>) {
        sections.forEach { section ->
            section.setAuthor(section.isSitemapContentAuthor())
            section.subSections?.let { prepareSections(it) }
        }
    }
}
