package articlecomments

/** Asks the host to sign the reader up or in (from a comment prompt or an embedded form). */
interface ArticleSubscriptionCallbacks {
    fun onSignUpClick(str: String)
    fun onLoginRequested(str: String)
}
