package userstate

/** What a user state may open. */
object UserStateHelper {
    /** Premium sections open for subscribers only; an unknown state has no access. */
    @JvmStatic
    fun hasPremiumAccess(userState: UserState?): Boolean = userState is UserState.Subscriber
}
