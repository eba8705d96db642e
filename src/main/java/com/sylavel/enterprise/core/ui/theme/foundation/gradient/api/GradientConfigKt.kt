/*
 * Shows the theme gradients in Compose previews and builds a diagonal linear brush. Each preview
 * pairs a Theme.gradient color source with a direction in a GradientConfig. It hands the config to
 * CustomBox, which asks the config for its brush and fills a fixed-size square with it. The radial
 * and diagonal previews all use the heavy source, so only the direction changes among them.
 */
@file:JvmName("GradientConfigKt")

package com.sylavel.enterprise.core.ui.theme.foundation.gradient.api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.sylavel.enterprise.core.ui.theme.theme.Theme

/**
 * The brush is fetched in composition because brush() is composable, and the square is
 * GRADIENT_ROW_SIZE on each side.
 */
@Composable
private fun CustomBox(config: GradientConfig) {
    val brush = config.brush()
    Box(Modifier.size(GradientConstants.GRADIENT_ROW_SIZE).background(brush))
}

@Preview
@Composable
fun Gradient_Radial_EdgeToCenter_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.heavy,
            GradientDirection.Radial.EdgeToCenter
        )
    )
}

@Preview
@Composable
fun Gradient_Radial_CenterToEdge_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.heavy,
            GradientDirection.Radial.CenterToEdge
        )
    )
}

@Preview
@Composable
fun Gradient_Diagonal_BottomEndToTopStart_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.heavy,
            GradientDirection.Diagonal.BottomEndToTopStart
        )
    )
}

@Preview
@Composable
fun Gradient_Diagonal_TopStartToBottomEnd_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.heavy,
            GradientDirection.Diagonal.TopStartToBottomEnd
        )
    )
}

/**
 * The skeleton source runs start to end, while the light, medium and heavy previews run top to
 * bottom.
 */
@Preview
@Composable
fun Gradient_Skeleton_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.skeleton,
            GradientDirection.Horizontal.StartToEnd
        )
    )
}

@Preview
@Composable
fun Gradient_Light_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.light,
            GradientDirection.Vertical.TopToBottom
        )
    )
}

@Preview
@Composable
fun Gradient_Medium_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.medium,
            GradientDirection.Vertical.TopToBottom
        )
    )
}

@Preview
@Composable
fun Gradient_Heavy_Preview() {
    CustomBox(
        GradientConfig(
            Theme.gradient.heavy,
            GradientDirection.Vertical.TopToBottom
        )
    )
}

/**
 * Starts at the top-left corner of the drawn area and ends at its bottom-right. For example, on a
 * 100 by 100 px box the colors spread from (0, 0) to (100, 100).
 */
@Composable
internal fun createDiagonalBrush(list: List<Color>): Brush {

    // The end point follows the size of the area drawn, resolved when the brush is drawn
    return Brush.linearGradient(
        list,
        start = GradientConstants.DIAGONAL_START,
        end = Offset.Infinite
    )
}
