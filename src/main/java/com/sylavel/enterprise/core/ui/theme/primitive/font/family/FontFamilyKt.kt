package com.sylavel.enterprise.core.ui.theme.primitive.font.family

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import com.sylavel.enterprise.core.ui.theme.R
import com.sylavel.enterprise.core.ui.theme.primitive.font.weight.FontWeight

/**
 * The Inter font family.
 *
 * This font family includes a regular and a bold font.
 */
public val InterFontFamily: ComposeFontFamily = ComposeFontFamily(
    Font(
        resId = R.font.inter_variable_font_regular,
        weight = FontWeight.fontWeight40
    ),
    Font(
        resId = R.font.inter_variable_font_bold,
        weight = FontWeight.fontWeight70
    )
)

/**
 * Default font family tokens.
 *
 * Uses the Inter font family for the primary and secondary tokens.
 */
public val DefaultFontFamily: FontFamily = FontFamily()
