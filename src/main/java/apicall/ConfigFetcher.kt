package apicall

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException

object ConfigFetcher {
    /**
     * Runs the call and wraps its outcome. A call that returns a Response succeeds whatever its
     * status; one that returns a body fails with the status of the HttpException it throws.
     */
    suspend fun <T> execute(call: suspend () -> T): ConfigResult<T> =
        try {
            ConfigResult.Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            ConfigResult.Failure(e.code(), e.message())
        } catch (e: Throwable) {
            ConfigResult.Thrown(e)
        }
}
