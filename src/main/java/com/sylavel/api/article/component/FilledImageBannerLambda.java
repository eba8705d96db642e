/*
 * Provides one shared composable lambda, used by ComposableSingletons.contentLambda, that draws
 * nothing. Apart from the paired n_2.P and n_2.O calls made when n_2.H() is true, its drawing
 * branch makes no calls.
 */
package com.sylavel.api.article.component;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import org.jetbrains.annotations.Nullable;

final class FilledImageBannerLambda extends u60.v_2 implements t60.p_2 {
    public static final FilledImageBannerLambda INSTANCE = new FilledImageBannerLambda();

    FilledImageBannerLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((k_2) composer, ((Number) changed).intValue());
        return f60.j0_2.a;
    }

    public final void invoke(@Nullable k_2 composer, int changed) {
        // As in the carousel lambdas, only changed & 11 equal to 2 with composer.l() true leads to
        // composer.N().
        if ((changed & 11) != 2 || !composer.l()) {
            if (n_2.H()) {
                n_2.P(1681131201, changed, -1, "com.sylavel.api.article.component.ComposableSingletons$RowValsaRaWithFilledImageAndCenteredContentKt.lambda-1.<anonymous> (RowValsaRaWithFilledImageAndCenteredContent.kt:33)");
            }

            if (n_2.H()) {
                n_2.O();
            }

        } else {
            composer.N();
        }
    }
}
