package repository

import apicall.ConfigFetcher
import apicall.ConfigResult
import com.sylavel.commonapi.model.navigation.NavigationResponse
import com.sylavel.commonapi.service.NavigationApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TopStoriesRepository(private val navigationApi: NavigationApi) {

    /** Emits the navigation menu found at the url once and completes. */
    fun fetchMenu(url: String): Flow<ConfigResult<NavigationResponse>> =
        flow { emit(ConfigFetcher.execute { navigationApi.getMenu(url) }) }
}
