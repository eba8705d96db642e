package repository

import apicall.ConfigFetcher
import apicall.ConfigResult
import com.sylavel.commonapi.model.location.LocationSection
import com.sylavel.commonapi.service.LocationAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LocationRepository(private val locationAPI: LocationAPI) {

    /** Emits the device's region once and completes. */
    fun getLocation(): Flow<ConfigResult<LocationSection>> =
        flow { emit(ConfigFetcher.execute { locationAPI.getLocation() }) }
}
