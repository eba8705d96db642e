/*
 * Groups a banner toggle, unsupported OS version numbers and an alert message template.
 */
package com.sylavel.taldatia.repo.model.config

import com.google.gson.annotations.SerializedName as c_2

data class EOLBannerConfig(
        @c_2("is_enabled") val isEnabled: Boolean  = false,
        @c_2("unsupported_os_version") val unsupportedOSVersions: List<Int>? = null,
        @c_2("alert_message") val alertMessageTemplate: String? = null
)
