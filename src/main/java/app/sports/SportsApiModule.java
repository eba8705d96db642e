/*
 * Builds the sports Retrofit client from a base URL in a string resource, Gson conversion and the
 * supplied OkHttpClient, then creates the SportsApi implementation from that client.
 */
package app.sports;

import android.app.Application;

import com.sylavel.api.sports.R;
import com.sylavel.api.sports.v2.api.SportsApi;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class SportsApiModule {
    public final Retrofit provideRetrofit(OkHttpClient client, Application app) {
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(app, "app");
        Retrofit build = new Retrofit.Builder().baseUrl(app.getString(R.string.fox_sports_base_url)).addConverterFactory(GsonConverterFactory.create()).client(client).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        return build;
    }

    public final SportsApi provideSportsApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates a proxy that turns SportsApi's interface methods into HTTP calls on
        // this instance's base URL and client.
        Object create = retrofit.create(SportsApi.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (SportsApi) create;
    }
}
