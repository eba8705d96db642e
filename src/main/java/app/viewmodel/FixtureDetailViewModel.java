/*
 * Fetches one sports fixture and publishes the outcome as LiveData. The constructor builds a
 * single FixtureRequest with a fixed base URL and loads at once. Every load, refresh or reload
 * overwrites that shared request's fixture id, sport and API key, then sends it through the
 * SportsClient singleton. The callback posts either the fixture or the error into result.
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

public final class FixtureDetailViewModel extends ViewModel {
    private final String apiKey;
    private final String fixtureId;
    private final FixtureRequest request;
    /**
     * On success the pair holds the fixture and a null error, and on failure it holds a null
     * fixture and the error.
     */
    private MutableLiveData<kotlin.Pair<Fixture, SportsError>> result = new MutableLiveData<>();
    private final String sports;

    public FixtureDetailViewModel(String fixtureId, String sports, String apiKey) {
        this.fixtureId = fixtureId;
        this.sports = sports;
        this.apiKey = apiKey;
        // The request must be assigned before loadFixture runs, because loadFixture writes into
        // this.request and would otherwise hit a null.
        FixtureRequest fixtureRequest = new FixtureRequest();
        fixtureRequest.setBaseUrl("https://scorefeed.example/3.0/api/");
        this.request = fixtureRequest;
        loadFixture();
    }

    /**
     * Uses postValue, so the callbacks may arrive on any thread and observers are still notified
     * on the main thread.
     */
    private final void sendRequest(FixtureRequest fixtureRequest) {
        SportsClient.Companion.getInstance().fetchFixture(fixtureRequest, new FixtureCallback() {
            @Override
            public void onError(SportsError sportsError, String url) {
                FixtureDetailViewModel.this.getResult().postValue(new kotlin.Pair<>(null, sportsError));
            }

            @Override
            public void onSuccess(Fixture fixture, Response response) {
                FixtureDetailViewModel.this.getResult().postValue(new kotlin.Pair<>(fixture, null));
            }
        });
    }

    public final String getApiKey() {
        return this.apiKey;
    }

    public final MutableLiveData<kotlin.Pair<Fixture, SportsError>> getResult() {
        return this.result;
    }

    public final void loadFixture() {
        // Always uses the constructor's values, so calling this after a refresh goes back to the
        // original fixture.
        this.request.setFixtureId(this.fixtureId);
        this.request.setSport(this.sports);
        this.request.setApiKey(this.apiKey);
        sendRequest(this.request);
    }

    /**
     * Changes only the shared request, not the stored fields, so a later loadFixture restores the
     * constructor's fixture, sport and key.
     */
    public final void refreshFixture(String fixtureId, String sports, String apiKey) {
        this.request.setFixtureId(fixtureId);
        this.request.setSport(sports);
        this.request.setApiKey(apiKey);
        sendRequest(this.request);
    }

    /**
     * Like the three-argument refresh, but it keeps the API key given to the constructor.
     */
    public final void refreshFixture(String fixtureId, String sports) {
        this.request.setFixtureId(fixtureId);
        this.request.setSport(sports);
        this.request.setApiKey(this.apiKey);
        sendRequest(this.request);
    }

    public final void reloadFixture(String fixtureId, String sport, String apiKey) {
        this.request.setFixtureId(fixtureId);
        this.request.setSport(sport);
        this.request.setApiKey(apiKey);
        sendRequest(this.request);
    }
}
