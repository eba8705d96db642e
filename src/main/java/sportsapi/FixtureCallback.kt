package sportsapi

import com.sylavel.api.sports.model.Fixture
import com.sylavel.api.sports.service.SportsError
import retrofit2.Response

/** The answer to a FixtureRequest, on the main thread. */
interface FixtureCallback {
    fun onSuccess(fixture: Fixture, response: Response<*>)

    fun onError(sportsError: SportsError, url: String)
}
