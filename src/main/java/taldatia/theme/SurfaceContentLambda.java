/*
 * Holds a Material3 color scheme and the caller's content. When composed, it applies MaterialTheme
 * with that scheme, Typography2's text styles, and the content wrapped as a ContentLambda.
 * TaldaTiaTheme builds it from the scheme chosen for light or dark mode and passes it to
 * ThemeKt.Theme as the body, so the caller's content sits innermost.
 */
package taldatia.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import c1.d_2;

import f60.j0_2;

import app.typography.Typography2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;

import t60.p_2;

import u60.v_2;

final class SurfaceContentLambda extends v_2 implements p_2 {
    final ColorScheme $colorScheme;
    final p_2 $content;

    public final void invoke(Composer composer, int changed) {
        // Same rule as ContentLambda: the composition is skipped only when the flags masked with
        // 11 equal 2 and the composer allows skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1614298008, changed, -1, "com.sylavel.taldatia.designtoken.theme.TaldaTiaTheme.<anonymous>.<anonymous> (TaldaTiaTheme.kt:103)");
        }
        // null leaves the second MaterialTheme argument to its default. c1.d_2.e wraps the content
        // under key -798632940, the same key ContentLambda uses for its trace event.
        MaterialThemeKt.MaterialTheme($colorScheme, null, Typography2.getTextStyles(), d_2.e(-798632940, true, new ContentLambda($content), composer, 54), composer, 3456, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    SurfaceContentLambda(ColorScheme colorScheme, p_2 content) {
        super(2);
        this.$colorScheme = colorScheme;
        this.$content = content;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return j0_2.a;
    }
}
