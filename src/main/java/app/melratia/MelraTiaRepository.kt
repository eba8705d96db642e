/*
 * Fetches a contact key for a device through the service, with the call wrapped by ConfigFetcher,
 * and emits it as a single value from a cold flow. Every non-200 response, failure or thrown
 * result is logged where applicable and emits null.
 */
package app.melratia

import android.util.Log
import apicall.ConfigFetcher
import apicall.ConfigResult
import com.sylavel.handset.marketingcloud.MelraTiaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MelraTiaRepository(private val service: MelraTiaService) {

    /**
     * Being a flow builder, the request runs only when the flow is collected, and again for each
     * collection.
     */
    suspend fun loadContactKey(deviceId: String): Flow<String?> = flow {
        val res = ConfigFetcher.execute { service.getContactKey(deviceId) }

        when (res) {
            is ConfigResult.Success -> {
                val r = res.value
                if (!r.isSuccessful || r.code() != 200) {
                    emit(null)
                } else {
                    // A missing body emits null, and a present one has its CRLF pairs removed.
                    emit(r.body()?.replace("\r\n", ""))
                }
            }
            is ConfigResult.Failure -> {
                Log.e("MelraTiaRepository", "error = ${res.error}")
                emit(null)
            }
            is ConfigResult.Thrown -> {
                Log.e("MelraTiaRepository", "error = ${res.throwable}")
                emit(null)
            }
        }
    }
}
