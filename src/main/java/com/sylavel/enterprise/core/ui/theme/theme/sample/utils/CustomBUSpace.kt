/*
 * Extends the base Space set with two extra tokens, space140 and space170, whose values come from
 * the matching sizes of a CustomBUSizing instance.
 */
package com.sylavel.enterprise.core.ui.theme.theme.sample.utils

import com.sylavel.enterprise.core.ui.theme.foundation.space.Space
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken

class CustomBUSpace(
    private val customBUSizing: CustomBUSizing = CustomBUSizing(),
) : Space() {
    val space140 = SpaceToken(
        "space140",
        customBUSizing.sizing140,
    )

    val space170 = SpaceToken(
        "space170",
        customBUSizing.sizing170,
    )
}
