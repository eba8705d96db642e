package com.sylavel.handset.utils

import com.sylavel.couriermail.R
import com.sylavel.handset.BaseApplication

/** The settings chosen by the environment index (AppPreferences.getInt: 0 production, 1 SIT, 2 UAT). */
object ConfigStrings {
    private val names = arrayOf("production", "sit", "uat")

    /** The default environment's name. */
    val defaultString: String get() = names[0]

    fun environmentName(index: Int): String = names.getOrElse(index) { names[0] }

    /** The environment's label as the settings show it. */
    fun environmentString(index: Int): String = environmentName(index).replaceFirstChar { it.uppercase() }

    /** The environment's suffix of the content API's domain (base_domain_suffix). */
    fun stringByIndex(index: Int): String =
        BaseApplication.getAppContext().resources.getStringArray(R.array.base_domain_suffix).let { suffixes -> suffixes.getOrElse(index) { suffixes[0] } }

    /** The content API's address in the environment. */
    fun environmentEndpoint(index: Int): String =
        String.format(BaseApplication.getAppContext().getString(R.string.base_domain), stringByIndex(index))

    /** The comments (Coral) server; one setting serves every environment. */
    fun coralBaseUrl(index: Int): String = BaseApplication.getAppContext().getString(R.string.coral_base_url)
}
