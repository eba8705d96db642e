package sections

import com.sylavel.taldatia.repo.model.config.Section

/** The video hub among a config's sections: opening it goes to the hub's tab, not a section page. */
class DttvSection(title: String? = null, slug: String? = "dttv") : Section(title = title, slug = slug)
