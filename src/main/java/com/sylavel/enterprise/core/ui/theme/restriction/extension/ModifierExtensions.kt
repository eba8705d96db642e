/*
 * Adds Modifier overloads that accept theme tokens and unwrap them to the plain values the
 * standard Compose modifiers take. Each overload calls the matching foundation modifier on the
 * receiver, so tokens and raw values can be mixed in one chain.
 */
package com.sylavel.enterprise.core.ui.theme.restriction.extension

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.ColorToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.icon.size.IconSizeToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.foundation.space.SpaceToken
import com.sylavel.enterprise.core.ui.theme.restriction.api.primitive.size.SizingToken

/**
 * Each non-null side becomes its own padding modifier, added in the order vertical, horizontal,
 * top, bottom, start, end. Chained padding adds up, so vertical 8 and top 4 give 12 on top. If
 * every argument is null, the receiver comes back unchanged.
 */
fun Modifier.padding(
    vertical: SpaceToken? = null,
    horizontal: SpaceToken? = null,
    top: SpaceToken? = null,
    bottom: SpaceToken? = null,
    start: SpaceToken? = null,
    end: SpaceToken? = null,
): Modifier {
    // Starting from the receiver keeps any earlier modifiers ahead of the added padding.
    var modifier = this

    if (vertical != null) {
        modifier = modifier.then(Modifier.padding(vertical = vertical.value.value))
    }

    if (horizontal != null) {
        modifier = modifier.then(Modifier.padding(horizontal = horizontal.value.value))
    }

    if (top != null) {
        modifier = modifier.then(Modifier.padding(top = top.value.value))
    }

    if (bottom != null) {
        modifier = modifier.then(Modifier.padding(bottom = bottom.value.value))
    }

    if (start != null) {
        modifier = modifier.then(Modifier.padding(start = start.value.value))
    }

    if (end != null) {
        modifier = modifier.then(Modifier.padding(end = end.value.value))
    }

    return modifier
}

/**
 * Both axes go into a single padding modifier, and neither token may be null here.
 */
fun Modifier.padding(vertical: SpaceToken, horizontal: SpaceToken): Modifier =
    this.then(Modifier.padding(horizontal = horizontal.value.value, vertical = vertical.value.value))

/**
 * Applies the same space to all four sides.
 */
fun Modifier.padding(token: SpaceToken): Modifier =
    this.padding(token.value.value)

fun Modifier.width(token: SpaceToken): Modifier =
    this.width(token.value.value)

fun Modifier.height(token: SpaceToken): Modifier =
    this.height(token.value)

fun Modifier.height(token: SizingToken): Modifier =
    this.height(token.value)

/**
 * Sets both width and height from the icon size's dp.
 */
fun Modifier.size(token: IconSizeToken): Modifier =
    this.size(token.dp)

fun Modifier.size(token: SizingToken): Modifier =
    this.size(token.value)

/**
 * Unwraps the color token and paints it behind the content in the given shape, which is a
 * rectangle by default.
 */
fun Modifier.background(color: ColorToken, shape: Shape = RectangleShape): Modifier =
    this.background(color.value.value, shape)
