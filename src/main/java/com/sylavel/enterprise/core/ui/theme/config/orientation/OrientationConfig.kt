package com.sylavel.enterprise.core.ui.theme.config.orientation

/**
 * Specifies the layout direction or flow
 */
enum class OrientationConfig {
    /**
     * Displays horizontally
     */
    HORIZONTAL,

    /**
     * Displays vertically
     */
    VERTICAL,
}
