package webanalytics

import android.webkit.WebView
import analyticsdata.PageData
import common.AnalyticsConfig
import timber.log.Timber

/*
 * Stands in for the analytics SDK's web-view bridge (it tags the pages an embed's web view loads): register marks a web
 * view as tracked for the brand; trackPageStart records the page view it would send, named with the config's prefix.
 */
object WebViewAnalytics {
    private val registered = java.util.WeakHashMap<WebView, AnalyticsConfig>()

    @JvmStatic
    fun register(view: WebView, config: AnalyticsConfig) {
        registered[view] = config
    }

    @JvmStatic
    fun trackPageStart(view: WebView, pageNamePrefix: String, pageName: String?, page: PageData?, config: AnalyticsConfig) {
        if (registered[view] == null) return
        Timber.d("web page view %s:%s (%s) for %s", pageNamePrefix, pageName ?: page?.title ?: "", page?.id ?: "", config.brandName)
    }
}
