package events

/** Posted (sticky) on the event bus when the user signs in or out. */
data class CommentsUserState(val isLoggedIn: Boolean)
