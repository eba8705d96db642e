/*
 * Supplies the composable body used as the close button's content. When the composer reports the
 * inputs unchanged it skips its group; otherwise it emits one call carrying the text "Close",
 * bracketed by trace events under key -314944597.
 */
package app.article.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class CloseIconContent extends Lambda implements Function2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    CloseIconContent() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the changed bits under mask 11 read exactly 2 and the composer allows
        // skipping; any other bit pattern re-emits the content.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-314944597, changed, -1, "com.example.taldatia.article.ui.screens.ComposableSingletons$ImageGalleryPagerScreenKt.lambda-1.<anonymous> (ImageGalleryPagerScreen.kt:57)");
        }
        r0.a1_2.b(o0.a_2.a(l0.a_2.c_2.a), "Close", null, o1.o1_2.b.j(), composer, 3120, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
