package app.config

import android.content.Context
import com.sylavel.couriermail.R
import common.AnalyticsConfig

/** The app's build-time settings as the web views read them: the analytics' brand and page-name prefix. */
class AppConfig private constructor(val analyticsConfig: AnalyticsConfig) {
    companion object {
        @Volatile
        private var instance: AppConfig? = null

        fun getInstance(context: Context): AppConfig = instance ?: synchronized(this) {
            instance ?: AppConfig(
                AnalyticsConfig(context.getString(R.string.analytics_brand_name), context.getString(R.string.analytics_page_name_prefix))
            ).also { instance = it }
        }
    }
}
