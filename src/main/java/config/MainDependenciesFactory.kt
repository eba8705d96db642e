package config

import android.content.Context
import com.sylavel.couriermail.R

/** The settings the article's embedded pages are tracked under: the brand and site names. */
class MainDependenciesFactory private constructor(private val context: Context) {

    fun trackingConfig(): TrackingConfig = TrackingConfig(
        context.getString(R.string.analytics_brand_name),
        context.getString(R.string.analytics_site_name)
    )

    /** The brand and site an embedded page's views are counted for. */
    class TrackingConfig(@get:android.webkit.JavascriptInterface val brand: String, @get:android.webkit.JavascriptInterface val site: String)

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = MainDependenciesFactory(context.applicationContext)
    }
}
