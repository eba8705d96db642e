/*
 * Wraps the caller's composable content so that it can be handed to MaterialTheme as its body.
 * When composed, it skips if Compose reports nothing changed; otherwise it calls the content with
 * change flags 0. SurfaceContentLambda creates one on each of its compositions.
 */
package taldatia.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import f60.j0_2;

import t60.p_2;

import u60.v_2;

final class ContentLambda extends v_2 implements p_2 {
    final p_2 $content;

    public final void invoke(Composer composer, int changed) {
        // Skips only when the flags masked with 11 equal exactly 2 and the composer allows
        // skipping: changed 6 gives 6 & 11 = 2 and skips, while changed 3 gives 3 and runs.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-798632940, changed, -1, "com.sylavel.taldatia.designtoken.theme.TaldaTiaTheme.<anonymous>.<anonymous>.<anonymous> (TaldaTiaTheme.kt:107)");
        }
        this.$content.invoke(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    ContentLambda(p_2 content) {
        super(2);
        this.$content = content;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return j0_2.a;
    }
}
