package mappers

import com.sylavel.api.config.model.Section as ApiSection
import com.sylavel.taldatia.repo.model.config.Section

/** The config section a feed header leads to, for a site map section. */
object SectionMapper {
    @JvmStatic
    fun toSection(section: ApiSection): Section =
        Section(title = section.title, slug = section.slug, url = section.url, isPremium = section.isPremium)
}
