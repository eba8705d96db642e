/*
 * Holds shared composable lambdas for the swipe-up onboarding step, each wrapped once in a static
 * field with a fixed key. lambda_1 renders a "Start watching" label inside a row scope and is
 * exposed through getButtonLambda. lambda_2 calls DTTVSwipeUpScreenKt.swipeUpScreen with the fixed
 * values 80 and 40 and an index callback that ignores its argument. The label styling matches the
 * Next label in IntroSingletons.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import b3.j_2;

import f60.j0_2;

import o1.o1_2;

import q2.r0_2;

import r0.c1_2;
import r0.i3_2;

import t60.l_2;
import t60.p_2;
import t60.q_2;

import u2.b0_2;

import u60.t_2;
import u60.v_2;

import androidx.compose.foundation.layout.RowScope;

public final class SwipeUpSingletons {
    public static final SwipeUpSingletons INSTANCE = new SwipeUpSingletons();

    /**
     * This field is created at class initialization, after INSTANCE, from the single
     * SwipeUpButtonLambda instance with key -2115819542.
     */
    public static kotlin.jvm.functions.Function3 lambda_1 = c1.d_2.c(-2115819542, false, SwipeUpButtonLambda.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda_2 = c1.d_2.c(-194076672, false, SwipeUpContentLambda.INSTANCE);

    static final class SwipeUpButtonLambda extends v_2 implements q_2 {
        public static final SwipeUpButtonLambda INSTANCE = new SwipeUpButtonLambda();

        SwipeUpButtonLambda() {
            super(3);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return j0_2.a;
        }

        public final void invoke(RowScope Button, Composer composer, int changed) {
            t_2.h(Button, "$this$Button");
            // This uses the same skip rule as the intro Next label: bits 0, 4 and 6 masked to
            // exactly 16, with skipping allowed.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (n_2.H()) {
                n_2.P(-2115819542, changed, -1, "com.sylavel.taldatia.dttv.screen.onboarding.ComposableSingletons$DTTVSwipeUpScreenKt.lambda-1.<anonymous> (DTTVSwipeUpScreen.kt:125)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier buttonTextModifier = androidx.compose.foundation.layout.t_2.B(modifierCompanion, null, false, 3, null);
            c1_2 materialTheme = c1_2.a;
            int themeFlags = c1_2.b;
            // The body-medium theme style is passed to r0_2.c with b0_2.e.h() as its third
            // argument, and the rest are zero or null apart from the mask 16777211.
            TextStyle textStyle = r0_2.c(materialTheme.c(composer, themeFlags).getBodyMedium(), 0L, 0L, b0_2.e.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            // The label gets color o1_2.b.a() and j_2.h(j_2.b.a()), the same pair the Next label
            // uses.
            i3_2.b("Start watching", buttonTextModifier, o1_2.b.a(), 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 438, 0, 65016);
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    static final class SwipeUpContentLambda extends v_2 implements p_2 {
        public static final SwipeUpContentLambda INSTANCE = new SwipeUpContentLambda();

        /**
         * This index callback ignores its int, so any index passed to it is dropped.
         */
        static final class NoOpIndexAction extends v_2 implements l_2 {
            public static final NoOpIndexAction INSTANCE = new NoOpIndexAction();

            NoOpIndexAction() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke(((Number) obj).intValue());
                return j0_2.a;
            }

            public final void invoke(int index) {
            }
        }

        SwipeUpContentLambda() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return j0_2.a;
        }

        public final void invoke(Composer composer, int changed) {
            // A masked value of 2 with skipping allowed leaves the body as it is. Any other value
            // runs the call below.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (n_2.H()) {
                n_2.P(-194076672, changed, -1, "com.sylavel.taldatia.dttv.screen.onboarding.ComposableSingletons$DTTVSwipeUpScreenKt.lambda-2.<anonymous> (DTTVSwipeUpScreen.kt:140)");
            }
            // 438 is 6 + 48 + 384, one filled three-bit group for each of the three leading
            // arguments. This follows the pattern of 3510 for IntroScreen, minus a fourth group.
            DTTVSwipeUpScreenKt.swipeUpScreen(d3.h_2.i(80), d3.h_2.i(40), NoOpIndexAction.INSTANCE, composer, 438);
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    /**
     * Returns lambda_1, the "Start watching" label, for a button scope to render.
     */
    public final kotlin.jvm.functions.Function3 getButtonLambda() {
        return lambda_1;
    }
}
