/*
 * Supplies brand-specific configuration by reading string, array, boolean and drawable resources,
 * stored preferences and helper objects through the held Context. The two fragment factories wrap
 * a NewsStory or an ImageGallery in ready-to-show fragments, and the story path first maps the
 * story into analytics data. getLocale and getAppName build URLs from a per-domain prefix chosen
 * by the stored domain index. No mutable state is kept, so every getter reads its resources again
 * on each call.
 */
package app.garderio

import android.content.Context
import androidx.fragment.app.Fragment
import app.feed.AppConfigHelper
import app.feed.StoryUtils
import app.fragments.ArticleFragmentExtra
import app.fragments.MatchCenterFragment
import app.resources.SelriTiaConfig
import article.ArticleSourceResult
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.ImageGallery
import com.sylavel.api.content.model.NewsStory
import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.utils.AppPreferences
import com.sylavel.handset.utils.AppUtils
import com.sylavel.handset.utils.ArticleShareHelper
import storage.MenuLoader
import news.article.ImageGalleryFragment
import storylabels.StoryLabels
import analytics.AnalyticsMapper

/**
 * getLocale casts this context to BaseApplication, so that method requires the application
 * context.
 */
class GardeRio(private val context: Context) : SelriTiaConfig {

    override fun getBaseUrl(): String = context.getString(R.string.analytics_page_name_prefix)

    override fun createStoryFragment(
        newsStory: NewsStory,
        matchId: String,
        sport: String,
        isOneStudio: Boolean,
        slug: String,
        fragment: Fragment
    ): Fragment {
        val title = newsStory.title
        val url = ArticleShareHelper.getShareUrl(newsStory)
        // A fresh Section carrying only the slug is built just so AnalyticsMapper can map it; its
        // other fields keep their defaults.
        val section = Section()
        section.slug = slug
        val analyticsSection = AnalyticsMapper.toAnalyticsSection(section)
        val article = AnalyticsMapper.toAnalyticsArticle(newsStory)
        val storyId = StoryUtils.getStoryId(newsStory)

        val contextData = AnalyticsMapper.getContextData(newsStory, false)
        // Arguments must follow ArticleFragmentExtra's constructor order, and the caller's
        // fragment is attached as roadblock before the new fragment is returned.
        return MatchCenterFragment.newInstance(
            ArticleFragmentExtra(
                sport,
                matchId,
                isOneStudio,
                title,
                url,
                analyticsSection,
                article,
                storyId,
                contextData
            )
        ).also { it.setRoadblockFragment(fragment, true) }
    }

    override fun createGalleryFragment(imageGallery: ImageGallery): Fragment {
        return ImageGalleryFragment.newInstance(
            imageGallery,
            BaseApplication.isTablet(),
            context.getString(R.string.analytics_brand_name),
            context.getString(R.string.analytics_site_name)
        )
    }


    override fun getTheme(): String = ArticleShareHelper.getGiftProfileUrl(context)

    override fun getCategory(): String = MenuLoader(context).getCategory()

    override fun getLocale(): String {
        val application = context as BaseApplication
        // The url_menu_config template takes two values in order: the sitemap prefix at the stored
        // domain index, and the brand prefix from app config, which becomes "null" in the text
        // when the config or its sitemap part is missing. An index outside the array throws.
        return String.format(
                application.getString(R.string.url_menu_config),
                application.resources.getStringArray(R.array.sitemap_config_url_prefix)[AppPreferences.getDomainIndex(application)],
                AppConfigHelper.getAppConfig(application)?.sitemapConfiguration?.homeNavigationBrandPrefix
        )

    }

    override fun getLocalized(authorId: String): String {
        return AppConfigHelper.getAuthorLink(context,  null, authorId)
    }

    override fun getVersion(): String = context.getString(R.string.banner_ad_unit_id)

    override fun getApiKey(): String = AppUtils.getApiKey(context)

    override fun getLogoRes(): Int = R.drawable.logo_masthead_main_sunday

    /**
     * Both entries come from string resources; the nullable element type only matches the
     * interface.
     */
    override fun getSections(): List<String?> = listOf<String?>(
            context.getString(R.string.source_news_sport_network),
            context.getString(R.string.source_news_sport_network_australia)
        )

    override fun getAccentColor(): Int = R.drawable.logo_masthead_main_paralympic

    override fun getTags(): Array<String?> = context.resources.getStringArray(R.array.sku_product_ids)

    override fun isDebug(): Boolean = context.resources.getBoolean(R.bool.has_weekend_edition)

    override fun formatDate(price: String): String {
        return context.getString(R.string.billed_monthly_template, price)
    }
    override fun getAppName(): String = run {
            val p = AppPreferences.getDomainIndex(context)
            val appDomainArray = context.resources.getStringArray(R.array.base_domain_suffix)
            // Falls back to the first suffix when the stored index is out of range, for example
            // index 3 with two suffixes, and to an empty string when the array is empty.
            val appDomainSuffix = appDomainArray.getOrNull(p) ?: appDomainArray.firstOrNull().orEmpty()

            val template = context.getString(R.string.base_domain)
            // If formatting throws, for example when the template expects more than one argument,
            // the raw template is returned instead.
            try {
                String.format(template, appDomainSuffix)
            } catch (e: Exception) {
                template
            }
        }
    override fun getPageSize(): Int = R.drawable.masthead_bg

    override fun resolveUrl(price: String): String {
        return context.getString(R.string.introductory_offer_roadblock, price)
    }

    override fun getMaxItems(): Int = R.drawable.logo_masthead_main

    /**
     * A fixed literal, unlike the other getters, which read from resources.
     */
    override fun getTimezone(): String = "couriermail"

    override fun createRoute(
        newsStory: NewsStory,
        excludedSources: MutableList<Any?>
    ): ArticleSourceResult? {
        // excludedSources is passed through unchanged to StoryLabels.
        return StoryLabels.resolveSource(
            newsStory,
            excludedSources
        )
    }
}
