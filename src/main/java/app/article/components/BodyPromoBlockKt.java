/*
 * Shows a promotional image that opens a link in another activity when tapped. BodyPromoBlock
 * loads the image from the promo image's link, but the tap launches a VIEW intent for the promo's
 * own URL, so the two addresses can differ.
 */
package app.article.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

import app.article.model.BodyPromo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class BodyPromoBlockKt {

    /**
     * promoModel is required and checked at entry; bit 2 of defaults replaces an omitted modifier
     * with the plain Modifier.Companion.
     */
    public static final void BodyPromoBlock(final BodyPromo promoModel, Modifier modifier, Composer composer,
            final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(promoModel, "promoModel");
        Composer restartComposer = composer.startRestartGroup(-1345978268);
        Modifier resolvedModifier;
        if ((defaults & 2) != 0) {
            resolvedModifier = Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1345978268, changed, -1,
                    "com.example.app.article.ui.components.BodyPromoBlock (BodyPromoBlock.kt:17)");
        }
        // The Context from the composition is captured by the click lambda and used to start the
        // activity.
        final Context context = (Context) restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final class PromoClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            /**
             * The URL is read at tap time, not at composition, so the tap opens whatever the model
             * holds when it is pressed.
             */
            public final void invoke2() {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(promoModel.getUrl()));
                ContextCompat.startActivity(context, intent, null);
            }

            PromoClick() {
                super(0);
            }
        }
        PromoClick promoClick = new PromoClick();
        String link = promoModel.getPromoImage().getLink();
        // The click handler is attached to the modifier before it is passed to the image call, so
        // the whole image area responds to taps.
        Modifier clickableModifier = d_2.f(t_2.h(resolvedModifier, 0.0F, 1, null), false, null, null,
                promoClick, 7, null);
        final Modifier modifierForUpdate = resolvedModifier;
        l8.t_2.c(link, null, clickableModifier, null, null, null, null, 0.0F, null, 0, false, null, restartComposer, 48,
                0, 4088);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // The restart lambda reuses the resolved modifier and passes changed with bit 1 set when
        // it reruns.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final class BodyPromoBlockUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    BodyPromoBlockKt.BodyPromoBlock(promoModel, modifierForUpdate, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                BodyPromoBlockUpdate() {
                    super(2);
                }
            }
            updateScope.updateScope(new BodyPromoBlockUpdate());
        }
    }
}
