package auth

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.sylavel.handset.utils.AccessHolder
import entitlements.Anonymous

/** Keeps the current session in the app's preferences. */
class SessionManager(context: Context) {
    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** Null when nobody is signed in. */
    fun getCurrentSession(): Session? =
        preferences.getString(KEY_USER_ID, null)?.let { Session(it, preferences) }

    /** Starts the session of the user who signed in. */
    fun startSession(userId: String) {
        preferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    /**
     * Keeps the screen's signed-in state in step with the stored session: when the screen comes
     * back and the session has ended meanwhile, the reader is signed out.
     */
    fun register(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                if (getCurrentSession() == null && AccessHolder.accessState.value != Anonymous) {
                    AccessHolder.accessState.value = Anonymous
                }
            }
        })
    }

    /** Whether someone is signed in. */
    fun isLoggedIn(): Boolean = getCurrentSession() != null

    /** The signed-in user, or null. */
    fun getUser(): Session? = getCurrentSession()

    /** Ends the session of the signed-in user, with what was kept for it. */
    fun endSession() {
        preferences.edit().clear().apply()
    }

    class Session(val userId: String, private val preferences: SharedPreferences) {
        /** The user's id. */
        fun getId(): String = userId

        /** The contact key synced for this user, kept under KEY_THINK_ID. */
        val contactKey: String? get() = preferences.getString(KEY_THINK_ID, null)

        fun saveThinkId(thinkId: String) {
            preferences.edit().putString(KEY_THINK_ID, thinkId).apply()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): SessionManager = SessionManager(context)

        const val KEY_USER_ID = "user_id"
        const val KEY_THINK_ID = "think_id"
    }
}
