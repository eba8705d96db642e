package preferencemappers

import com.news.c3po.models.UserPreference
import preference.PreferenceLoaded
import preference.PreferenceState

/** The loaded preference; an empty one while it is still loading. */
fun PreferenceState.toUserPreference(): UserPreference =
    (this as? PreferenceLoaded)?.userPreference ?: UserPreference()
