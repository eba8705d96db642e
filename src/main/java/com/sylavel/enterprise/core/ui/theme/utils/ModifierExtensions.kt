/*
 * Supplies two Compose modifiers that draw decoration around a composable without changing its
 * layout. customShadow paints one shadow per layer of a ShadowLayerSet behind the content.
 * borderFromConfig resolves a BorderConfig against theme defaults during composition, producing
 * per-side widths, per-corner radii and a color. After the content is drawn, it hands these values
 * to drawBorder. drawBorder fills the even-odd region between an outer rounded rect and an inner
 * one inset by the widths.
 */
package com.sylavel.enterprise.core.ui.theme.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp

import com.sylavel.enterprise.core.ui.theme.config.border.BorderConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderRadiusConfig
import com.sylavel.enterprise.core.ui.theme.config.border.BorderWidthConfig
import com.sylavel.enterprise.core.ui.theme.foundation.shadow.ShadowLayerSet
import com.sylavel.enterprise.core.ui.theme.theme.Theme

import kotlin.math.max

@Composable
fun Modifier.customShadow(
    shadowLayerSet: ShadowLayerSet,
): Modifier {
    // Colors are read once, in layer order, so colors[index] in the draw loop always belongs to
    // the same layer.
    val colors = shadowLayerSet.layers.map { it.color }

    return this.then(
        Modifier.drawBehind {
            // Every layer paints its own full-size rect in list order, so later shadows are drawn
            // over earlier ones.
            shadowLayerSet.layers.forEachIndexed { index, shadowLayer ->
                drawIntoCanvas { canvas ->
                    val paint = Paint().apply {
                        asFrameworkPaint().apply {
                            // A transparent fill leaves only the shadow visible, so the rect
                            // itself adds no color.
                            color = android.graphics.Color.TRANSPARENT
                            // Blur and offsets are Dp values converted with the draw scope's
                            // density, so the shadow scales with screen density.
                            setShadowLayer(
                                /* radius = */ shadowLayer.blurRadius.toPx(),
                                /* dx = */ shadowLayer.x.toPx(),
                                /* dy = */ shadowLayer.y.toPx(),
                                /* shadowColor = */ colors[index].value.toArgb(),
                            )
                        }
                    }
                    // The rect spans the whole draw area from the origin, and the shadow spreads
                    // beyond it by the blur radius and offset.
                    canvas.drawRect(Rect(0f, 0f, size.width, size.height), paint)
                }
            }
        },
    )
}

@Composable
fun Modifier.borderFromConfig(
    config: BorderConfig,
): Modifier {
    val BUBorderRadius = Theme.borderRadius.default
    val BUBorderWidth = Theme.borderWidth.borderWidth10
    val BUBorderColor = Theme.colorTokens.border.default
    // A missing radius or width config is built from the theme default. Null corners or sides
    // inside a given config still fall back separately below.
    val borderRadius = config.borderRadius ?: BorderRadiusConfig(BUBorderRadius)
    val borderWidth = config.borderWidth ?: BorderWidthConfig(BUBorderWidth)
    val borderColor = config.borderColor ?: BUBorderColor

    val topLeftRadius: Dp = borderRadius.topLeft?.dp ?: BUBorderRadius.dp
    val topRightRadius: Dp = borderRadius.topRight?.dp ?: BUBorderRadius.dp
    val bottomRightRadius: Dp = borderRadius.bottomRight?.dp ?: BUBorderRadius.dp
    val bottomLeftRadius: Dp = borderRadius.bottomLeft?.dp ?: BUBorderRadius.dp

    val topWidth: Dp = borderWidth.top?.dp ?: BUBorderWidth.dp
    val bottomWidth: Dp = borderWidth.bottom?.dp ?: BUBorderWidth.dp
    val leftWidth: Dp = borderWidth.left?.dp ?: BUBorderWidth.dp
    val rightWidth: Dp = borderWidth.right?.dp ?: BUBorderWidth.dp

    return this.then(
        Modifier.drawWithContent {
            // Content is drawn first, so the border is painted on top of it.
            drawContent()
            drawBorder(topWidth, bottomWidth, leftWidth, rightWidth, borderColor.color, topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius)
        },
    )
}

/**
 * Draws a border as the even-odd fill between the outer rounded rect and an inset inner one.
 */
private fun ContentDrawScope.drawBorder(
    topWidth: Dp,
    bottomWidth: Dp,
    leftWidth: Dp,
    rightWidth: Dp,
    borderColor: Color,
    topLeftRadius: Dp,
    topRightRadius: Dp,
    bottomRightRadius: Dp,
    bottomLeftRadius: Dp,
) {
    val topWidthPx = topWidth.toPx()
    val bottomWidthPx = bottomWidth.toPx()
    val leftWidthPx = leftWidth.toPx()
    val rightWidthPx = rightWidth.toPx()

    val outerShape = RoundRect(
        left = 0f,
        top = 0f,
        right = size.width,
        bottom = size.height,
        topLeftCornerRadius = CornerRadius(topLeftRadius.toPx()),
        topRightCornerRadius = CornerRadius(topRightRadius.toPx()),
        bottomLeftCornerRadius = CornerRadius(bottomLeftRadius.toPx()),
        bottomRightCornerRadius = CornerRadius(bottomRightRadius.toPx()),
    )

    // The inner rect is inset by each side's width. Each inner corner radius is the outer one
    // minus the mean of its two adjacent widths, floored at zero. Example: an outer radius of 16px
    // with left 2px and top 4px gives 16 - 3 = 13px. An outer radius of 2px with both widths at
    // 4px gives 0, a square inner corner.
    val innerShape = RoundRect(
        left = leftWidthPx,
        top = topWidthPx,
        right = size.width - rightWidthPx,
        bottom = size.height - bottomWidthPx,
        topLeftCornerRadius = CornerRadius(
            max(
                0f,
                topLeftRadius.toPx() - (leftWidthPx + topWidthPx) / 2,
            ),
        ),
        topRightCornerRadius = CornerRadius(
            max(
                0f,
                topRightRadius.toPx() - (rightWidthPx + topWidthPx) / 2,
            ),
        ),
        bottomLeftCornerRadius = CornerRadius(
            max(
                0f,
                bottomLeftRadius.toPx() - (leftWidthPx + bottomWidthPx) / 2,
            ),
        ),
        bottomRightCornerRadius = CornerRadius(
            max(
                0f,
                bottomRightRadius.toPx() - (rightWidthPx + bottomWidthPx) / 2,
            ),
        ),
    )
    val combinedPath = Path().apply {
        addRoundRect(outerShape)
        addRoundRect(innerShape)
        // With even-odd filling, points inside both shapes stay unfilled, so only the band between
        // them is painted. Zero widths on every side make the shapes equal and draw nothing.
        fillType = PathFillType.EvenOdd
    }

    drawPath(
        path = combinedPath,
        color = borderColor,
    )
}
