/*
 * Defines the compile-time token names for font sizes, each formed as the root "fontSize", a dot
 * and the step number. For example, FONT_SIZE_30 is "fontSize.30". FontSize assigns these names to
 * its tokens, and they are the keys its resolve method looks up in customTokens.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.size

object FontSizeNamespaces {
    const val FONT_SIZE_ROOT_NAMESPACE = "fontSize"
    const val FONT_SIZE_10 = "$FONT_SIZE_ROOT_NAMESPACE.10"
    const val FONT_SIZE_20 = "$FONT_SIZE_ROOT_NAMESPACE.20"
    const val FONT_SIZE_30 = "$FONT_SIZE_ROOT_NAMESPACE.30"
    const val FONT_SIZE_40 = "$FONT_SIZE_ROOT_NAMESPACE.40"
    const val FONT_SIZE_50 = "$FONT_SIZE_ROOT_NAMESPACE.50"
    const val FONT_SIZE_60 = "$FONT_SIZE_ROOT_NAMESPACE.60"
    const val FONT_SIZE_70 = "$FONT_SIZE_ROOT_NAMESPACE.70"
    const val FONT_SIZE_80 = "$FONT_SIZE_ROOT_NAMESPACE.80"
    const val FONT_SIZE_90 = "$FONT_SIZE_ROOT_NAMESPACE.90"
    const val FONT_SIZE_100 = "$FONT_SIZE_ROOT_NAMESPACE.100"
    const val FONT_SIZE_110 = "$FONT_SIZE_ROOT_NAMESPACE.110"
    const val FONT_SIZE_120 = "$FONT_SIZE_ROOT_NAMESPACE.120"
    const val FONT_SIZE_130 = "$FONT_SIZE_ROOT_NAMESPACE.130"
}
