package com.sylavel.enterprise.core.ui.theme.primitive.font.lineHeight

/**
 * Default LineHeight instance using the default value of every token.
 */
private val DefaultLineHeight: LineHeight = LineHeight()

/**
 * Returns the default LineHeight instance.
 *
 * @return The default LineHeight containing all line-height token values.
 */
public val defaultLineHeight: LineHeight
    get() = DefaultLineHeight
