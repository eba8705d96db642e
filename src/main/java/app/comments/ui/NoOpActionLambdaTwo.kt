/*
 * A second zero-argument no-op that fills another CommentsScreen callback slot.
 */
package app.comments.ui

internal object NoOpActionLambdaTwo : () -> Unit {
    override fun invoke() {}
}
