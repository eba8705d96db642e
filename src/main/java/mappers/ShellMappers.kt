package mappers

import gamecards.GamesCardUIModel
import com.sylavel.api.config.model.Section as ApiSection
import com.sylavel.taldatia.repo.model.config.Section

/** The section the section screen opens for a config section (a feed's carousel, a team, a topic). */
fun Section.toApiSection(): ApiSection = ApiSection(slug = slug, title = title, url = url, isPremium = isPremium)

/** The section the games screen opens for a game card: the game's page at its address. */
fun GamesCardUIModel.toArgs(): ApiSection = ApiSection(slug = slug, title = title, url = url)
