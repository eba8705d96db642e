package session

/** The app's version and client name, which this session's requests name (DeviceInfo.getUserAgent). */
object SessionInfo {
    private var version: String? = null
    private var client: String? = null

    @JvmStatic
    fun getAppVersion(): String? = version

    @JvmStatic
    fun setAppVersion(appVersion: String?) {
        version = appVersion
    }

    @JvmStatic
    fun getClientInfo(): String? = client

    @JvmStatic
    fun setClientInfo(clientInfo: String?) {
        client = clientInfo
    }
}
