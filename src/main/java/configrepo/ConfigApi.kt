/*
 * Wraps each config endpoint in a cold flow that sends its request only when collected, emits the
 * one result ConfigFetcher.execute gives, then completes. Collecting the same flow twice sends two
 * requests.
 */
package configrepo

import apicall.ConfigFetcher
import apicall.ConfigResult
import com.google.gson.JsonObject
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import com.sylavel.handset.config.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Locale

/** Loads the app's configs; each flow emits one result and completes. */
class ConfigApi(private val service: ConfigService) {

    /**
     * The key's config read into the typed app config.
     */
    fun fetchPrimaryConfig(key: String): Flow<ConfigResult<AppConfig>> =
        flow { emit(ConfigFetcher.execute { service.appConfig(key) }) }

    /**
     * Raw JSON of the key's config, left for the caller to read.
     */
    fun fetchSecondaryConfig(key: String): Flow<ConfigResult<JsonObject>> =
        flow { emit(ConfigFetcher.execute { service.config(key) }) }

    /**
     * Same endpoint and JSON type as fetchSecondaryConfig; only the key the caller passes differs.
     */
    fun fetchTertiaryConfig(key: String): Flow<ConfigResult<JsonObject>> =
        flow { emit(ConfigFetcher.execute { service.config(key) }) }

    /**
     * The locale is read when the flow is collected and sent as a language tag, e.g. "en-AU".
     */
    fun fetchLocalisation(): Flow<ConfigResult<Map<String, String>>> =
        flow { emit(ConfigFetcher.execute { service.localisation(Locale.getDefault().toLanguageTag()) }) }

    fun fetchFeatureFlags(): Flow<ConfigResult<Map<String, Boolean>>> =
        flow { emit(ConfigFetcher.execute { service.featureFlags() }) }

    /** The explore-topics config: the topic blocks the section feeds show. */
    fun fetchExploreTopics(): Flow<ConfigResult<ExploreTopicConfigResponse>> =
        flow { emit(ConfigFetcher.execute { service.exploreTopics("explore_topics_config.json") }) }
}
