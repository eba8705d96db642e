package auth

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.WebAuthProvider
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import com.sylavel.couriermail.R
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous
import entitlements.LoggedInNonSubscriber
import events.CommentsUserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import org.greenrobot.eventbus.EventBus

/**
 * Signs the user in through Auth0's login page (the tenant is the auth0_domain setting) and keeps
 * the session: the signed-in user's id is the profile's think id.
 */
class AuthManager(
    application: Application,
    private val sessionManager: SessionManager,
    private val profileState: MutableStateFlow<Profile?>,
) {
    private val account = Auth0(application.getString(R.string.auth0_client_id), application.getString(R.string.auth0_domain))

    val isAuthenticated: Boolean get() = sessionManager.getCurrentSession() != null

    fun currentProfile(): Profile? = profileState.value

    /** The signed-in user's id, or null while nobody is signed in. */
    val userId: String? get() = currentProfile()?.thinkId

    val userProfile: NewsAuProfile? get() = userId?.let { NewsAuProfile(it) }

    fun getProfile(): NewsAuProfile? = userProfile

    /** Gifting a story is open to a signed-in subscriber. */
    fun isArticleGiftingEnabled(): Boolean = isAuthenticated && AccessHolder.accessState.value.isSubscribed()

    /** Loading, then Success with the credentials, Error with the reason, or Finished when cancelled. */
    fun login(activity: FragmentActivity, signUpMode: Boolean, hint: String?): Flow<LoginState> = flow {
        emit(LoginState.Loading)
        val credentials = try {
            WebAuthProvider.login(account)
                .withParameters(mapOf("screen_hint" to if (signUpMode) "signup" else "login", "login_hint" to hint))
                .await(activity)
        } catch (e: AuthenticationException) {
            emit(if (e.isCanceled) LoginState.Finished else LoginState.Error(e.getDescription()))
            return@flow
        }
        val userId = credentials.user.getId()
        sessionManager.startSession(userId)
        profileState.value = Profile(userId)
        AccessHolder.accessState.value = LoggedInNonSubscriber
        EventBus.getDefault().postSticky(CommentsUserState(true))
        emit(LoginState.Success(credentials))
    }

    /** Ends the session: the app is signed out again. */
    fun logout() {
        sessionManager.endSession()
        profileState.value = null
        AccessHolder.accessState.value = Anonymous
        EventBus.getDefault().postSticky(CommentsUserState(false))
    }
}
