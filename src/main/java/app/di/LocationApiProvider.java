/*
 * Creates the LocationAPI from the given Retrofit via AppModule.INSTANCE.createLocationApi.
 */
package app.di;

import com.sylavel.commonapi.service.LocationAPI;

import retrofit2.Retrofit;

public abstract class LocationApiProvider implements f30.c_2{
    public static LocationAPI provide(Retrofit retrofit) {
        return (LocationAPI) f30.b_2.c(AppModule.INSTANCE.createLocationApi(retrofit));
    }

}
