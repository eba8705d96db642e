package com.sylavel.enterprise.core.ui.theme.sunTheme.primitive.font.lineHeight

import androidx.compose.ui.unit.sp
import com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight.LineHeight

/**
 * The Sun's line heights, matched to its larger headline sizes.
 */
fun sunThemeLineHeight(): LineHeight = LineHeight(
    lineHeight110Value = 76.sp,
    lineHeight100Value = 60.sp,
    lineHeight90Value = 48.sp,
    lineHeight80Value = 40.sp,
    lineHeight70Value = 34.sp,
)
