package com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.font.size

import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.primitive.font.size.FontSize

/**
 * The Sun's font sizes: the default scale with larger headline steps for its condensed heading face.
 */
fun sunThemeFontSize(): FontSize = FontSize(
    size110 = 72.sp,
    size100 = 56.sp,
    size90 = 44.sp,
    size80 = 36.sp,
    size70 = 30.sp,
)
