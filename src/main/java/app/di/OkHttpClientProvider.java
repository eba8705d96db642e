/*
 * Supplies the client from AppModule2.createHttpClient, built over the given disk cache.
 */
package app.di;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public abstract class OkHttpClientProvider implements f30.c_2{
    public static OkHttpClient provide(Cache cache) {
        return (OkHttpClient) f30.b_2.c(AppModule2.instance.createHttpClient(cache));
    }

}
