/*
 * Wraps the private "user_preferences" SharedPreferences store; getInstance builds a new wrapper
 * on every call and throws on a null context.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences

/** The reader's article preferences kept on this device. */
class UserPreferences private constructor(val preferences: SharedPreferences) {
    companion object {
        @JvmStatic
        fun getInstance(context: Context?): UserPreferences =
            UserPreferences(context!!.getSharedPreferences("user_preferences", Context.MODE_PRIVATE))
    }
}
