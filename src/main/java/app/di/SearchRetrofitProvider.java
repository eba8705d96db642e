/*
 * Builds Retrofit for the given URL and client via AppModule.INSTANCE.createRetrofit, cast after
 * f30.b_2.c.
 */
package app.di;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class SearchRetrofitProvider implements f30.c_2{
    public static Retrofit provide(String url, OkHttpClient client) {
        return (Retrofit) f30.b_2.c(AppModule.INSTANCE.createRetrofit(url, client));
    }

}
