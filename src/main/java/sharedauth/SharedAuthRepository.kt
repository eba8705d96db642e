/*
 * Implements AuthRepository over ProfileHelper: login goes through its AuthManager, and signed-in
 * state comes from its profile state and session manager. The id token is read from storage and
 * subscription from AccessHolder. A successful login saves its credentials with MenuLoader, while
 * logout and clearUserSession both wipe the session preferences file.
 */
package sharedauth

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import auth.LoginState
import auth.ProfileHelper
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.utils.readIdToken
import com.sylavel.torvitec.interfaces.AuthRepository
import common.SharedPreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.flow.map
import storage.MenuLoader

/**
 * The signed-in state the recipe screens share with the app: ProfileHelper's session, signing in
 * through its AuthManager, and the tokens the login saved.
 */
class SharedAuthRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val authenticationApiHelper: ProfileHelper,
) : AuthRepository {

    /**
     * Runs the app's login (AuthManager), keeps a successful login's credentials as LoginActivity
     * does, and answers whether it ended signed in.
     */
    override suspend fun performLogin(activity: FragmentActivity?, email: String?, isSignUp: Boolean): Boolean {
        // With no activity there is nothing to host the login, so the answer is false without
        // trying.
        if (activity == null) return false
        // last waits for the login flow to complete and keeps only its final state. A flow that
        // completes without emitting makes last throw NoSuchElementException.
        val state = authenticationApiHelper.authManager().login(activity, isSignUp, email).last()
        if (state is LoginState.Success) MenuLoader(context).saveCredentials(state.credentials)
        return state is LoginState.Success
    }

    override suspend fun performLogout(activity: Activity?) {
        // Clears every key in the session preferences file; apply writes to disk in the
        // background.
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply()
    }

    override suspend fun reAuthenticateUser() {}

    override fun isAuthenticated(): Boolean = authenticationApiHelper.authManager().isAuthenticated

    override fun cancelAuthInProgress() {}

    override fun getIdToken(): String? = readIdToken(context)

    /**
     * Signed in whenever the profile state holds a non-null profile.
     */
    override fun isLoggedIn(): Flow<Boolean> = authenticationApiHelper.profileState.map { it != null }

    /**
     * Answers with the current session's user id, null when there is no session.
     */
    override fun getUserName(): String? = authenticationApiHelper.sessionManager.getCurrentSession()?.userId

    override fun isSubscriber(): Boolean = AccessHolder.accessState.value.isSubscribed()

    override fun setContactKey() {}

    override fun handleLoginFailed() {}

    override suspend fun refreshToken() {}

    override fun clearUserSession(activity: FragmentActivity) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply()
    }

    override suspend fun checkAuthSession() {}
}
