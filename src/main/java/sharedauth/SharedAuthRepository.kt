package sharedauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import auth.ProfileHelper
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.torvitec.interfaces.AuthRepository
import common.SharedPreferencesManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in state the recipe screens share with the app: the session ProfileHelper restores.
 * Signing in opens the app's login screen (com.sylavel.handset.LoginActivity), which keeps the session.
 */
class SharedAuthRepository(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferencesManager: SharedPreferencesManager,
    private val authenticationApiHelper: ProfileHelper,
) : AuthRepository {

    override suspend fun performLogin(activity: FragmentActivity?, email: String?, isSignUp: Boolean): Boolean {
        activity?.startActivity(
            Intent().setClassName(activity, "com.sylavel.handset.LoginActivity")
                .putExtra("key_auth_mode_sign_up", isSignUp)
                .putExtra("key_auth_hint", email)
        )
        return isAuthenticated()
    }

    override suspend fun performLogout(activity: Activity?) {
        context.getSharedPreferences("session", Context.MODE_PRIVATE).edit().clear().apply()
    }

    override suspend fun reAuthenticateUser() {}

    override fun isAuthenticated(): Boolean = authenticationApiHelper.sessionManager.getCurrentSession() != null

    override fun cancelAuthInProgress() {}

    /** The session keeps no id token. */
    override fun getIdToken(): String? = null

    override fun isLoggedIn(): Flow<Boolean> = authenticationApiHelper.profileState.map { it != null }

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
