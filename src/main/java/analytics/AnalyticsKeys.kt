package analytics

import android.content.Context
import com.sylavel.android_analytics.model.AnalyticsSection
import com.sylavel.api.config.model.Section
import com.sylavel.handset.utils.AppUtils

/** The older shell's analytics names: its events and values, and the reader's attributes. */
object AnalyticsKeys {
    enum class AnalyticsEvent(val value: String) {
        NAME("name"),
        OPENED_NAVIGATION_ITEM("opened navigation item"),
        USER_CLICKED_EDITION_APP_DEEP_LINK("user clicked edition app deep link"),
        EDITION_APP_NAME("edition app name"),
        USER_CLICKED_RECOMMENDED_APP_DEEP_LINK("user clicked recommended app deep link"),
        RECOMMENDED_APP_NAME("recommended app name"),
        NAV_DT_TV("nav dt tv"),
        PAGE_INFO_CONTENT_TYPE("pageInfo.contentType"),
    }

    /** The reader's attributes a paywall's page view carries. */
    @JvmStatic
    fun getUserAttributes(context: Context): Map<String, String> =
        mapOf("user.subscriberState" to AppUtils.getSubscriberState(context))

    @JvmStatic
    fun toAnalyticsSection(section: Section?): AnalyticsSection = AnalyticsMapper.toAnalyticsSection(section)
}
