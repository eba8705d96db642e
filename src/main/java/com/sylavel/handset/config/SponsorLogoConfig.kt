package com.sylavel.handset.config

/** The scorecards' sponsor logo: shown when enabled, from url. */
data class SponsorLogoConfig(val isEnabled: Boolean = false, val url: String? = null)
