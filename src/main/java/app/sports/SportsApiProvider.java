/*
 * Static factory step that gets SportsApi from SportsApiModule for the given Retrofit and throws
 * if the module returns null.
 */
package app.sports;

import com.sylavel.api.sports.v2.api.SportsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class SportsApiProvider implements Factory {
    public static SportsApi provideSportsApi(SportsApiModule sportsApiModule, Retrofit retrofit) {
        SportsApi sportsApi = sportsApiModule.provideSportsApi(retrofit);
        return Preconditions.checkNotNullFromProvides(sportsApi);
    }
}
