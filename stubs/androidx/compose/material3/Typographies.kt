@file:JvmName("Typographies")

package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

/**
 * Hand-on for Java callers of Material 3 Typography's constructor with defaults, which Java can't
 * call: each style given in Typography's order, a null one taking Typography's default.
 */
fun typography(
    displayLarge: TextStyle?, displayMedium: TextStyle?, displaySmall: TextStyle?,
    headlineLarge: TextStyle?, headlineMedium: TextStyle?, headlineSmall: TextStyle?,
    titleLarge: TextStyle?, titleMedium: TextStyle?, titleSmall: TextStyle?,
    bodyLarge: TextStyle?, bodyMedium: TextStyle?, bodySmall: TextStyle?,
    labelLarge: TextStyle?, labelMedium: TextStyle?, labelSmall: TextStyle?,
): Typography {
    val d = Typography()
    return Typography(
        displayLarge ?: d.displayLarge, displayMedium ?: d.displayMedium, displaySmall ?: d.displaySmall,
        headlineLarge ?: d.headlineLarge, headlineMedium ?: d.headlineMedium, headlineSmall ?: d.headlineSmall,
        titleLarge ?: d.titleLarge, titleMedium ?: d.titleMedium, titleSmall ?: d.titleSmall,
        bodyLarge ?: d.bodyLarge, bodyMedium ?: d.bodyMedium, bodySmall ?: d.bodySmall,
        labelLarge ?: d.labelLarge, labelMedium ?: d.labelMedium, labelSmall ?: d.labelSmall,
    )
}
