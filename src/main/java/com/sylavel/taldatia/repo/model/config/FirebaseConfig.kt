package com.sylavel.taldatia.repo.model.config

/** Remote config values that the screens read; stored at start through StreamBridge. */
data class FirebaseConfig(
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
    val games: List<Section>? = null,
    val carouselSections: List<Section>? = null,
    val indexConfig: List<IndexConfig>? = null,
    val commonIndexConfig: CommonIndexConfig? = null,
    val homeConfig: HomeConfig? = null,
    val mrecAdvertisement: List<MrecAdvertisement>? = null,
    val teamCarouselConfig: List<TeamCarouselConfig>? = null,
    val recipeCarouselConfig: RecipeCarouselConfig? = null,
    val healthCarouselSections: List<HealthCarouselSection>? = null
)
