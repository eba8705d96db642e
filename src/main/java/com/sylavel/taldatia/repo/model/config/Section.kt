package com.sylavel.taldatia.repo.model.config

import java.io.Serializable

/** A section the app config lists (a games menu entry, a feed's "view more" target): its title, route slug, icon and web address. */
open class Section(
    var title: String? = null,
    var slug: String? = null,
    var icon: String? = null,
    var url: String? = null,
    /** Open to subscribers only. */
    var isPremium: Boolean = false,
    /** How many of its stories a carousel of this section shows. */
    var articleLimit: Int = 10,
) : Serializable
