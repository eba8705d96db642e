package sportsrequest

import com.sylavel.api.sports.service.SportsError
import retrofit2.Response

/** The answer to a scores request, on the main thread: the response, or the error and its URL. */
interface ResponseCallback {
    fun onSuccess(response: Response<*>?)

    fun onError(error: SportsError?, msg: String?)
}
