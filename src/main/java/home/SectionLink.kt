package home

import com.sylavel.api.config.model.Section

/** A section a home block links to on the home page itself, which opens no screen of its own. */
open class SectionLink : Section()
