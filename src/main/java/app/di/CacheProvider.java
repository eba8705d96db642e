/*
 * Supplies the 20 MiB OkHttp disk cache that AppModule2.createCache sets up.
 */
package app.di;

import android.content.Context;

import okhttp3.Cache;

public abstract class CacheProvider implements f30.c_2{
    public static Cache provide(Context context) {
        return (Cache) f30.b_2.c(AppModule2.instance.createCache(context));
    }

}
