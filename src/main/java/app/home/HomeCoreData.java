/*
 * Holds one snapshot of all home data that has been loaded: stories and layouts keyed by string,
 * configured and featured carousels, several story carousels, author and weather data, trending
 * topics, recipe carousels, sports scorecards and a refresh id. The fields are final, but the four
 * maps are concurrent maps held by reference, so their contents can still change, and copies made
 * with copy$default share them. New snapshots come from the full constructor, from the mask
 * constructor that fills in selected defaults, or from copy and copy$default, which replace
 * selected fields of an existing snapshot. equals and hashCode cover all sixteen fields, refreshId
 * included.
 */
package app.home;

import com.sylavel.commonapi.model.TrendingTopic;
import com.news.weather.model.WeatherToday;
import com.sylavel.api.content.model.Layout;
import com.sylavel.api.content.model.NewsStory;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import article.ArticleSourceResult;

public final class HomeCoreData {
    /**
     * Stories keyed by string. As a ConcurrentMap it lets entries be added concurrently, and the
     * map itself is shared, not copied, between snapshots.
     */
    private final ConcurrentMap<String, List<NewsStory>> topNews;
    private final ConcurrentMap<String, List<Layout>> layouts;
    /**
     * Carousel lists built from configuration. Both this list and the featured one default to
     * empty.
     */
    private final List<CarouselNews> firebaseConfigureCarousalNews;
    private final List<FeaturedCarouselNews> firebaseConfigureFeaturedCarousalNews;

    /**
     * Two story lists used by separate carousels. Both default to empty.
     */
    private final List<NewsStory> dTTVCarousalNews;
    private final List<NewsStory> dTTVHealthCarousalNews;
    /**
     * A raw List, so its element type is not fixed here, unlike healthCarouselNews.
     */
    private final List healthTopicsCarouselNews;
    /**
     * authorData and weatherData are the only nullable fields. The constructor skips their null
     * checks, and equals and hashCode accept null for them.
     */
    private final ArticleSourceResult authorData;
    private final WeatherToday weatherData;
    private final List<TrendingTopic> trendingTopicsItems;
    private final List recipeFeaturedCarousal;
    private final List recipeTrendingCarousal;
    /**
     * Scorecards keyed by string, with one list of ScorecardData per key. cricketScorecardData has
     * the same shape.
     */
    private final ConcurrentMap<String, List<ScorecardData>> scorecardData;
    private final ConcurrentMap<String, List<ScorecardData>> cricketScorecardData;
    private final List<HealthContent> healthCarouselNews;
    /**
     * The id of the load that produced this snapshot. Because equals compares it, two snapshots
     * with identical content but different ids are unequal.
     */
    private final UUID refreshId;

    /**
     * Checks the fourteen non-nullable arguments and stores every argument by reference. No
     * defaults are applied here.
     */
    public HomeCoreData(ConcurrentMap<String, List<NewsStory>> topNews, ConcurrentMap<String, List<Layout>> layouts, List<CarouselNews> firebaseConfigureCarousalNews, List<FeaturedCarouselNews> firebaseConfigureFeaturedCarousalNews, List<NewsStory> dTTVCarousalNews, List<NewsStory> dTTVHealthCarousalNews, List healthTopicsCarouselNews, ArticleSourceResult authorData, WeatherToday weatherData, List<TrendingTopic> trendingTopicsItems, List recipeFeaturedCarousal, List recipeTrendingCarousal, ConcurrentMap<String, List<ScorecardData>> scorecardData, ConcurrentMap<String, List<ScorecardData>> cricketScorecardData, List<HealthContent> healthCarouselNews, UUID refreshId) {
        Intrinsics.checkNotNullParameter(topNews, "topNews");
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        Intrinsics.checkNotNullParameter(firebaseConfigureCarousalNews, "firebaseConfigureCarousalNews");
        Intrinsics.checkNotNullParameter(firebaseConfigureFeaturedCarousalNews, "firebaseConfigureFeaturedCarousalNews");
        Intrinsics.checkNotNullParameter(dTTVCarousalNews, "dTTVCarousalNews");
        Intrinsics.checkNotNullParameter(dTTVHealthCarousalNews, "dTTVHealthCarousalNews");
        Intrinsics.checkNotNullParameter(healthTopicsCarouselNews, "healthTopicsCarouselNews");
        Intrinsics.checkNotNullParameter(trendingTopicsItems, "trendingTopicsItems");
        Intrinsics.checkNotNullParameter(recipeFeaturedCarousal, "recipeFeaturedCarousal");
        Intrinsics.checkNotNullParameter(recipeTrendingCarousal, "recipeTrendingCarousal");
        Intrinsics.checkNotNullParameter(scorecardData, "scorecardData");
        Intrinsics.checkNotNullParameter(cricketScorecardData, "cricketScorecardData");
        Intrinsics.checkNotNullParameter(healthCarouselNews, "healthCarouselNews");
        Intrinsics.checkNotNullParameter(refreshId, "refreshId");
        this.topNews = topNews;
        this.layouts = layouts;
        this.firebaseConfigureCarousalNews = firebaseConfigureCarousalNews;
        this.firebaseConfigureFeaturedCarousalNews = firebaseConfigureFeaturedCarousalNews;
        this.dTTVCarousalNews = dTTVCarousalNews;
        this.dTTVHealthCarousalNews = dTTVHealthCarousalNews;
        this.healthTopicsCarouselNews = healthTopicsCarouselNews;
        this.authorData = authorData;
        this.weatherData = weatherData;
        this.trendingTopicsItems = trendingTopicsItems;
        this.recipeFeaturedCarousal = recipeFeaturedCarousal;
        this.recipeTrendingCarousal = recipeTrendingCarousal;
        this.scorecardData = scorecardData;
        this.cricketScorecardData = cricketScorecardData;
        this.healthCarouselNews = healthCarouselNews;
        this.refreshId = refreshId;
    }

    /** Every value defaulted: empty maps and lists, no author or weather, a fresh refresh id. */
    public HomeCoreData() {
        // 65535 is 2^16-1, so all sixteen bits are set and every parameter takes its default,
        // which means none of the nulls passed is stored. Each call draws a new UUID, so two
        // default snapshots are practically never equal.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 65535, null);
    }

    // Each bit of mask selects the default value for the matching parameter.
    public HomeCoreData(ConcurrentMap<String, List<NewsStory>> topNews, ConcurrentMap<String, List<Layout>> layouts, List<CarouselNews> firebaseConfigureCarousalNews, List<FeaturedCarouselNews> firebaseConfigureFeaturedCarousalNews, List<NewsStory> dTTVCarousalNews, List<NewsStory> dTTVHealthCarousalNews, List healthTopicsCarouselNews, ArticleSourceResult authorData, WeatherToday weatherData, List<TrendingTopic> trendingTopicsItems, List recipeFeaturedCarousal, List recipeTrendingCarousal, ConcurrentMap<String, List<ScorecardData>> scorecardData, ConcurrentMap<String, List<ScorecardData>> cricketScorecardData, List<HealthContent> healthCarouselNews, UUID refreshId, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter order: 1 is topNews, 2 is layouts, and so on up to 32768 for
        // refreshId. For example, mask 384 (128+256) gives null author and weather and keeps every
        // other argument. No null checks run here, so a caller that leaves a bit clear must pass a
        // non-null value for that field unless it is author or weather.
        ConcurrentMap topNewsValue = topNews;
        if ((mask & 1) != 0) {
            // A new ConcurrentHashMap is made for each instance, so default snapshots never share
            // a map, and entries can be put into it later.
            topNewsValue = new ConcurrentHashMap();
        }

        ConcurrentMap layoutsValue = layouts;
        if ((mask & 2) != 0) {
            layoutsValue = new ConcurrentHashMap();
        }

        List firebaseCarouselValue = firebaseConfigureCarousalNews;
        if ((mask & 4) != 0) {
            // The default for every list field is Kotlin's read-only empty list.
            firebaseCarouselValue = CollectionsKt.emptyList();
        }

        List firebaseFeaturedCarouselValue = firebaseConfigureFeaturedCarousalNews;
        if ((mask & 8) != 0) {
            firebaseFeaturedCarouselValue = CollectionsKt.emptyList();
        }

        List dTTVCarouselValue = dTTVCarousalNews;
        if ((mask & 16) != 0) {
            dTTVCarouselValue = CollectionsKt.emptyList();
        }

        List dTTVHealthCarouselValue = dTTVHealthCarousalNews;
        if ((mask & 32) != 0) {
            dTTVHealthCarouselValue = CollectionsKt.emptyList();
        }

        List healthTopicsValue = healthTopicsCarouselNews;
        if ((mask & 64) != 0) {
            healthTopicsValue = CollectionsKt.emptyList();
        }

        ArticleSourceResult authorDataValue = authorData;
        if ((mask & 128) != 0) {
            // Author and weather default to null, which their fields allow.
            authorDataValue = null;
        }

        WeatherToday weatherDataValue = weatherData;
        if ((mask & 256) != 0) {
            weatherDataValue = null;
        }

        List trendingTopicsValue = trendingTopicsItems;
        if ((mask & 512) != 0) {
            trendingTopicsValue = CollectionsKt.emptyList();
        }

        List recipeFeaturedValue = recipeFeaturedCarousal;
        if ((mask & 1024) != 0) {
            recipeFeaturedValue = CollectionsKt.emptyList();
        }

        List recipeTrendingValue = recipeTrendingCarousal;
        if ((mask & 2048) != 0) {
            recipeTrendingValue = CollectionsKt.emptyList();
        }

        ConcurrentMap scorecardDataValue = scorecardData;
        if ((mask & 4096) != 0) {
            scorecardDataValue = new ConcurrentHashMap();
        }

        ConcurrentMap cricketScorecardDataValue = cricketScorecardData;
        if ((mask & 8192) != 0) {
            cricketScorecardDataValue = new ConcurrentHashMap();
        }

        List healthCarouselValue = healthCarouselNews;
        if ((mask & 16384) != 0) {
            healthCarouselValue = CollectionsKt.emptyList();
        }

        UUID refreshIdValue = refreshId;
        if ((mask & 32768) != 0) {
            // Each default draws a random UUID. The following check confirms that the library call
            // returned a non-null value.
            refreshIdValue = UUID.randomUUID();
            Intrinsics.checkNotNullExpressionValue(refreshIdValue, "randomUUID(...)");
        }

        // Defaults are resolved before the fields are set.
        this.topNews = topNewsValue;
        this.layouts = layoutsValue;
        this.firebaseConfigureCarousalNews = firebaseCarouselValue;
        this.firebaseConfigureFeaturedCarousalNews = firebaseFeaturedCarouselValue;
        this.dTTVCarousalNews = dTTVCarouselValue;
        this.dTTVHealthCarousalNews = dTTVHealthCarouselValue;
        this.healthTopicsCarouselNews = healthTopicsValue;
        this.authorData = authorDataValue;
        this.weatherData = weatherDataValue;
        this.trendingTopicsItems = trendingTopicsValue;
        this.recipeFeaturedCarousal = recipeFeaturedValue;
        this.recipeTrendingCarousal = recipeTrendingValue;
        this.scorecardData = scorecardDataValue;
        this.cricketScorecardData = cricketScorecardDataValue;
        this.healthCarouselNews = healthCarouselValue;
        this.refreshId = refreshIdValue;
    }

    /**
     * Builds a new snapshot from exactly the given values, with the same null checks as the main
     * constructor. The receiver's own fields are not read, so every argument must be supplied.
     */
    public final HomeCoreData copy(ConcurrentMap<String, List<NewsStory>> topNews, ConcurrentMap<String, List<Layout>> layouts, List<CarouselNews> firebaseConfigureCarousalNews, List<FeaturedCarouselNews> firebaseConfigureFeaturedCarousalNews, List<NewsStory> dTTVCarousalNews, List<NewsStory> dTTVHealthCarousalNews, List healthTopicsCarouselNews, ArticleSourceResult authorData, WeatherToday weatherData, List<TrendingTopic> trendingTopicsItems, List recipeFeaturedCarousal, List recipeTrendingCarousal, ConcurrentMap<String, List<ScorecardData>> scorecardData, ConcurrentMap<String, List<ScorecardData>> cricketScorecardData, List<HealthContent> healthCarouselNews, UUID refreshId) {
        Intrinsics.checkNotNullParameter(topNews, "topNews");
        Intrinsics.checkNotNullParameter(layouts, "layouts");
        Intrinsics.checkNotNullParameter(firebaseConfigureCarousalNews, "firebaseConfigureCarousalNews");
        Intrinsics.checkNotNullParameter(firebaseConfigureFeaturedCarousalNews, "firebaseConfigureFeaturedCarousalNews");
        Intrinsics.checkNotNullParameter(dTTVCarousalNews, "dTTVCarousalNews");
        Intrinsics.checkNotNullParameter(dTTVHealthCarousalNews, "dTTVHealthCarousalNews");
        Intrinsics.checkNotNullParameter(healthTopicsCarouselNews, "healthTopicsCarouselNews");
        Intrinsics.checkNotNullParameter(trendingTopicsItems, "trendingTopicsItems");
        Intrinsics.checkNotNullParameter(recipeFeaturedCarousal, "recipeFeaturedCarousal");
        Intrinsics.checkNotNullParameter(recipeTrendingCarousal, "recipeTrendingCarousal");
        Intrinsics.checkNotNullParameter(scorecardData, "scorecardData");
        Intrinsics.checkNotNullParameter(cricketScorecardData, "cricketScorecardData");
        Intrinsics.checkNotNullParameter(healthCarouselNews, "healthCarouselNews");
        Intrinsics.checkNotNullParameter(refreshId, "refreshId");
        return new HomeCoreData(topNews, layouts, firebaseConfigureCarousalNews, firebaseConfigureFeaturedCarousalNews, dTTVCarousalNews, dTTVHealthCarousalNews, healthTopicsCarouselNews, authorData, weatherData, trendingTopicsItems, recipeFeaturedCarousal, recipeTrendingCarousal, scorecardData, cricketScorecardData, healthCarouselNews, refreshId);
    }

    // Each bit of mask keeps the source's value for the matching parameter.
    public static HomeCoreData copy$default(HomeCoreData source, ConcurrentMap<String, List<NewsStory>> topNews, ConcurrentMap<String, List<Layout>> layouts, List<CarouselNews> firebaseConfigureCarousalNews, List<FeaturedCarouselNews> firebaseConfigureFeaturedCarousalNews, List<NewsStory> dTTVCarousalNews, List<NewsStory> dTTVHealthCarousalNews, List healthTopicsCarouselNews, ArticleSourceResult authorData, WeatherToday weatherData, List<TrendingTopic> trendingTopicsItems, List recipeFeaturedCarousal, List recipeTrendingCarousal, ConcurrentMap<String, List<ScorecardData>> scorecardData, ConcurrentMap<String, List<ScorecardData>> cricketScorecardData, List<HealthContent> healthCarouselNews, UUID refreshId, int mask, Object marker) {
        // Example: mask 65279 (65535 minus 256) keeps every field from source except weatherData,
        // which is taken from the argument.
        ConcurrentMap topNewsValue = topNews;
        if ((mask & 1) != 0) {
            // Kept values are the source's own references, so a copy and its source share the same
            // maps and lists. A put into topNews through either one is seen by both.
            topNewsValue = source.topNews;
        }

        ConcurrentMap layoutsValue = layouts;
        if ((mask & 2) != 0) {
            layoutsValue = source.layouts;
        }

        List firebaseCarouselValue = firebaseConfigureCarousalNews;
        if ((mask & 4) != 0) {
            firebaseCarouselValue = source.firebaseConfigureCarousalNews;
        }

        List firebaseFeaturedCarouselValue = firebaseConfigureFeaturedCarousalNews;
        if ((mask & 8) != 0) {
            firebaseFeaturedCarouselValue = source.firebaseConfigureFeaturedCarousalNews;
        }

        List dTTVCarouselValue = dTTVCarousalNews;
        if ((mask & 16) != 0) {
            dTTVCarouselValue = source.dTTVCarousalNews;
        }

        List dTTVHealthCarouselValue = dTTVHealthCarousalNews;
        if ((mask & 32) != 0) {
            dTTVHealthCarouselValue = source.dTTVHealthCarousalNews;
        }

        List healthTopicsValue = healthTopicsCarouselNews;
        if ((mask & 64) != 0) {
            healthTopicsValue = source.healthTopicsCarouselNews;
        }

        ArticleSourceResult authorDataValue = authorData;
        if ((mask & 128) != 0) {
            authorDataValue = source.authorData;
        }

        WeatherToday weatherDataValue = weatherData;
        if ((mask & 256) != 0) {
            weatherDataValue = source.weatherData;
        }

        List trendingTopicsValue = trendingTopicsItems;
        if ((mask & 512) != 0) {
            trendingTopicsValue = source.trendingTopicsItems;
        }

        List recipeFeaturedValue = recipeFeaturedCarousal;
        if ((mask & 1024) != 0) {
            recipeFeaturedValue = source.recipeFeaturedCarousal;
        }

        List recipeTrendingValue = recipeTrendingCarousal;
        if ((mask & 2048) != 0) {
            recipeTrendingValue = source.recipeTrendingCarousal;
        }

        ConcurrentMap scorecardDataValue = scorecardData;
        if ((mask & 4096) != 0) {
            scorecardDataValue = source.scorecardData;
        }

        ConcurrentMap cricketScorecardDataValue = cricketScorecardData;
        if ((mask & 8192) != 0) {
            cricketScorecardDataValue = source.cricketScorecardData;
        }

        List healthCarouselValue = healthCarouselNews;
        if ((mask & 16384) != 0) {
            healthCarouselValue = source.healthCarouselNews;
        }

        UUID refreshIdValue = refreshId;
        if ((mask & 32768) != 0) {
            // With bit 32768 clear, the new snapshot takes the refreshId that was passed in, and
            // copy rejects it if it is null.
            refreshIdValue = source.refreshId;
        }

        // Delegates to copy, so any field left unmasked and passed as null, other than author and
        // weather, fails its null check there.
        return source.copy(topNewsValue, layoutsValue, firebaseCarouselValue, firebaseFeaturedCarouselValue, dTTVCarouselValue, dTTVHealthCarouselValue, healthTopicsValue, authorDataValue, weatherDataValue, trendingTopicsValue, recipeFeaturedValue, recipeTrendingValue, scorecardDataValue, cricketScorecardDataValue, healthCarouselValue, refreshIdValue);
    }

    public final ArticleSourceResult getAuthorData() {
        return this.authorData;
    }

    public final ConcurrentMap<String, List<ScorecardData>> getCricketScorecardData() {
        return this.cricketScorecardData;
    }

    public final List<NewsStory> getDTTVHealthCarousalNews() {
        return this.dTTVHealthCarousalNews;
    }

    public final List getHealthTopicsCarouselNews() {
        return this.healthTopicsCarouselNews;
    }

    public final UUID getRefreshId() {
        return this.refreshId;
    }

    public final List<NewsStory> getDTTVCarousalNews() {
        return this.dTTVCarousalNews;
    }

    @Override
    public boolean equals(Object other) {
        // Compares fields in declaration order with null-safe Intrinsics.areEqual. Maps and lists
        // compare by content, so snapshots built from equal data still differ if their refreshIds
        // differ.
        if (this == other) {
            return true;
        } else if (!(other instanceof HomeCoreData)) {
            return false;
        } else {
            HomeCoreData that = (HomeCoreData)other;
            if (!Intrinsics.areEqual(this.topNews, that.topNews)) {
                return false;
            } else if (!Intrinsics.areEqual(this.layouts, that.layouts)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firebaseConfigureCarousalNews, that.firebaseConfigureCarousalNews)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firebaseConfigureFeaturedCarousalNews, that.firebaseConfigureFeaturedCarousalNews)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dTTVCarousalNews, that.dTTVCarousalNews)) {
                return false;
            } else if (!Intrinsics.areEqual(this.dTTVHealthCarousalNews, that.dTTVHealthCarousalNews)) {
                return false;
            } else if (!Intrinsics.areEqual(this.healthTopicsCarouselNews, that.healthTopicsCarouselNews)) {
                return false;
            } else if (!Intrinsics.areEqual(this.authorData, that.authorData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.weatherData, that.weatherData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.trendingTopicsItems, that.trendingTopicsItems)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recipeFeaturedCarousal, that.recipeFeaturedCarousal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recipeTrendingCarousal, that.recipeTrendingCarousal)) {
                return false;
            } else if (!Intrinsics.areEqual(this.scorecardData, that.scorecardData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cricketScorecardData, that.cricketScorecardData)) {
                return false;
            } else if (!Intrinsics.areEqual(this.healthCarouselNews, that.healthCarouselNews)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.refreshId, that.refreshId);
            }
        }
    }

    public final List<CarouselNews> getFirebaseConfigureCarousalNews() {
        return this.firebaseConfigureCarousalNews;
    }

    public final List<FeaturedCarouselNews> getFirebaseConfigureFeaturedCarousalNews() {
        return this.firebaseConfigureFeaturedCarousalNews;
    }

    public final List<HealthContent> getHealthCarouselNews() {
        return this.healthCarouselNews;
    }

    @Override
    public int hashCode() {
        int topNewsHash = this.topNews.hashCode();
        int layoutsHash = this.layouts.hashCode();
        int firebaseCarouselHash = this.firebaseConfigureCarousalNews.hashCode();
        int firebaseFeaturedCarouselHash = this.firebaseConfigureFeaturedCarousalNews.hashCode();
        int dTTVCarouselHash = this.dTTVCarousalNews.hashCode();
        int dTTVHealthCarouselHash = this.dTTVHealthCarousalNews.hashCode();
        int healthTopicsHash = this.healthTopicsCarouselNews.hashCode();
        ArticleSourceResult author = this.authorData;
        int weatherHash = 0;
        // Only author and weather can be null, and each contributes 0 when absent, as in a default
        // snapshot.
        int authorHash = author == null ? 0 : author.hashCode();
        WeatherToday weather = this.weatherData;
        if (weather != null) {
            weatherHash = weather.hashCode();
        }

        // Folds all sixteen hashes in declaration order with multiplier 31, matching the order
        // equals checks. Because the maps are mutable, a snapshot's hash changes when their
        // contents change.
        return ((((((((((((((topNewsHash * 31 + layoutsHash) * 31 + firebaseCarouselHash) * 31 + firebaseFeaturedCarouselHash) * 31 + dTTVCarouselHash) * 31 + dTTVHealthCarouselHash) * 31 + healthTopicsHash) * 31 + authorHash) * 31 + weatherHash) * 31 + this.trendingTopicsItems.hashCode()) * 31 + this.recipeFeaturedCarousal.hashCode()) * 31 + this.recipeTrendingCarousal.hashCode()) * 31 + this.scorecardData.hashCode()) * 31 + this.cricketScorecardData.hashCode()) * 31 + this.healthCarouselNews.hashCode()) * 31 + this.refreshId.hashCode();
    }

    public final ConcurrentMap<String, List<Layout>> getLayouts() {
        return this.layouts;
    }

    public final List getRecipeFeaturedCarousal() {
        return this.recipeFeaturedCarousal;
    }

    public final List getRecipeTrendingCarousal() {
        return this.recipeTrendingCarousal;
    }

    public final ConcurrentMap<String, List<ScorecardData>> getScorecardData() {
        return this.scorecardData;
    }

    /**
     * Returns the live map, not a copy, so changes made through it affect this snapshot and every
     * copy that shares the map.
     */
    public final ConcurrentMap<String, List<NewsStory>> getTopNews() {
        return this.topNews;
    }

    public final List<TrendingTopic> getTrendingTopicsItems() {
        return this.trendingTopicsItems;
    }

    public final WeatherToday getWeatherData() {
        return this.weatherData;
    }

    @Override
    public String toString() {
        ConcurrentMap topNews = this.topNews;
        ConcurrentMap layouts = this.layouts;
        List firebaseConfigureCarousalNews = this.firebaseConfigureCarousalNews;
        List firebaseConfigureFeaturedCarousalNews = this.firebaseConfigureFeaturedCarousalNews;
        List dTTVCarousalNews = this.dTTVCarousalNews;
        List dTTVHealthCarousalNews = this.dTTVHealthCarousalNews;
        List healthTopicsCarouselNews = this.healthTopicsCarouselNews;
        ArticleSourceResult authorData = this.authorData;
        WeatherToday weatherData = this.weatherData;
        List trendingTopicsItems = this.trendingTopicsItems;
        List recipeFeaturedCarousal = this.recipeFeaturedCarousal;
        List recipeTrendingCarousal = this.recipeTrendingCarousal;
        ConcurrentMap scorecardData = this.scorecardData;
        ConcurrentMap cricketScorecardData = this.cricketScorecardData;
        List healthCarouselNews = this.healthCarouselNews;
        UUID refreshId = this.refreshId;
        // Prints every field, including whole maps and lists, so the output grows with the amount
        // of loaded content.
        return "HomeCoreData(topNews=" + topNews + ", layouts=" + layouts + ", firebaseConfigureCarousalNews=" + firebaseConfigureCarousalNews + ", firebaseConfigureFeaturedCarousalNews=" + firebaseConfigureFeaturedCarousalNews + ", dTTVCarousalNews=" + dTTVCarousalNews + ", dTTVHealthCarousalNews=" + dTTVHealthCarousalNews + ", healthTopicsCarouselNews=" + healthTopicsCarouselNews + ", authorData=" + authorData + ", weatherData=" + weatherData + ", trendingTopicsItems=" + trendingTopicsItems + ", recipeFeaturedCarousal=" + recipeFeaturedCarousal + ", recipeTrendingCarousal=" + recipeTrendingCarousal + ", scorecardData=" + scorecardData + ", cricketScorecardData=" + cricketScorecardData + ", healthCarouselNews=" + healthCarouselNews + ", refreshId=" + refreshId + ")";
    }
}
