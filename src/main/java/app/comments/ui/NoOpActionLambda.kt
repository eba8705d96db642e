/*
 * Zero-argument callback that does nothing; the preview passes it to CommentsScreen.
 */
package app.comments.ui

internal object NoOpActionLambda : () -> Unit {
    override fun invoke() {}
}
