package sportsapi

import com.sylavel.api.sports.service.SportsError
import retrofit2.Response

/** The answer to a scores request as it came (its body typed by the request), on the main thread. */
interface SportsResponseCallback {
    fun onResponse(response: Response<*>?)

    fun onError(error: SportsError?, message: String?)
}
