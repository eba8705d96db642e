/*
 * Supplies the Retrofit instance that AppModule.INSTANCE.createLocationInfoRetrofit builds from
 * the given OkHttp client and application.
 */
package app.di;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements f30.c_2{
    public static Retrofit provide(OkHttpClient client, Application application) {
        return (Retrofit) f30.b_2.c(AppModule.INSTANCE.createLocationInfoRetrofit(client, application));
    }

}
