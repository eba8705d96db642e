/*
 * A separate do-nothing two-string callback, used as the default for onStringsAlt.
 */
package app.article.ui

internal val NoOpStringPairListenerAlt: (String, String) -> Unit = { _, _ -> }
