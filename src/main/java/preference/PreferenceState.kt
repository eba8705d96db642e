package preference

import com.news.c3po.models.UserPreference

/** The user's preference: still loading, or loaded. */
sealed class PreferenceState

object PreferenceLoading : PreferenceState()

class PreferenceLoaded(val userPreference: UserPreference) : PreferenceState()
