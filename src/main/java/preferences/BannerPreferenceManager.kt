package preferences

import com.sylavel.taldatia.common.sharedpref.AppPreferenceManager

/** Whether the discover-new-recipes banner is still to be shown; kept by AppPreferenceManager. */
class BannerPreferenceManager(private val appPreferenceManager: AppPreferenceManager) {
    fun isDiscoverBannerPending(): Boolean = appPreferenceManager.isDiscoverNewRecipeBannerStatus()

    fun markDiscoverBannerShown(shown: Boolean) {
        appPreferenceManager.setDiscoverNewRecipeBannerStatus(!shown)
    }
}
