/*
 * Lists the sizing token names and their root namespace. Sizing uses each SIZING_n constant as the
 * name of its matching fixed token, and uses the root as its namespace and in its conflict
 * message.
 */
package com.sylavel.enterprise.core.ui.theme.primitive.size

object SizingNamespace {
    const val SIZING_ROOT_NAMESPACE = "sizing"
    const val SIZING_0 = "sizing0"
    const val SIZING_025 = "sizing025"
    const val SIZING_05 = "sizing05"
    const val SIZING_10 = "sizing10"
    const val SIZING_20 = "sizing20"
    const val SIZING_30 = "sizing30"
    const val SIZING_40 = "sizing40"
    const val SIZING_50 = "sizing50"
    const val SIZING_60 = "sizing60"
    const val SIZING_70 = "sizing70"
    const val SIZING_80 = "sizing80"
    const val SIZING_90 = "sizing90"
    const val SIZING_100 = "sizing100"
    const val SIZING_110 = "sizing110"
    const val SIZING_120 = "sizing120"
    const val SIZING_130 = "sizing130"
}
