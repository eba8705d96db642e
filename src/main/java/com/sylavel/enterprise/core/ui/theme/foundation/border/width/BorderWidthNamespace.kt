/*
 * Internal string names for the border width tokens and their root namespace, which BorderWidth
 * pairs with sizing values.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.width

internal object BorderWidthNamespace {
    const val BORDER_WIDTH_ROOT_NAMESPACE = "borderWidth"
    const val BORDER_WIDTH_0 = "borderWidth0"
    const val BORDER_WIDTH_10 = "borderWidth10"
    const val BORDER_WIDTH_20 = "borderWidth20"
    const val BORDER_WIDTH_30 = "borderWidth30"
}
