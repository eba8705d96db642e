package com.sylavel.enterprise.core.ui.theme.config.border

import androidx.compose.runtime.Stable
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.border.radius.BorderRadiusToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.borderwidth.BorderWidthToken

/**
 * What Modifier.borderFromConfig draws; a null part takes the theme's default.
 */
@Stable
data class BorderConfig(
    val borderRadius: BorderRadiusConfig? = null,
    val borderWidth: BorderWidthConfig? = null,
    val borderColor: ColorToken? = null,
)

/**
 * Radius per corner; a null corner takes the theme's default radius.
 */
@Stable
data class BorderRadiusConfig(
    val topLeft: BorderRadiusToken? = null,
    val topRight: BorderRadiusToken? = null,
    val bottomRight: BorderRadiusToken? = null,
    val bottomLeft: BorderRadiusToken? = null,
) {
    constructor(all: BorderRadiusToken) : this(all, all, all, all)
}

/**
 * Width per side; a null side takes the theme's default width.
 */
@Stable
data class BorderWidthConfig(
    val top: BorderWidthToken? = null,
    val right: BorderWidthToken? = null,
    val bottom: BorderWidthToken? = null,
    val left: BorderWidthToken? = null,
) {
    constructor(all: BorderWidthToken) : this(all, all, all, all)
}
