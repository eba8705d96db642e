package auth

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user's profile and session; both are empty until a sign-in sets them. */
class ProfileHelper(application: Application) {
    private val profile = MutableStateFlow<Profile?>(null)
    val profileState: StateFlow<Profile?> = profile
    val sessionManager = SessionManager(application)
}

data class Profile(val thinkId: String?)
