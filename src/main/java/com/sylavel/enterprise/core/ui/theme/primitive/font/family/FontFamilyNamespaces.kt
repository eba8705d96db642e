/*
 * Defines the font-family token names, each the root "fontFamily" joined by a dot to a suffix, for
 * example "fontFamily.primary".
 */
package com.sylavel.enterprise.core.ui.theme.primitive.font.family

public object FontFamilyNamespaces {
    public const val FONT_FAMILY_ROOT_NAMESPACE: String = "fontFamily"
    public const val FONT_FAMILY_PRIMARY: String = "$FONT_FAMILY_ROOT_NAMESPACE.primary"
    public const val FONT_FAMILY_SECONDARY: String = "$FONT_FAMILY_ROOT_NAMESPACE.secondary"
}
