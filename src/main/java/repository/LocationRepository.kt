package repository

import apicall.ConfigFetcher
import apicall.ConfigResult
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.commonapi.service.LocationAPI
import com.sylavel.commonapi.service.LocationInfoAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The device's region (locationAPI) and the location info service (locationInfoAPI). */
class LocationRepository(private val locationAPI: LocationAPI, private val locationInfoAPI: LocationInfoAPI) {

    /** Emits the device's region once and completes. */
    fun getLocation(): Flow<ConfigResult<LocationSection>> =
        flow { emit(ConfigFetcher.execute { locationAPI.getLocation() }) }
}
