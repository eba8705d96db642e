package com.sylavel.handset.utils

import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.podcast.api.model.Category
import com.sylavel.handset.podcast.model.ChannelInfo
import com.sylavel.handset.podcast.model.PodcastEpisodeInfo
import tracking.TrackingContextV2

/** The app's shortcuts for what it tells the tracking context. */
object AnalyticsHelper {

    /** Sets the prefix (the analytics_page_name_prefix setting) that page names start with. */
    @JvmStatic
    fun setPageNamePrefix(trackingContext: TrackingContextV2?, prefix: String) {
        trackingContext?.pageNamePrefix = prefix
    }

    /** A tap on the bottom navigation: from which tab to which, at which (one-based) slot. */
    @JvmStatic
    fun trackBottomNavClick(tc: TrackingContextV2, masterhead: String?, who: String?, where: String?, targetSlot: Int) {
        tc.trackEvent(
            "bottomnavclick",
            mapOf(
                "linkName" to listOf(masterhead, who, where, targetSlot).joinToString("|"),
                "masthead" to masterhead, "from" to who, "to" to where, "slot" to targetSlot,
            )
        )
    }

    /**
     * A page view named prefix|section (|vertical when there is one), with the ad vertical and,
     * for a story's page, the story it shows.
     */
    @JvmStatic
    fun trackPageView(
        tc: TrackingContextV2,
        map: String,
        section: String,
        verticalAd: String?,
        category: String?,
        story: NewsStory?,
        vertical: String?,
    ) {
        tc.trackPageView(
            listOfNotNull(map, section, vertical).joinToString("|"),
            mapOf("section" to section, "verticalAd" to verticalAd, "category" to category, "storyId" to story?.id, "vertical" to vertical)
        )
    }

    /** A story saved for later (saved) or taken off the saved list, from the page pageSource. */
    @JvmStatic
    fun trackArticleSave(tc: TrackingContextV2, map: String, story: NewsStory?, pageSource: String, saved: Boolean) {
        tc.trackEvent(
            if (saved) "articlesave" else "articleunsave",
            mapOf("linkName" to listOf(map, pageSource, story?.id).joinToString("|"), "storyId" to story?.id, "pageSource" to pageSource)
        )
    }

    /** An event by name, with where it happened (the parts given) as its link name. */
    @JvmStatic
    fun trackEvent(tc: TrackingContextV2, map: String?, section: String?, subSection: String?, page: String?, position: String?, event: String) {
        tc.trackEvent(event, mapOf("linkName" to listOfNotNull(map, section, subSection, page, position).joinToString("|")))
    }

    /** A feature's event by name: the page and section it happened on and the feature's name. */
    @JvmStatic
    fun trackEvent(tc: TrackingContextV2, pageName: String, section: String, featureName: String, name: String) {
        tc.trackEvent(name, mapOf("linkName" to listOf(pageName, section, featureName).joinToString("|"), "featureName" to featureName))
    }

    /** A tap in a navigation (the menu): the page it was on and the link's name. */
    @JvmStatic
    fun trackNavigationClick(tc: TrackingContextV2, prefix: String, section: String, linkName: String) {
        tc.trackEvent("navigationclick", mapOf("linkName" to linkName, "prefix" to prefix, "section" to section))
    }

    /** A page view named prefix|section|subSection|page, with the section it belongs to. */
    @JvmStatic
    fun trackPage(tc: TrackingContextV2, section: String, subSection: String, page: String, prefix: String) {
        tc.trackPageView(listOf(prefix, section, subSection, page).joinToString("|"), mapOf("section" to section))
    }

    /** A page view named prefix|section (or prefix|page without a section), with the page's name. */
    @JvmStatic
    fun trackPageView(tc: TrackingContextV2, prefix: String, section: String?, page: String) {
        tc.trackPageView(listOf(prefix, section ?: page).joinToString("|"), mapOf("section" to section, "page" to page))
    }

    /** A custom event named name, under the page name prefix. */
    @JvmStatic
    fun trackCustom(tc: TrackingContextV2, prefix: String, name: String) {
        tc.trackEvent(name, mapOf("linkName" to "$prefix|$name"))
    }

    /** A screen view named prefix|screen. */
    @JvmStatic
    fun trackScreen(tc: TrackingContextV2, prefix: String, screen: String) {
        tc.trackPageView("$prefix|$screen", mapOf("screen" to screen))
    }

    /** A podcast episode's page view: prefix|audio|section|channel|episode. */
    @JvmStatic
    fun trackEpisodeView(tc: TrackingContextV2, prefix: String, section: String?, route: String?, slug: String?, episode: PodcastEpisodeInfo) {
        tc.trackPageView(
            listOfNotNull(prefix, "audio", section, slug, episode.title).joinToString("|"),
            mapOf("section" to "audio", "subsection" to section, "category" to route, "channel" to slug, "episodeId" to episode.episodeId)
        )
    }

    /** A podcast channel's page view: prefix|audio|category|channel. */
    @JvmStatic
    fun trackChannelView(tc: TrackingContextV2, prefix: String, categorySlug: String, channelInfo: ChannelInfo) {
        tc.trackPageView(
            listOf(prefix, "audio", categorySlug, channelInfo.title).filter { it.isNotEmpty() }.joinToString("|"),
            mapOf("section" to "audio", "subsection" to categorySlug, "channel" to channelInfo.title, "showId" to channelInfo.showId)
        )
    }

    /** A podcast directory section's page view: prefix|section|route|slug. */
    @JvmStatic
    fun trackSectionView(tc: TrackingContextV2, prefix: String, section: String, route: String, slug: String) {
        tc.trackPageView(listOf(prefix, section, route, slug).joinToString("|"), mapOf("section" to section, "subsection" to slug))
    }

    /** A section index's page view: its page name, the page type and the route, as view and event types name them. */
    @JvmStatic
    fun trackSectionView(tc: TrackingContextV2, pageName: String, section: String, pageType: String, slug: String?, viewType: String, eventType: String) {
        tc.trackPageView(pageName, mapOf("section" to section, "pageType" to pageType, "subsection" to slug, "viewType" to viewType, "eventType" to eventType))
    }

    /** A screen's page view (the watch screen): its page name, section, page type and route, as view and event types name them. */
    @JvmStatic
    fun trackScreenView(tc: TrackingContextV2, pageName: String, section: String, pageType: String, slug: String?, viewType: String, eventType: String) =
        trackSectionView(tc, pageName, section, pageType, slug, viewType, eventType)

    /** A feature's click on a page (a carousel's tile, swipe or see more): its app and page names, the message and its address. */
    @JvmStatic
    fun logEvent(tc: TrackingContextV2, appName: String, pageName: String, message: String, pageUri: String) {
        tc.trackEvent("featureclick", mapOf("linkName" to message, "url" to pageUri, "app" to appName, "section" to pageName))
    }

    /** An author's index page view: prefix|path, with the page type, view and event types. */
    @JvmStatic
    fun trackPageView(tc: TrackingContextV2, prefix: String, pageType: String, path: String, viewType: String, eventType: String, story: NewsStory?) {
        tc.trackPageView(listOf(prefix, path).joinToString("|"), mapOf("section" to path, "pageType" to pageType, "viewType" to viewType, "eventType" to eventType, "storyId" to story?.id))
    }

    /** A podcast category chosen in the directory: prefix|audio|category. */
    @JvmStatic
    fun trackCategoryView(tc: TrackingContextV2, prefix: String, category: Category) {
        tc.trackPageView(listOf(prefix, "audio", category.slug).joinToString("|"), mapOf("section" to "audio", "subsection" to category.slug))
    }

    /** The paywall page a reader without access meets on a premium story. */
    @JvmStatic
    fun trackPaywallPage(tc: TrackingContextV2, story: NewsStory, prefix: String) {
        tc.trackPageView(listOf(prefix, "paywall", story.id).joinToString("|"), mapOf("storyId" to story.id, "title" to story.title))
    }

    /**
     * A story's page, under its author's section path when it is an author's page, from My News or not, and whether
     * the reader came by a shared or gifted link.
     */
    @JvmStatic
    @JvmOverloads
    fun trackArticlePage(tc: TrackingContextV2, story: NewsStory, sectionPath: String?, prefix: String, fromMyNews: Boolean,
                         sharedOrGift: Boolean = false) {
        tc.trackPageView(
            listOfNotNull(prefix, sectionPath ?: story.primarySection?.route, story.title).joinToString("|"),
            mapOf("storyId" to story.id, "section" to sectionPath, "fromMyNews" to fromMyNews, "sharedOrGift" to sharedOrGift)
        )
    }

    /** A story shared: its page, prefix|route|title, with the story's id. */
    @JvmStatic
    fun sendView(tc: TrackingContextV2, story: NewsStory, prefix: String) {
        tc.trackPageView(
            listOfNotNull(prefix, story.primarySection?.route?.trim('/'), story.title).joinToString("|"),
            mapOf("storyId" to story.id, "action" to "share")
        )
    }

    /** A video played from a page: the page view type, the page, the video's title, source and id, and the route. */
    @JvmStatic
    fun trackVideoPageView(tc: TrackingContextV2, prefix: String, pageViewType: String, page: String, title: String?,
                           source: String?, videoId: String?, route: String?) {
        tc.trackPageView(
            listOfNotNull(prefix, page, title).joinToString("|"),
            mapOf("type" to pageViewType, "source" to source, "videoId" to videoId, "route" to route)
        )
    }
}
