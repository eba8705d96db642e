/*
 * Keeps one composable lambda, built when the class is initialized and returned by getLambda1,
 * that shows a BannerAd given a value obtained from the banner_ad_unit_id string resource id.
 */
package ui.home.builders;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;

import carousel.BannerAdKt;

import com.sylavel.taldatia.topstories.R;

import d3.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GenericBuilderSingletons {
    public static final GenericBuilderSingletons INSTANCE = new GenericBuilderSingletons();

    public static Function2 lambda1 = c1.d_2.c(2097292080, false, new Function2<Composer, Integer, Unit>() {
        public final void invoke(Composer composer, int changed) {
            // Mask 11 covers bit 0 and the low and high bits of the single slot; 2 means not
            // forced and unchanged, so a skipping composer jumps past the ad.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (n_2.H()) {
                n_2.P(2097292080, changed, -1, "com.example.app.topstories.ui.home.builders.ComposableSingletons$GenericBuildersKt.lambda-1.<anonymous> (GenericBuilders.kt:156)");
            }
            BannerAdKt.BannerAd(q_2.m(androidx.compose.ui.Modifier.Companion, 0.0F, 0.0F, 0.0F, h_2.i(32), 7, null), null, l2.h_2.a(R.string.banner_ad_unit_id, composer, 0), null, 0L, 0L, false, null, false, composer, 6, 506);
            if (n_2.H()) {
                n_2.O();
            }
        }

        @Override
        public Unit invoke(Composer composer, Integer changed) {
            invoke(composer, changed.intValue());
            return Unit.INSTANCE;
        }
    });

    public final Function2 getLambda1() {
        return lambda1;
    }
}
