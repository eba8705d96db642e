package com.sylavel.enterprise.core.ui.theme.primitive.size

/**
 * Sizing with every default value and no custom tokens.
 */
val defaultSizing: Sizing = Sizing()
