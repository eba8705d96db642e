package k10

/** The outcome of asking for a comments (Coral) token. */
sealed class CoralTokenResult {
    data class Success(val response: Any) : CoralTokenResult()

    data class Error(val error: String?) : CoralTokenResult()

    object NetworkError : CoralTokenResult()
}
