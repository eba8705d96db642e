/*
 * Combines the LocationAPI and LocationInfoAPI, in that order, into a LocationRepository via
 * AppModule.INSTANCE.createLocationRepository, casting the f30.b_2.c result.
 */
package app.di;

import com.sylavel.commonapi.service.LocationAPI;
import com.sylavel.commonapi.service.LocationInfoAPI;

import repository.LocationRepository;

public abstract class LocationRepositoryProvider implements f30.c_2{
    public static LocationRepository provide(LocationAPI locationApi, LocationInfoAPI locationInfoApi) {
        return (LocationRepository) f30.b_2.c(AppModule.INSTANCE.createLocationRepository(locationApi, locationInfoApi));
    }

}
