/*
 * Keeps the comment button's label as one composable lambda, wrapped once in the static
 * initializer with the key CommentButtonLambda1 uses for its trace, and hands that same instance
 * to every caller.
 */
package app.article.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class CommentButtonSingletons {

    public static final CommentButtonSingletons INSTANCE = new CommentButtonSingletons();
    public static Function3 commentButtonContent;

    static {
        commentButtonContent = ComposableLambdaKt.composableLambdaInstance(1972048972, false, CommentButtonLambda1.INSTANCE);
    }

    public final Function3 getCommentButtonContent() {
        return commentButtonContent;
    }

}
