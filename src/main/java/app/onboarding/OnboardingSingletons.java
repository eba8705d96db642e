/*
 * Holds two shared composable lambdas for the onboarding flow, each wrapped once in a static field
 * with a fixed key. One draws a back arrow icon and the other emits nothing. Static fields
 * initialize in source order, so both wrappers exist before INSTANCE, and callers reach them
 * through the two getters.
 */
package app.onboarding;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.e_2;

import f60.j0_2;

import o1.o1_2;

import r0.a1_2;

import t60.p_2;

import u60.v_2;

public final class OnboardingSingletons {
    public static p_2 lambda_1 = c1.d_2.c(-813592201, false, OnboardingPlaceholderLambda.INSTANCE);

    public static p_2 lambda_2 = c1.d_2.c(-111521770, false, BackArrowLambda.INSTANCE);

    public static final OnboardingSingletons INSTANCE = new OnboardingSingletons();

    static final class BackArrowLambda extends v_2 implements p_2 {
        public static final BackArrowLambda INSTANCE = new BackArrowLambda();

        BackArrowLambda() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((k_2) obj, ((Number) obj2).intValue());
            return j0_2.a;
        }

        public final void invoke(k_2 composer, int changed) {
            // The lambda returns early when the masked flags equal 2 and composer.l() is true. In
            // that case composer.N() is called instead of drawing.
            if ((changed & 11) == 2 && composer.l()) {
                composer.N();
                return;
            }
            if (n_2.H()) {
                n_2.P(-111521770, changed, -1, "com.sylavel.taldatia.dttv.screen.onboarding.ComposableSingletons$DTTVOnboardingScreenKt.lambda-2.<anonymous> (DTTVOnboardingScreen.kt:103)");
            }
            // The icon's modifier is built from 36. It is passed with the content description
            // "back arrow icon" and the color o1_2.b.j().
            e_2 modifier = t_2.q(e_2.a_5, d3.h_2.i(36));
            a1_2.b(m0.c_2.a(l0.a_2.a.a()), "back arrow icon", modifier, o1_2.b.j(), composer, 3504, 0);
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    static final class OnboardingPlaceholderLambda extends v_2 implements p_2 {
        public static final OnboardingPlaceholderLambda INSTANCE = new OnboardingPlaceholderLambda();

        OnboardingPlaceholderLambda() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((k_2) obj, ((Number) obj2).intValue());
            return j0_2.a;
        }

        /**
         * Only the skip check and the n_2 calls run here. Nothing is emitted, so whatever slot
         * receives this lambda stays empty.
         */
        public final void invoke(k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.l()) {
                composer.N();
                return;
            }
            if (n_2.H()) {
                n_2.P(-813592201, changed, -1, "com.sylavel.taldatia.dttv.screen.onboarding.ComposableSingletons$DTTVOnboardingScreenKt.lambda-1.<anonymous> (DTTVOnboardingScreen.kt:125)");
            }
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    /**
     * getBackArrowLambda returns lambda_2, not lambda_1. The field numbers do not follow getter
     * order.
     */
    public final p_2 getBackArrowLambda() {
        return lambda_2;
    }

    /**
     * Returns lambda_1, the lambda whose body emits nothing.
     */
    public final p_2 getPlaceholderLambda() {
        return lambda_1;
    }
}
