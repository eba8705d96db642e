/*
 * Carries an optional spacing token for each side, and the extra constructors fill several sides
 * from one value.
 */
package com.sylavel.enterprise.core.ui.theme.config.padding

import androidx.compose.runtime.Stable
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken

/**
 * Optional padding overrides per side - a null side is left unset.
 */
@Stable
data class PaddingConfig(
    val top: SpaceToken? = null,
    val right: SpaceToken? = null,
    val bottom: SpaceToken? = null,
    val left: SpaceToken? = null
) {
    constructor(all: SpaceToken) : this(all, all, all, all)
    /**
     * Top and bottom both take vertical, and left and right both take horizontal; an omitted axis
     * leaves both of its sides null.
     */
    constructor(vertical: SpaceToken? = null, horizontal: SpaceToken? = null) : this(
        top = vertical,
        bottom = vertical,
        right = horizontal,
        left = horizontal
    )
}
