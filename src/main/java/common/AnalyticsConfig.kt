package common

/** What the analytics tag each page with: the brand's name and the prefix of its page names. */
data class AnalyticsConfig(val brandName: String, val pageNamePrefix: String)
