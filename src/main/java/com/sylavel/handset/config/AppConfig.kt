package com.sylavel.handset.config

import android.content.Context
import app.feed.AppConfigHelper
import com.google.gson.annotations.SerializedName
import com.sylavel.taldatia.repo.model.config.ArticlePageConfig
import com.sylavel.taldatia.repo.model.config.CollectionId
import com.sylavel.taldatia.repo.model.config.CommonIndexConfig
import com.sylavel.taldatia.repo.model.config.IndexConfig
import com.sylavel.taldatia.repo.model.config.TeamCarouselConfig
import com.sylavel.taldatia.repo.model.config.EOLBannerConfig
import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig
import com.sylavel.taldatia.repo.model.config.HealthCarouselSection
import com.sylavel.taldatia.repo.model.config.HomeConfig
import com.sylavel.taldatia.repo.model.config.RecipeCarouselConfig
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
    /** The sections whose stories the home shows as carousels, and the home's own config. */
    @SerializedName("carouselSections")
    val carousalSections: List<com.sylavel.api.config.model.Section>? = null,
    val homeConfig: HomeConfig? = null,
    val recipeCarouselConfig: RecipeCarouselConfig? = null,
    /** The paywall's questions and answers page. */
    val breachFAQ: String? = null,
    val sitemapConfiguration: SitemapConfiguration? = null,
    /** The settings' privacy policy, terms and FAQ pages. */
    val privacyPolicy: String? = null,
    val termsConditions: String = "",
    val faqUrl: String? = null,
    /** The widgets (score cards, teams carousel) of the indexes whose routes each entry names. */
    val indexConfig: List<IndexConfig>? = null,
    /** The widgets (ads) of every index, and the explore topics. */
    val commonIndexConfig: CommonIndexConfig? = null,
    /** The health topic carousels an index shows under its stories. */
    val healthTopicsCarouselSection: List<HealthTopicsCarousel>? = null,
    @SerializedName("teamCarouselConfig")
    val teamCarousalConfig: List<TeamCarouselConfig>? = null,
    /** The article pager's settings: MREC ads on tablets, video preroll, comments, long-form and real-estate stories. */
    val isMrecAdsEnabled: Boolean = false,
    val videoConfig: VideoConfig? = null,
    @SerializedName("readArticleDelay") private val readArticleDelayMillis: Long = 0,
    val commentGuidelines: String = "",
    val coralUpgradeConfig: CoralUpgradeConfig = CoralUpgradeConfig(),
    val commentsProvider: CommentsProvider = CommentsProvider.CORAL,
    val longFormArticleConfig: LongFormArticleConfig = LongFormArticleConfig(),
    val articlePageConfig: ArticlePageConfig? = null,
    val realEstateArticleConfig: RealEstateArticleConfig = RealEstateArticleConfig(),
    /** Labels on menu entries' tabs, by the menu they belong to ("homeNavMenu": the older home's sections). */
    val labelConfigurations: List<com.sylavel.taldatia.repo.model.config.labelConfig.LabelConfigurations>? = null
) {
    /** How long a story stays on screen before it counts as read (0: the pager's own delay). */
    fun getReadArticleDelay(): Long = readArticleDelayMillis

    fun isAdsEnabled(): Boolean = enableAds

    fun isOlympicLogosEnabled(): Boolean = enableOlympicLogos

    fun isRecipeCarouselEnabled(): Boolean = recipeCarouselConfig?.enabled == true

    val featuredCarousalConfig: List<FeaturedCarouselConfig>? get() = featuredCarouselConfig

    /** The site map's sections (the menu's), as the splash kept them. */
    fun getSitemapSections(context: Context): List<com.sylavel.api.config.model.Section>? =
        AppConfigHelper.getSiteMap(context)?.sections

    /** The site map's section a link names by its slug, or null. */
    fun getSection(context: Context, slug: String?): com.sylavel.api.config.model.Section? =
        getSitemapSections(context)?.firstOrNull { it.slug == slug }
}

/** Whether a video plays a preroll ad first, and the ad server's address. */
data class VideoConfig(val showPrerollAds: Boolean = false, val videoAdsUrl: String? = null)

/** The comments server's upgrade and maintenance notices. */
data class CoralUpgradeConfig(
    val isCoralV9Enabled: Boolean = false,
    val isCoralMaintenanceEnabled: Boolean = false,
    val isUpdateWindowEnabled: Boolean = false,
    val maintenanceMessage: String? = null,
    val updateAppMessage: String? = null,
    val linkTextWord: String? = null
)

/** Which comments service the article's comments button asks. */
enum class CommentsProvider { CORAL }

/** Stories shown as long-form: those with one of the linked keywords and none of the excluded ones. */
data class LongFormArticleConfig(
    val isEnabled: Boolean = false,
    val linkedKeywords: ArrayList<String>? = null,
    val excludedKeywords: ArrayList<String>? = null
)

/** Real-estate stories: their links get the path appended. */
data class RealEstateArticleConfig(val isEnabled: Boolean = false, val pathToAppend: String? = null)

/** Where the navigation menu is found: the brand part of its address. */
data class SitemapConfiguration(val homeNavigationBrandPrefix: String? = null)
