/*
 * Makes a cold flow: each collection reads the user's id token, sends it as a Bearer header in one
 * call to the comments service and emits one result.
 */
package n00

import com.sylavel.torvitec.coral.service.CoralService
import com.sylavel.torvitec.interfaces.AuthRepository
import k10.CoralTokenResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException

/** Asks the comments service for a Coral token with the signed-in user's id token. */
class CoralRepository(private val coralService: CoralService, private val authRepository: AuthRepository) {

    fun getTokenFlow(): Flow<CoralTokenResult> = flow {
        emit(
            try {
                CoralTokenResult.Success(coralService.getCoralToken(mapOf("Authorization" to "Bearer ${authRepository.getIdToken()}")))
            } catch (e: HttpException) {
                // Error answers keep the HTTP status message, I/O failures become NetworkError,
                // and any other exception reaches the collector.
                CoralTokenResult.Error(e.message())
            } catch (e: IOException) {
                CoralTokenResult.NetworkError
            }
        )
    }
}
