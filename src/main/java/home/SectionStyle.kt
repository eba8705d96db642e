package home

import com.sylavel.taldatia.repo.model.config.Section
import sections.DttvSection

/** The sections a feed's own section headers lead to. */
object SectionStyle {
    /** The TV hub's header leads to the DTTV tab. */
    @JvmField
    val DEFAULT: Section = DttvSection()
}
