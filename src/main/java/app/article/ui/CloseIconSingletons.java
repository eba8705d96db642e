/*
 * Keeps one composable wrapper around CloseIconContent.INSTANCE, built at class load under the
 * content's trace key -314944597, and hands that same instance to every caller.
 */
package app.article.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class CloseIconSingletons {
    public static final CloseIconSingletons INSTANCE = new CloseIconSingletons();
    public static Function2 closeIconLambda = ComposableLambdaKt.composableLambdaInstance(-314944597, false, CloseIconContent.INSTANCE);

    public final Function2 getCloseIconLambda() {
        return closeIconLambda;
    }
}
