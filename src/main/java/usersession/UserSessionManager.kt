package usersession

import c3po.DispatcherProvider
import kotlinx.coroutines.flow.StateFlow
import preference.PreferenceState

/** The signed-in user's session as the screens read it: the user's My News preference as last loaded. */
object UserSessionManager {
    fun getUserState(): StateFlow<PreferenceState> = DispatcherProvider.preferenceFlow
}
