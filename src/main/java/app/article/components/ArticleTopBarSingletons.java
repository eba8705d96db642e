/*
 * Exposes the two top-bar content lambdas as composable lambdas. Each is wrapped once in the
 * static initializer, using the same key its lambda passes to traceEventStart, so every caller
 * gets the same instances through the getters.
 */
package app.article.components;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ArticleTopBarSingletons {
    public static final ArticleTopBarSingletons INSTANCE = new ArticleTopBarSingletons();
    public static Function2 titleContent;
    public static Function3 topBarContent;

    static {
        // The false argument creates both wrappers untracked.
        titleContent = ComposableLambdaKt.composableLambdaInstance(57774958, false, ArticleTopBarLambda1.INSTANCE);
        topBarContent = ComposableLambdaKt.composableLambdaInstance(1786103907, false, ArticleTopBarLambda2.INSTANCE);
    }

    public final Function2 getTitleContent() {
        return titleContent;
    }

    public final Function3 getTopBarContent() {
        return topBarContent;
    }
}
