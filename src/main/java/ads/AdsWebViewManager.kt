package ads

import javax.inject.Inject

/**
 * The ad SDK's registry of the web views that show ads. The ad service is a stand-in here
 * (the ads never fill), so there is nothing to register with.
 */
class AdsWebViewManager @Inject constructor()
