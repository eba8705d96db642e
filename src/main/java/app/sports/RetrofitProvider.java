/*
 * Static factory step that asks SportsApiModule for the Retrofit instance and throws if the module
 * returns null, as Dagger's provides check requires.
 */
package app.sports;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory {
    public static Retrofit provideRetrofit(SportsApiModule sportsApiModule, OkHttpClient client, Application app) {
        Retrofit retrofit = sportsApiModule.provideRetrofit(client, app);
        return Preconditions.checkNotNullFromProvides(retrofit);
    }
}
