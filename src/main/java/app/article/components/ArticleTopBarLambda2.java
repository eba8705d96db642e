/*
 * Holds one shared composable content lambda with a RowScope receiver, which
 * ArticleTopBarSingletons wraps as topBarContent. When run it either skips its group or calls no
 * composable between its trace markers, so it adds nothing to the row.
 */
package app.article.components;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class ArticleTopBarLambda2 extends Lambda implements Function3 {
    public static final ArticleTopBarLambda2 INSTANCE = new ArticleTopBarLambda2();

    ArticleTopBarLambda2() {
        super(3);
    }

    public final void invoke(RowScope $receiver, Composer composer, int changed) {
        // With mask 81, a value of 16 marks an unchanged call; if the composer also allows
        // skipping, the group is skipped.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1786103907, changed, -1, "com.sylavel.taldatia.article.ui.components.ComposableSingletons$ArticleTopBarKt.lambda-2.<anonymous> (ArticleTopBar.kt:32)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object receiver, Object composer, Object changed) {
        // Generic entry for callers holding a Function3: it unboxes the flag integer, runs the
        // typed invoke and returns Unit.
        this.invoke((RowScope) receiver, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
