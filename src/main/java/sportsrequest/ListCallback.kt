package sportsrequest

import com.sylavel.api.sports.service.SportsError
import retrofit2.Response

/** The answer to a scores request for a list, on the main thread. */
interface ListCallback {
    fun onSuccess(response: Response<*>?)

    fun onError(error: SportsError?, msg: String?)
}
