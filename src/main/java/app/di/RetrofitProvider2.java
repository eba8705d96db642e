/*
 * Builds Retrofit on the given base URL, Gson and client via AppModule2.createRetrofit, which
 * tries scalars before Gson.
 */
package app.di;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetrofitProvider2 implements f30.c_2{
    public static Retrofit provide(String domainUrl, Gson gson, OkHttpClient client) {
        return (Retrofit) f30.b_2.c(AppModule2.instance.createRetrofit(domainUrl, gson, client));
    }

}
