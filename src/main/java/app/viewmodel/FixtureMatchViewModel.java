/*
 * Loads the match behind a fixture at most once and caches it in matchResult. setApiKey should be
 * called before loadMatch, because each request copies the key at send time. Callbacks write with
 * setValue, which LiveData requires to run on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Match;
import com.sylavel.api.sports.service.SportsError;

import retrofit2.Response;
import sportsapi.FixtureRequest;
import sportsapi.MatchCallback;
import sportsservice.SportsClient;

public final class FixtureMatchViewModel extends ViewModel {
    private String apiKey;
    private final MutableLiveData<Match> matchResult = new MutableLiveData<>();

    /**
     * A static accessor to the private field, which the anonymous callback uses to reach
     * matchResult.
     */
    public static final MutableLiveData<Match> access$getMatchResult$p(FixtureMatchViewModel viewModel) {
        return viewModel.matchResult;
    }

    private final void fetchMatch(Fixture fixture) {
        // Each fetch builds a new request, so the sport and match id come from the given fixture
        // and the key is whatever setApiKey last stored, possibly null.
        FixtureRequest fixtureRequest = new FixtureRequest();
        fixtureRequest.setSport(fixture.getSport());
        fixtureRequest.setMatchId(fixture.getMatchId());
        fixtureRequest.setApiKey(this.apiKey);
        SportsClient.Companion.getInstance().fetchMatch(fixtureRequest, new MatchCallback() {
            @Override
            public void onError(SportsError sportsError, String url) {
                // Failure leaves the value null, so a later loadMatch call will try the network
                // again.
                access$getMatchResult$p(FixtureMatchViewModel.this).setValue(null);
                if (sportsError != null) {
                    sportsError.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Match match, Response response) {
                access$getMatchResult$p(FixtureMatchViewModel.this).setValue(match);
            }
        });
    }

    public final LiveData<Match> loadMatch(Fixture fixture) {
        // Only fetches while nothing is cached. Once a match is stored, further calls return the
        // same LiveData without a request, even for a different fixture.
        if (this.matchResult.getValue() == null) {
            // A missing sport or match id publishes null and sends no request.
            if (fixture.getSport() == null || fixture.getMatchId() == null) {
                this.matchResult.setValue(null);
            } else {
                fetchMatch(fixture);
            }
        }
        return this.matchResult;
    }

    public final void setApiKey(String key) {
        this.apiKey = key;
    }
}
