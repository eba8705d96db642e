package trending

import apicall.ConfigFetcher
import apicall.ConfigResult
import com.sylavel.commonapi.model.TrendingTopicResponse
import com.sylavel.commonapi.service.TrendingTopicsAPI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class TrendingTopicsRepository(private val trendingTopicsAPI: TrendingTopicsAPI) {

    /** Emits the trending topics found at the endpoint once and completes. */
    fun getTrendingTopics(endpoint: String): Flow<ConfigResult<TrendingTopicResponse>> =
        flow { emit(ConfigFetcher.execute { trendingTopicsAPI.getTrendingTopics(endpoint) }) }
}
