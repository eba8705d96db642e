/*
 * Retrofit suspend endpoints of the config server. Three share the config/{key} path and differ
 * only in the type the body is converted into.
 */
package configrepo

import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import com.google.gson.JsonObject
import com.sylavel.handset.config.AppConfig
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The config server's endpoints. */
interface ConfigService {
    @GET("config/{key}")
    suspend fun appConfig(@Path("key") key: String): AppConfig

    @GET("config/{key}")
    suspend fun config(@Path("key") key: String): JsonObject

    @GET("localisation")
    suspend fun localisation(@Query("locale") locale: String): Map<String, String>

    @GET("feature-flags")
    suspend fun featureFlags(): Map<String, Boolean>

    /**
     * Callers pass a file name as the key.
     */
    @GET("config/{key}")
    suspend fun exploreTopics(@Path("key") key: String): ExploreTopicConfigResponse
}
