/*
 * Implements AuthRepository on top of AuthApi, turning a login attempt into a Flow of LoginEvent
 * values and passing the other calls straight through. Nothing in login runs until the flow is
 * collected. Then it picks the auth mode, and on success it refreshes, stores the profile's user
 * id through SharedPreferencesManager and packs the credential into NewsAuUserCredentials. Profile
 * data leaves the class through ProfileMapper.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.s_2
import app.auth.AuthRepository
import app.auth.events.LoginEvent
import app.auth.storage.ProfileMapper
import app.auth.storage.SharedPreferencesManager
import app.config.AuthApi
import app.config.AuthMode
import com.sylavel.au.newsauthapi.auth.model.NewsAuUserCredentials
import com.sylavel.au.newsauthapi.auth.model.ProfileContent
import com.sylavel.au.newsauthapi.auth.pojo.NewsAuProfile
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import m90.o_2
import p90.c1_2

class AuthRepository2(
    private val context: Context,
    private val authApi: AuthApi,
    private val sharedPreferencesManager: SharedPreferencesManager
) : AuthRepository {

    override fun startLogin(activity: Activity) {
        authApi.startLogin(activity)
    }

    override suspend fun login(
        host: s_2?,
        signUp: Boolean,
        email: String?,
        isPremium: Boolean?
    ): Flow<LoginEvent> {
        // Started is emitted first, then exactly one of Success, StateInvalid or Failure;
        // exceptions from the auth calls, other than cancellation, end as a Failure event instead of leaving the flow.
        return flow {
            emit(LoginEvent.Started)
            val event: LoginEvent = try {
                val authMode = if (signUp) AuthMode.SIGN_UP else AuthMode.LOGIN
                val credentials = authApi.login(
                    host = host,
                    authMode = authMode.mode,
                    email = email,
                )
                // A result with isSuccess true but a null credential skips this branch, and since
                // the next test needs isSuccess false, it ends in the final else as a Failure.
                if (credentials.isSuccess && credentials.credential != null) {
                    // refresh runs before the profile and subscriber reads below. A null profile
                    // or userId only skips saving the id and does not stop the Success.
                    authApi.refresh()
                    authApi.getProfile()?.userId?.let { userId ->
                        sharedPreferencesManager.saveUserId(userId)
                    }
                    // The subscriber flag is true if authApi reports a subscription or isPremium
                    // is exactly true, so a null or false isPremium leaves the answer to authApi
                    // alone.
                    val newsAuUserCredentials =
                        NewsAuUserCredentials(
                            credentials.credential.c(),
                            credentials.credential.a(),
                            credentials.credential.f(),
                            credentials.credential.d(),
                            credentials.credential.b(),
                            credentials.credential.e(),
                            authApi.isSubscriber() || isPremium == true
                        )
                    LoginEvent.Success(newsAuUserCredentials)
                } else if (!credentials.isSuccess && o_2.x(
                        credentials.errorMessage,
                        "The received state is invalid. Try again.",
                        true
                    )
                ) {
                    // Reached only when isSuccess is false and o_2.x, given the error message, the
                    // fixed text and true, returns true.
                    LoginEvent.StateInvalid
                } else {
                    ac0.a_2.a.h("Credential not received, login failed")
                    LoginEvent.Failure(
                        credentials.errorMessage ?: "Login failed: Credentials not received"
                    )
                }
            } catch (cancellation: CancellationException) {
                // The catch below takes every Exception, so without this rethrow a cancelled
                // collector would get a Failure event rather than stopping.
                throw cancellation
            } catch (authException: Exception) {
                ac0.a_2.a.f(authException, "Login error")
                LoginEvent.Failure("Login error: ${authException.localizedMessage}")
            }
            // Emitting after the try keeps emit out of the catch, so an exception thrown by the
            // collector is not turned into a Failure. flowOn below moves this block's upstream
            // work to c1_2.b().
            emit(event)
        }.flowOn(c1_2.b())
    }

    override fun getAccessToken() = authApi.getAccessToken()

    override fun getProfileContent(): ProfileContent? {
        val newsAuProfile: NewsAuProfile = authApi.getProfile() ?: return null
        return ProfileMapper.toProfileContent(newsAuProfile)
    }

    override fun isAuthenticated(): Boolean {
        return authApi.isAuthenticated()
    }

    override fun isSubscriber(): Boolean {
        // Because && short-circuits, isSubscriber is not called when signed out, so this returns
        // false then whatever a subscription check would say.
        return authApi.isAuthenticated() && authApi.isSubscriber()
    }
}
