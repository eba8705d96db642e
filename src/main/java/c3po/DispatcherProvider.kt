package c3po

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import preference.PreferenceLoading
import preference.PreferenceState

/** The user's preference as last loaded, shared by My News and the screens that edit it. */
object DispatcherProvider {
    val preferenceFlow = MutableStateFlow<PreferenceState>(PreferenceLoading)

    /** The user's preference as each load publishes it. */
    fun userPreferences(): Flow<PreferenceState> = preferenceFlow
}
