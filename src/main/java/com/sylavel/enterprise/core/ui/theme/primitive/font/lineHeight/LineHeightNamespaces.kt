/*
 * Defines the thirteen line-height token names, each the root "lineHeight" joined by a dot to a
 * rank from 10 to 130 in steps of ten. String templates over a const val keep every entry a
 * compile-time constant.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight

public object LineHeightNamespaces {
    public const val LINE_HEIGHT_ROOT_NAMESPACE: String = "lineHeight"
    public const val LINE_HEIGHT_130: String = "$LINE_HEIGHT_ROOT_NAMESPACE.130"
    public const val LINE_HEIGHT_120: String = "$LINE_HEIGHT_ROOT_NAMESPACE.120"
    public const val LINE_HEIGHT_110: String = "$LINE_HEIGHT_ROOT_NAMESPACE.110"
    public const val LINE_HEIGHT_100: String = "$LINE_HEIGHT_ROOT_NAMESPACE.100"
    public const val LINE_HEIGHT_90: String = "$LINE_HEIGHT_ROOT_NAMESPACE.90"
    public const val LINE_HEIGHT_80: String = "$LINE_HEIGHT_ROOT_NAMESPACE.80"
    public const val LINE_HEIGHT_70: String = "$LINE_HEIGHT_ROOT_NAMESPACE.70"
    public const val LINE_HEIGHT_60: String = "$LINE_HEIGHT_ROOT_NAMESPACE.60"
    public const val LINE_HEIGHT_50: String = "$LINE_HEIGHT_ROOT_NAMESPACE.50"
    public const val LINE_HEIGHT_40: String = "$LINE_HEIGHT_ROOT_NAMESPACE.40"
    public const val LINE_HEIGHT_30: String = "$LINE_HEIGHT_ROOT_NAMESPACE.30"
    public const val LINE_HEIGHT_20: String = "$LINE_HEIGHT_ROOT_NAMESPACE.20"
    /**
     * The lowest rank; LineHeight gives the token under this name a default of 16.sp, so the
     * suffix is not a size.
     */
    public const val LINE_HEIGHT_10: String = "$LINE_HEIGHT_ROOT_NAMESPACE.10"
}
