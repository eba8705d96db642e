package location

import android.app.Application
import app.feed.AppConfigHelper
import com.sylavel.commonapi.model.location.LocationDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The suburbs of the locations config (resources_base_url), looked up by name. */
class LocationRepository(private val app: Application) {
    /** The suburbs named [suburb] (any case) with their postcodes and sections; none before the config has loaded. */
    fun getLocationDetails(suburb: String): Flow<List<LocationDetail>> = flow {
        AppConfigHelper.loadSectionConfigs(app)
        emit(AppConfigHelper.getLocations(app)?.filter { it.suburb.equals(suburb, ignoreCase = true) }.orEmpty())
    }
}
