package app.article.components;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.content.ContextCompat;

import f60.Unit;

import app.article.model.BodyPromo;

import t60.Function0;
import t60.Function2;

import u60.Intrinsics;
import u60.Lambda;

/**
 * Promo image that opens the promo's target URL when tapped.
 */
public abstract class BodyPromoBlockKt {

    public static final void BodyPromoBlock(final BodyPromo promoModel, Modifier modifier, Composer composer,
            final int changed, final int defaults) {
        Intrinsics.h(promoModel, "promoModel");
        Composer restartComposer = composer.k(-1345978268);
        Modifier resolvedModifier;
        // Bit 2 of defaults marks an omitted modifier, which then becomes the plain Modifier.
        if ((defaults & 2) != 0) {
            resolvedModifier = Modifier.a_5;
        } else {
            resolvedModifier = modifier;
        }
        if (ComposerKt.H()) {
            ComposerKt.P(-1345978268, changed, -1,
                    "com.example.app.article.ui.components.BodyPromoBlock (BodyPromoBlock.kt:17)");
        }
        final Context context = (Context) restartComposer.p(AndroidCompositionLocals_androidKt.g());
        final class PromoClick extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke2();
                return Unit.a;
            }

            /**
             * A new VIEW intent is built on each tap from getTargetUrl(), so the current URL is
             * the one opened. It is launched with the composition's Context.
             */
            public final void invoke2() {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(promoModel.getTargetUrl()));
                ContextCompat.o(context, intent, null);
            }

            PromoClick() {
                super(0);
            }
        }
        PromoClick promoClick = new PromoClick();
        // Only the promo image link is loaded, and the image itself is the click target.
        String link = promoModel.getPromoImage().getLink();
        Modifier clickableModifier = ClickableKt.f(SizeKt.h(resolvedModifier, 0.0F, 1, null), false, null, null,
                promoClick, 7, null);
        final Modifier modifierForUpdate = resolvedModifier;
        l8.t_2.c(link, null, clickableModifier, null, null, null, null, 0.0F, null, 0, false, null, restartComposer, 48,
                0, 4088);
        if (ComposerKt.H()) {
            ComposerKt.O();
        }
        // On recomposition, the block is called again with the resolved modifier and the original
        // flags.
        ScopeUpdateScope updateScope = restartComposer.n();
        if (updateScope != null) {
            final class BodyPromoBlockUpdate extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.a;
                }

                public final void invoke(Composer nextComposer, int ignored) {
                    BodyPromoBlockKt.BodyPromoBlock(promoModel, modifierForUpdate, nextComposer,
                            RecomposeScopeImplKt.a(changed | 1), defaults);
                }

                BodyPromoBlockUpdate() {
                    super(2);
                }
            }
            updateScope.a(new BodyPromoBlockUpdate());
        }
    }
}
