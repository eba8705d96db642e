package authevents

/** Whether the reader is signed in for commenting; kept as a sticky event on the app's event bus. */
data class CommentsUserState(private val loggedIn: Boolean) {
    fun isLoggedIn(): Boolean = loggedIn
}
