package trackingutil

/**
 * Stands in for the analytics library's string helper: puts a value into the form the analytics
 * services file page names under (trimmed, lower case, blanks as dashes), cut to maxLength
 * characters unless maxLength is 0.
 */
object TrackingStringUtils {
    fun normalize(value: String, maxLength: Int): String {
        val normal = value.trim().lowercase().replace(Regex("\\s+"), "-")
        return if (maxLength > 0) normal.take(maxLength) else normal
    }
}
