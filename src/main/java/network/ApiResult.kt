package network

/**
 * The outcome of a server call: the parsed body, an error answer from the server (its status code
 * and message), or no answer at all.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Failure(val code: Int, val message: String?) : ApiResult<Nothing>()

    data object NetworkError : ApiResult<Nothing>()
}
