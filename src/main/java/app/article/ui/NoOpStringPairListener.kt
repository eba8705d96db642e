/*
 * Accepts two strings and ignores both, serving as the default onStrings callback.
 */
package app.article.ui

internal val NoOpStringPairListener: (String, String) -> Unit = { _, _ -> }
