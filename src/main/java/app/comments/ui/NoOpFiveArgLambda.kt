/*
 * Callback taking three strings, an Int and a string, and ignoring all of them.
 */
package app.comments.ui

import kotlin.jvm.functions.Function5

internal object NoOpFiveArgLambda : Function5<String, String, String, Int, String, Unit> {
    override fun invoke(p1: String, p2: String, p3: String, p4: Int, p5: String) {}
}
