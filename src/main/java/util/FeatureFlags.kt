package util

/**
 * The podcast screens' design switches for this app: the classic channel page (neither the
 * redesign nor the legacy page), page views to the analytics library, and not the standalone
 * podcast app.
 */
object FeatureFlags {
    fun isRedesignEnabled(): Boolean = false
    fun isLegacyEnabled(): Boolean = false
    fun isAdobeAnalyticsEnabled(): Boolean = true
    fun isStandaloneApp(): Boolean = false
}
