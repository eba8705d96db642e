package apicall

/**
 * Outcome of one call: the value, an HTTP error status with its message, or what was thrown.
 */
sealed class ConfigResult<out T> {
    data class Success<out T>(val value: T) : ConfigResult<T>() {
        val data: T get() = value
    }
    data class Failure(val code: Int, val error: String?) : ConfigResult<Nothing>()
    data class Thrown(val throwable: Throwable) : ConfigResult<Nothing>()
}
