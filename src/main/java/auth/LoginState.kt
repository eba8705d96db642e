package auth

import com.auth0.android.result.Credentials

/** The steps of a login: what LoginActivity and its view model show. */
sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    class Success(val credentials: Credentials) : LoginState()
    class Error(val message: String) : LoginState()
    object InvalidState : LoginState()
    object Finished : LoginState()
}
