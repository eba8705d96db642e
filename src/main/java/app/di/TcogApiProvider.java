/*
 * Creates the TcogAPI proxy from the given Retrofit through AppModule2.createTcogApi, cast after
 * f30.b_2.c.
 */
package app.di;

import com.sylavel.api.content.service.tcog.TcogAPI;

import retrofit2.Retrofit;

public abstract class TcogApiProvider implements f30.c_2{
    public static TcogAPI provide(Retrofit retrofit) {
        return (TcogAPI) f30.b_2.c(AppModule2.instance.createTcogApi(retrofit));
    }

}
