package storage

import android.content.Context
import com.auth0.android.result.Credentials

/** The signed-in user's data kept on the device: the credentials of the last login. */
class MenuLoader(context: Context) {
    private val preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)

    /** The signed-in user's category as last saved with their data; empty when none is. */
    fun getCategory(): String = preferences.getString("category", null).orEmpty()

    fun saveCredentials(credentials: Credentials) {
        preferences.edit()
            .putString("id_token", credentials.idToken)
            .putString("access_token", credentials.accessToken)
            .putString("token_type", credentials.type)
            .putString("refresh_token", credentials.refreshToken)
            .putLong("expires_at", credentials.expiresAt.time)
            .putString("scope", credentials.scope)
            .apply()
    }
}
