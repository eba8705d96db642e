/*
 * Builds a MatchStatsViewModel from the match id, sport and API key given at construction,
 * whatever class is requested.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import u60.t_2;

public final class MatchViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final String matchId;
    private final String sports;
    private final String apiKey;

    public MatchViewModelFactory(String matchId, String sports, String apiKey) {
        super();
        t_2.h(matchId, "matchId");
        t_2.h(sports, "sports");
        t_2.h(apiKey, "apiKey");

        this.matchId = matchId;
        this.sports = sports;
        this.apiKey = apiKey;
    }

    @Override
    public ViewModel create(Class modelClass) {
        t_2.h(modelClass, "modelClass");
        // Each call makes a new instance, and modelClass never decides which type is returned.
        return new MatchStatsViewModel(this.matchId, this.sports, this.apiKey);
    }
}
