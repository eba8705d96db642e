package user

import android.content.Context
import com.sylavel.handset.utils.AccessHolder
import entitlements.EntitlementStatus

/** The reader as the screens see them: what they may read, and the level of their subscription. */
class UserManager private constructor() {
    /** Signed out, signed in, on a trial or subscribed. */
    fun getUserState(): EntitlementStatus = AccessHolder.accessState.value

    /** The subscription's level ("essential", ...): none without a subscription. */
    fun getSubscriptionLevel(): String? = null

    companion object {
        private val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun from(context: Context) = instance
    }
}
