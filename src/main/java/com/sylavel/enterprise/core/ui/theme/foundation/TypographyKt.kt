/*
 * Provides a composition local for typography that falls back to a default built once from
 * Typography.create().
 */
@file:JvmName("TypographyKt")

package com.sylavel.enterprise.core.ui.theme.foundation

import androidx.compose.runtime.staticCompositionLocalOf

internal val defaultTypography: Typography = Typography.create()

@Suppress("CompositionLocalAllowlist")
internal val LocalTypography = staticCompositionLocalOf { defaultTypography }
