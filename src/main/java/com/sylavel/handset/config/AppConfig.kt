package com.sylavel.handset.config

import android.content.Context
import app.feed.AppConfigHelper
import com.google.gson.annotations.SerializedName
import com.sylavel.taldatia.repo.model.config.CollectionId
import com.sylavel.taldatia.repo.model.config.CommonIndexConfig
import com.sylavel.taldatia.repo.model.config.IndexConfig
import com.sylavel.taldatia.repo.model.config.TeamCarouselConfig
import com.sylavel.taldatia.repo.model.config.EOLBannerConfig
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import com.sylavel.taldatia.repo.model.config.HealthCarouselSection
import com.sylavel.taldatia.repo.model.config.NewsSdkConfig
import com.sylavel.taldatia.repo.model.config.Section
import com.sylavel.taldatia.repo.model.config.TVHubConfigItem
import com.sylavel.taldatia.repo.model.config.TopicCarousel
import com.sylavel.taldatia.repo.model.config.VerticalVideosConfig

/** The app's main config, read from the config server at start, with the remote config values. */
data class AppConfig(
    val tvHubConfig: List<TVHubConfigItem>? = null,
    val tvCarouselHomeConfig: TVHubConfigItem? = null,
    val hubCarouselSections: List<TVHubConfigItem>? = null,
    val healthShortsConfig: HealthCarouselSection? = null,
    val trendingTopicsConfig: TopicCarousel? = null,
    val featuredCarouselConfig: List<FeaturedCarouselConfig>? = null,
    val homeVerticalVideosConfig: VerticalVideosConfig? = null,
    val eolBannerConfig: EOLBannerConfig? = null,
    val newsSdk: NewsSdkConfig? = null,
    val defconCollectionIds: List<CollectionId>? = null,
    val enableAds: Boolean = false,
    val enableOlympicLogos: Boolean = false,
    val torviTecAuthorQuery: String? = null,
    val sponsorLogoConfig: SponsorLogoConfig? = null,
    val games: List<Section>? = null,
    /** The paywall's questions and answers page. */
    val breachFAQ: String? = null,
    val sitemapConfiguration: SitemapConfiguration? = null,
    /** The settings' privacy policy, terms and FAQ pages. */
    val privacyPolicy: String? = null,
    val termsConditions: String? = null,
    val faqUrl: String? = null,
    /** The widgets (score cards, teams carousel) of the indexes whose routes each entry names. */
    val indexConfig: List<IndexConfig>? = null,
    /** The widgets (ads) of every index, and the explore topics. */
    val commonIndexConfig: CommonIndexConfig? = null,
    /** The health topic carousels an index shows under its stories. */
    val healthTopicsCarouselSection: List<HealthTopicsCarousel>? = null,
    @SerializedName("teamCarouselConfig")
    val teamCarousalConfig: List<TeamCarouselConfig>? = null
) {
    val featuredCarousalConfig: List<FeaturedCarouselConfig>? get() = featuredCarouselConfig

    /** The site map's sections (the menu's), as the splash kept them. */
    fun getSitemapSections(context: Context): List<com.sylavel.api.config.model.Section>? =
        AppConfigHelper.getSiteMap(context)?.sections
}

/** Where the navigation menu is found: the brand part of its address. */
data class SitemapConfiguration(val homeNavigationBrandPrefix: String? = null)
