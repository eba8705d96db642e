/*
 * Static composition local for BorderWidth, giving a freshly built BorderWidth() where no provider
 * exists.
 */
package com.sylavel.enterprise.core.ui.theme.foundation.border.width

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalBorderWidth: ProvidableCompositionLocal<BorderWidth> = staticCompositionLocalOf { BorderWidth() }
