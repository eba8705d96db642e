/*
 * Supplies the polymorphic Content Gson configured by AppModule2.createGson.
 */
package app.di;

import com.google.gson.Gson;

public abstract class GsonProvider implements f30.c_2{
    public static Gson provide() {
        return (Gson) f30.b_2.c(AppModule2.instance.createGson());
    }

}
