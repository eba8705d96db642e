package util

import android.webkit.WebView
import com.sylavel.android_analytics.AnalyticsManager
import com.sylavel.api.content.model.NewsStory
import config.MainDependenciesFactory

/** Tracks the pages an article's embeds load as page views of the story they stand in. */
object WebViewTracker {
    /** Lets the embedded page read the brand and site it is counted for (window.appTracking). */
    @JvmStatic
    fun attach(webView: WebView, config: MainDependenciesFactory.TrackingConfig) {
        webView.addJavascriptInterface(config, "appTracking")
    }

    /** A page view named "prefix:section:story title". */
    @JvmStatic
    fun trackPage(webView: WebView, prefix: String?, sectionName: String?, story: NewsStory?, config: MainDependenciesFactory.TrackingConfig) {
        val pageName = listOfNotNull(prefix, sectionName, story?.title).joinToString(":")
        AnalyticsManager.getInstance().trackPageView(webView.context, config.brand, config.site, pageName, sectionName)
    }
}
