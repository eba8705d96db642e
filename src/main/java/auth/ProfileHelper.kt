package auth

import android.app.Application
import com.sylavel.au.newsauthapi.auth.model.AuthenticationConfig
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.AuthConfigHelper
import entitlements.LoggedInNonSubscriber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The signed-in user's profile and session, restored from the stored session at start, on the sign-in settings [config]. */
class ProfileHelper(private val config: AuthenticationConfig, application: Application) {
    constructor(application: Application) : this(AuthConfigHelper.getAuthConfig(application), application)

    val sessionManager = SessionManager(application)
    private val mutableProfileState =
        MutableStateFlow(sessionManager.getCurrentSession()?.let { Profile(it.userId) })
    val profileState: StateFlow<Profile?> = mutableProfileState
    private val authManager = AuthManager(application, sessionManager, mutableProfileState)

    init {
        if (mutableProfileState.value != null) AccessHolder.accessState.value = LoggedInNonSubscriber
    }

    fun authManager(): AuthManager = authManager

    /** The same sign-in, as the article pager reads it (the profile, whether signed in, the user's id). */
    fun getAuthManager(): AuthManager = authManager

    val profile: AuthManager get() = authManager

    /** The same sign-in, as the article tracker reads it (the profile, whether gifting is open). */
    fun getAuth(): AuthManager = authManager

    /** The login flow LoginActivity collects itself: the same Auth0 login as authManager()'s. */
    fun getLoginRepository(): AuthManager = authManager

    /** The sign-in client the app's other services are given. */
    fun getAuthApi(): AuthApi = AuthApi(config)

    fun contactServices(): ContactServices = ContactServices(sessionManager)

    /** The signed-in user's session as My News reads it. */
    fun profileSession(): ProfileSession = ProfileSession(profileState.value)

    /** The contact key synced for the signed-in user. */
    fun getUserProfile(): UserProfile = UserProfile(sessionManager.getCurrentSession()?.contactKey)
}

data class Profile(val thinkId: String?)

class ProfileSession(private val profile: Profile?) {
    fun thinkId(): String? = profile?.thinkId

    /** The membership tier; the sign-in service names none. */
    fun membershipType(): String? = null
}

data class UserProfile(val contactKey: String?)

/** Hands the marketing cloud's contact key to the session. */
class ContactServices(private val sessionManager: SessionManager) {
    fun contactKeyHandler(): ContactKeyHandler? = sessionManager.getCurrentSession()?.let { ContactKeyHandler(it) }
}

class ContactKeyHandler(private val session: SessionManager.Session) {
    fun setContactKey(contactKey: String) = session.saveThinkId(contactKey)
}
