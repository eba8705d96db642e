/*
 * Fixed string names for the border radius tokens and for their root namespace, which BorderRadius
 * pairs with sizing values. Every token name begins with the root string. Because the object is
 * internal, these constants are visible only inside this module.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.radius

internal object BorderRadiusNamespace {
    const val BORDER_RADIUS_ROOT_NAMESPACE = "borderRadius"
    const val BORDER_RADIUS_DEFAULT = "borderRadiusDefault"
    const val BORDER_RADIUS_PILL = "borderRadiusPill"
    const val BORDER_RADIUS_FULL = "borderRadiusFull"
    const val BORDER_RADIUS_0 = "borderRadius0"
    const val BORDER_RADIUS_05 = "borderRadius05"
    const val BORDER_RADIUS_10 = "borderRadius10"
    const val BORDER_RADIUS_20 = "borderRadius20"
    const val BORDER_RADIUS_30 = "borderRadius30"
    const val BORDER_RADIUS_40 = "borderRadius40"
    const val BORDER_RADIUS_45 = "borderRadius45"
    const val BORDER_RADIUS_50 = "borderRadius50"
    const val BORDER_RADIUS_60 = "borderRadius60"
}
