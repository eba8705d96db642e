package util

import mapping.MapConvertible

/** The analytics data's nested objects as maps. */
object MapUtils {
    /** The object's map; none for no object. */
    @JvmStatic
    fun asMap(value: MapConvertible?): Map<*, *>? = value?.toMap()
}
