package apiconfig

/** The content API's domain, as the screen that opens a linked story last set it (the content domain setting). */
object ApiDomain {
    private var domain: String? = null

    @JvmStatic
    fun getBaseDomain(): String? = domain

    @JvmStatic
    fun setBaseDomain(baseDomain: String) {
        domain = baseDomain
    }
}
