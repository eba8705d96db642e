/*
 * Passes the fifteen AppConfig fields named here into a new FirebaseConfig under the same names,
 * with no transformation or fallback. Screens that read FirebaseConfig therefore see exactly what
 * the app config holds.
 */
package feed

import com.sylavel.handset.config.AppConfig
import com.sylavel.taldatia.repo.model.config.FirebaseConfig

/** Takes from the app config what screens read as the remote (Firebase) config. */
object FirebaseConfigMapper {
    /**
     * A FirebaseConfig field left out of this list is not taken from AppConfig.
     */
    fun toFirebaseConfig(config: AppConfig): FirebaseConfig = FirebaseConfig(
        tvHubConfig = config.tvHubConfig,
        tvCarouselHomeConfig = config.tvCarouselHomeConfig,
        hubCarouselSections = config.hubCarouselSections,
        healthShortsConfig = config.healthShortsConfig,
        trendingTopicsConfig = config.trendingTopicsConfig,
        indexConfig = config.indexConfig,
        commonIndexConfig = config.commonIndexConfig,
        featuredCarouselConfig = config.featuredCarouselConfig,
        homeVerticalVideosConfig = config.homeVerticalVideosConfig,
        eolBannerConfig = config.eolBannerConfig,
        newsSdk = config.newsSdk,
        defconCollectionIds = config.defconCollectionIds,
        enableAds = config.enableAds,
        enableOlympicLogos = config.enableOlympicLogos,
        games = config.games
    )
}
