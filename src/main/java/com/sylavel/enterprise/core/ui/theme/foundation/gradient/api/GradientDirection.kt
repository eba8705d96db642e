/*
 * Turns a gradient's colour list into a Compose Brush for a direction chosen from a closed set of
 * objects. Each reversed direction reuses its forward brush with the colour list reversed.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.gradient.api

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Which way a gradient's colours run; the first colour is where the direction starts.
 */
sealed class GradientDirection {
    /**
     * Composable and internal, so brushes are made only within this module, and only while
     * composing.
     */
    @Composable
    internal abstract fun createBrush(colors: List<Color>): Brush

    sealed class Radial : GradientDirection() {
        /**
         * radialGradient puts the first colour at the centre.
         */
        data object CenterToEdge : Radial() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = Brush.radialGradient(colors)
        }

        /**
         * The list is reversed, so [a, b] becomes [b, a]: b sits at the centre and the first
         * colour, a, at the edge.
         */
        data object EdgeToCenter : Radial() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = Brush.radialGradient(colors.reversed())
        }
    }

    sealed class Diagonal : GradientDirection() {
        data object TopStartToBottomEnd : Diagonal() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = createDiagonalBrush(colors)
        }

        /**
         * Same brush as TopStartToBottomEnd with the colours reversed, so the first colour lands
         * at the bottom end.
         */
        data object BottomEndToTopStart : Diagonal() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = createDiagonalBrush(colors.reversed())
        }
    }

    /**
     * StartToEnd is the only horizontal direction, so a gradient running end to start needs its
     * colour list reversed by the caller.
     */
    sealed class Horizontal : GradientDirection() {
        data object StartToEnd : Horizontal() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
        }
    }

    /**
     * TopToBottom is the only vertical direction.
     */
    sealed class Vertical : GradientDirection() {
        data object TopToBottom : Vertical() {
            @Composable
            override fun createBrush(colors: List<Color>): Brush = Brush.verticalGradient(colors)
        }
    }
}
