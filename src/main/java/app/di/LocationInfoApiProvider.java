/*
 * Creates the LocationInfoAPI from the given Retrofit via
 * AppModule.INSTANCE.createLocationInfoApi.
 */
package app.di;

import com.sylavel.commonapi.service.LocationInfoAPI;

import retrofit2.Retrofit;

public abstract class LocationInfoApiProvider implements f30.c_2{
    public static LocationInfoAPI provide(Retrofit retrofit) {
        return (LocationInfoAPI) f30.b_2.c(AppModule.INSTANCE.createLocationInfoApi(retrofit));
    }

}
