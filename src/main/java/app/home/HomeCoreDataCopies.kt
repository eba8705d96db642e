package app.home

import com.sylavel.commonapi.model.TrendingTopic
import article.ArticleSourceResult
import com.news.weather.model.WeatherToday
import com.sylavel.api.content.model.Layout
import com.sylavel.api.content.model.NewsStory
import java.util.UUID
import java.util.concurrent.ConcurrentMap

/** [HomeCoreData]'s copy with Kotlin's named, defaulted arguments, as its Kotlin callers write it. */
fun HomeCoreData.copy(
    topNews: ConcurrentMap<String, List<NewsStory>> = getTopNews(),
    layouts: ConcurrentMap<String, List<Layout>> = getLayouts(),
    firebaseConfigureCarousalNews: List<CarouselNews> = getFirebaseConfigureCarousalNews(),
    firebaseConfigureFeaturedCarousalNews: List<FeaturedCarouselNews> = getFirebaseConfigureFeaturedCarousalNews(),
    dTTVCarousalNews: List<NewsStory> = getDTTVCarousalNews(),
    dTTVHealthCarousalNews: List<NewsStory> = getDTTVHealthCarousalNews(),
    healthTopicsCarouselNews: List<Any?> = getHealthTopicsCarouselNews(),
    authorData: ArticleSourceResult? = getAuthorData(),
    weatherData: WeatherToday? = getWeatherData(),
    trendingTopicsItems: List<TrendingTopic> = getTrendingTopicsItems(),
    recipeFeaturedCarousal: List<Any?> = getRecipeFeaturedCarousal(),
    recipeTrendingCarousal: List<Any?> = getRecipeTrendingCarousal(),
    scorecardData: ConcurrentMap<String, List<ScorecardData>> = getScorecardData(),
    cricketScorecardData: ConcurrentMap<String, List<ScorecardData>> = getCricketScorecardData(),
    healthCarouselNews: List<HealthContent> = getHealthCarouselNews(),
    refreshId: UUID = getRefreshId()
): HomeCoreData = copy(
    topNews, layouts, firebaseConfigureCarousalNews, firebaseConfigureFeaturedCarousalNews, dTTVCarousalNews,
    dTTVHealthCarousalNews, healthTopicsCarouselNews, authorData, weatherData, trendingTopicsItems,
    recipeFeaturedCarousal, recipeTrendingCarousal, scorecardData, cricketScorecardData, healthCarouselNews, refreshId
)
