package com.sylavel.enterprise.core.ui.theme.foundation.icon.api

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

/**
 * An icon as the theme hands it out: the painter that draws it.
 */
@JvmInline
value class ThemeIcon(val painter: Painter) {
    companion object {
        /**
         * The boxed form, for Java callers that return an icon through a generic function type.
         */
        @JvmStatic
        fun box_impl(painter: Painter): Any = ThemeIcon(painter)
    }
}

@Stable
object ThemeIconFactory {
    /**
     * The icon drawn by a drawable resource; it resolves through the composition, so it is only
     * called while composing.
     */
    @Composable
    @JvmName("fromDrawable_Y1Vpu18")
    fun fromDrawable(@DrawableRes id: Int): ThemeIcon = ThemeIcon(painterResource(id))
}

/**
 * The filled and outline forms of one icon, each produced while composing.
 */
class BaseIconStyle(
    val filled: @Composable () -> ThemeIcon,
    val outline: @Composable () -> ThemeIcon,
)
