package services

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import auth.LoginState
import auth.ProfileHelper
import com.sylavel.handset.utils.readIdToken
import kotlinx.coroutines.flow.last
import storage.MenuLoader

/**
 * The signed-in user as the comments screens see them: the session's user id and the token the
 * comments server knows them by (the id token of their login), and the app's login.
 */
class AuthenticationRepository(private val context: Context, private val profileHelper: ProfileHelper) {

    fun getUserId(): String? = profileHelper.sessionManager.getCurrentSession()?.userId

    fun isCurrentUser(userId: String): Boolean = userId == getUserId()

    /** Empty while nobody is signed in. */
    fun getToken(): String = if (getUserId() == null) "" else readIdToken(context).orEmpty()

    /** Runs the app's login page; a successful login keeps its credentials as LoginActivity does. */
    suspend fun performLogin(activity: Activity, id: String?, isSignUp: Boolean): Boolean {
        val state = profileHelper.authManager().login(activity as FragmentActivity, isSignUp, id).last()
        if (state is LoginState.Success) MenuLoader(context).saveCredentials(state.credentials)
        return state is LoginState.Success
    }
}
