package app.viewmodel

import com.sylavel.api.sports.model.Ladder
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response

/** The answer to a ladder request, on the main thread. */
interface LadderCallback {
    fun onSuccess(ladder: Ladder?, response: Response<*>?)

    fun onError(error: SportsError?, msg: String?)
}
