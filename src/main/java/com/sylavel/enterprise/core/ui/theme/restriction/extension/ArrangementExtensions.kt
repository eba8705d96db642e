/*
 * Lets Arrangement.spacedBy take a SpaceToken by passing on the value nested inside it.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.extension

import androidx.compose.foundation.layout.Arrangement
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken

fun Arrangement.spacedBy(space: SpaceToken) = spacedBy(space.value.value)
