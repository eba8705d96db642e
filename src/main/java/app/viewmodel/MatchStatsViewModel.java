/*
 * Fetches match statistics as a fixture when the view model is created. fetchFixture builds a new
 * request each time, using a fixed base URL and the match id, sport and key stored by the
 * constructor. The SportsClient callback posts a fixture-or-error pair into result.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;
import sportsapi.FixtureCallback;
import sportsapi.FixtureRequest;
import sportsservice.SportsClient;

public final class MatchStatsViewModel extends ViewModel {
    private final String apiKey;
    private final String matchId;
    private MutableLiveData<kotlin.Pair<Fixture, SportsError>> result = new MutableLiveData<>();
    private final String sports;

    public MatchStatsViewModel(String matchId, String sports, String apiKey) {
        this.matchId = matchId;
        this.sports = sports;
        this.apiKey = apiKey;
        // All three fields are assigned first, because fetchFixture reads them to fill the
        // request.
        fetchFixture();
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final MutableLiveData<kotlin.Pair<Fixture, SportsError>> getResult() {
        return this.result;
    }

    /**
     * A fresh request per call means calling this again refetches with the same constructor
     * values.
     */
    public final void fetchFixture() {
        FixtureRequest fixtureRequest = new FixtureRequest();
        fixtureRequest.setBaseUrl("https://scoreboard.example/3.0/api/");
        fixtureRequest.setMatchId(this.matchId);
        fixtureRequest.setSport(this.sports);
        fixtureRequest.setApiKey(this.apiKey);
        SportsClient.Companion.getInstance().fetchMatchFixture(fixtureRequest, new FixtureCallback() {
            @Override
            public void onError(SportsError sportsError, String url) {
                // postValue lets this callback run off the main thread. A failure yields a null
                // fixture paired with the error.
                MatchStatsViewModel.this.getResult().postValue(new kotlin.Pair<>(null, sportsError));
            }

            @Override
            public void onSuccess(Fixture fixture, Response response) {
                MatchStatsViewModel.this.getResult().postValue(new kotlin.Pair<>(fixture, null));
            }
        });
    }
}
