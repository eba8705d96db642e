/*
 * Keeps the comments token and the last reviews-page address in a private preferences file named
 * "coral", and mirrors the address in a state flow so collectors see each newly saved address.
 */
package common

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The comments (Coral) token and the address of the reviews page last shown. */
class SharedPreferencesManager(context: Context) {
    private val preferences = context.getSharedPreferences("coral", Context.MODE_PRIVATE)
    /**
     * Starts from the stored address, or an empty string when none is saved yet.
     */
    private val url = MutableStateFlow(preferences.getString("url", "").orEmpty())

    fun saveCoralToken(token: String) = preferences.edit().putString("coral_token", token).apply()

    fun getCoralToken(): String? = preferences.getString("coral_token", null)

    fun saveUrl(address: String) {
        preferences.edit().putString("url", address).apply()
        url.value = address
    }

    fun urlFlow(): Flow<String> = url
}
