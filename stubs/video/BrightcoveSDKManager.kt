package video

/**
 * Stands in for the Brightcove video SDK's manager (not served here): keeps the SDK key and the
 * remote config it is started with; no video service is reached.
 */
object BrightcoveSDKManager {
    var sdkKey: String? = null
        private set
    var config: Any? = null
        private set

    @JvmStatic
    fun initialize(sdkKey: String?, config: Any?) {
        this.sdkKey = sdkKey
        this.config = config
    }
}
