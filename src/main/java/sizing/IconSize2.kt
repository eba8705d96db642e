package sizing

/**
 * How large the app's icons are drawn: compact on phones, regular on larger screens.
 */
enum class IconSize2 {
    Compact,
    Regular,
}
