package preferences

import com.news.c3po.models.UserPreference
import preference.PreferenceLoaded
import preference.PreferenceState

object UserPreferenceMapper {
    /** The loaded preference; an empty one while it is loading or failed. */
    fun toUserPreference(state: PreferenceState): UserPreference =
        (state as? PreferenceLoaded)?.userPreference ?: UserPreference()
}
