/*
 * Holds one shared composable content lambda with no arguments besides the composer, which
 * ArticleTopBarSingletons wraps as titleContent. When run it either skips its group or calls no
 * composable between its trace markers, so it places no UI.
 */
package app.article.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ArticleTopBarLambda1 extends Lambda implements Function2 {
    public static final ArticleTopBarLambda1 INSTANCE = new ArticleTopBarLambda1();

    ArticleTopBarLambda1() {
        super(2);
    }

    public final void invoke(Composer composer, int changed) {
        // A masked value of 2 means the flags report nothing changed and no forced run. Only then,
        // and if the composer allows skipping, does control jump to the group end.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(57774958, changed, -1, "com.sylavel.taldatia.article.ui.components.ComposableSingletons$ArticleTopBarKt.lambda-1.<anonymous> (ArticleTopBar.kt:23)");
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        this.invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
