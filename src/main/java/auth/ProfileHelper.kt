package auth

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user's profile and session, restored from the stored session at start. */
class ProfileHelper(application: Application) {
    val sessionManager = SessionManager(application)
    val profileState: StateFlow<Profile?> =
        MutableStateFlow(sessionManager.getCurrentSession()?.let { Profile(it.userId) })
}

data class Profile(val thinkId: String?)
