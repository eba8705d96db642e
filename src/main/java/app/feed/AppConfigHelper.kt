package app.feed

import android.app.Application
import android.content.Context
import app.di.ApiRetrofitProvider2
import app.di.SectionConfigProvider
import com.sylavel.api.config.ConfigRegistry
import com.sylavel.api.config.model.authors.Authors
import com.sylavel.api.config.model.commonconfig.ExploreTopicConfigResponse
import com.sylavel.api.config.model.sitemap.SiteMap
import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager
import com.sylavel.api.config.service.SectionConfigAPI
import com.sylavel.api.config.model.teams.Teams
import com.sylavel.commonapi.model.location.Location
import com.sylavel.commonapi.model.location.Locations
import com.sylavel.couriermail.R
import com.sylavel.handset.config.AppConfig
import okhttp3.OkHttpClient

/** Names of the config files that the splash loads, and the app config it loaded. */
object AppConfigHelper {

    /** The app config the splash loaded, or null before it has. */
    @JvmStatic
    fun getAppConfig(context: Context): AppConfig? =
        ConfigRegistry.getInstance(context).getConfig(AppConfig::class.java) as? AppConfig

    /** The site map (the menu's sections) the splash kept, or null before it has. */
    @JvmStatic
    fun getSiteMap(context: Context): SiteMap? = AppPreferenceManager(context).getSiteMap()

    @JvmStatic
    fun getPrimaryConfigKey(context: Context): String = context.getString(R.string.primary_config_key)

    @JvmStatic
    fun getSecondaryConfigKey(context: Context): String = context.getString(R.string.secondary_config_key)

    @JvmStatic
    fun getTertiaryConfigKey(context: Context): String = context.getString(R.string.tertiary_config_key)

    /** The content API's address of an author's profile with their stories, on domain when one is given. */
    @JvmStatic
    fun getAuthorLink(context: Context, domain: String?, authorId: String): String =
        domain.orEmpty() + "wp-json/content/v1/newscorpau_get_authors_info/$authorId?get_related_posts"

    /** The content API's address on [domain] (base_domain). */
    @JvmStatic
    fun getDomainUrl(context: Context, domain: String): String = context.getString(R.string.base_domain, domain)

    /** The content API's address of an author's stories on [domain]. */
    @JvmStatic
    fun getAuthorUrl(context: Context, domain: String, authorId: String): String =
        getAuthorLink(context, getDomainUrl(context, domain), authorId)

    /** The explore-topics config, or null before it has been loaded. */
    @JvmStatic
    fun getExploreTopicConfig(context: Context): ExploreTopicConfigResponse? =
        ConfigRegistry.getInstance(context).getConfig(ExploreTopicConfigResponse::class.java)

    /** The authors config, or null before it has been loaded. */
    @JvmStatic
    fun getAuthors(context: Context): Authors? =
        ConfigRegistry.getInstance(context).getConfig(Authors::class.java)

    /** The teams config, or null before it has been loaded. */
    @JvmStatic
    fun getTeams(context: Context): Teams? =
        ConfigRegistry.getInstance(context).getConfig(Teams::class.java)

    /** The suburbs My Local offers, or null before the locations config has been loaded. */
    @JvmStatic
    fun getLocations(context: Context): List<Location>? =
        ConfigRegistry.getInstance(context).getConfig(Locations::class.java)?.locations

    /**
     * Loads the teams, authors and locations configs (resources_base_url) that are not loaded yet,
     * for the screens that edit the user's preference (the splash keeps the site map); one that
     * fails stays unloaded.
     */
    suspend fun loadSectionConfigs(context: Context) {
        val registry = ConfigRegistry.getInstance(context)
        val api = SectionConfigProvider.provide(ApiRetrofitProvider2.provide(OkHttpClient(), context.applicationContext as Application))
        if (getTeams(context) == null) runCatching { registry.register(api.getTeams()) }
        if (getAuthors(context) == null) runCatching { registry.register(api.getAuthors()) }
        if (getLocations(context) == null) runCatching { registry.register(api.getLocations()) }
    }
}
