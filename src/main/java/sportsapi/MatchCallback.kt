package sportsapi

import com.sylavel.api.sports.model.Match
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response

/** The answer to a match request, on the main thread. */
interface MatchCallback {
    fun onSuccess(match: Match, response: Response<*>)

    fun onError(sportsError: SportsError, url: String)
}
