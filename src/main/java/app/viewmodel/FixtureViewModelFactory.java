/*
 * Builds a FixtureDetailViewModel from the fixture id, sport and API key given at construction,
 * whatever class is requested.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import u60.t_2;

public final class FixtureViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    private final String fixtureId;
    private final String sports;
    private final String apiKey;

    public FixtureViewModelFactory(String fixtureId, String sports, String apiKey) {
        super();
        t_2.h(fixtureId, "fixtureId");
        t_2.h(sports, "sports");
        t_2.h(apiKey, "apiKey");

        this.fixtureId = fixtureId;
        this.sports = sports;
        this.apiKey = apiKey;
    }

    @Override
    public ViewModel create(Class modelClass) {
        t_2.h(modelClass, "modelClass");
        // Each call makes a new instance, and modelClass never decides which type is returned.
        return new FixtureDetailViewModel(this.fixtureId, this.sports, this.apiKey);
    }
}
