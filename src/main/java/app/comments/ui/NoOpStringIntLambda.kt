/*
 * Callback taking two strings and an Int, and ignoring all three.
 */
package app.comments.ui

import kotlin.jvm.functions.Function3

internal object NoOpStringIntLambda : Function3<String, String, Int, Unit> {
    override fun invoke(p1: String, p2: String, p3: Int) {}
}
