package com.sylavel.handset.utils

import android.content.Context
import com.sylavel.couriermail.R

/** The content API's default domain: the first (production) entry of base_domain_suffix. */
object DefaultDomainProvider {

    @JvmStatic
    fun getDefaultDomain(context: Context): String =
        context.resources.getStringArray(R.array.base_domain_suffix)[0]

    /** The key the default domain's content API is asked with. */
    @JvmStatic
    fun getDefaultDomainKey(context: Context): String = context.getString(R.string.content_api_key)
}
