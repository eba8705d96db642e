/*
 * Holds two shared composable lambdas for the intro screen. Each is created once in a static field
 * from a singleton lambda instance and a fixed key. lambda_1 renders the Next label inside a row
 * scope and reaches IntroScreenKt through getButtonLambda. lambda_2 calls IntroScreen with fixed
 * values and a click action that does nothing.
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

import t60.p_2;
import t60.q_2;

import u2.b0_2;

import u60.t_2;
import u60.v_2;

import androidx.compose.foundation.layout.RowScope;

public final class IntroSingletons {
    public static final IntroSingletons INSTANCE = new IntroSingletons();

    /**
     * The same key, -559243511, is the one the lambda body passes to n_2.P.
     */
    public static kotlin.jvm.functions.Function3 lambda_1 = c1.d_2.c(-559243511, false, IntroNextButtonLambda.INSTANCE);

    public static kotlin.jvm.functions.Function2 lambda_2 = c1.d_2.c(-1872146158, false, IntroContentLambda.INSTANCE);

    static final class IntroContentLambda extends v_2 implements p_2 {
        public static final IntroContentLambda INSTANCE = new IntroContentLambda();

        /**
         * This click action does nothing, so pressing Next in this fixed rendering has no effect.
         */
        static final class NoOpClickAction extends v_2 implements t60.a_2 {
            public static final NoOpClickAction INSTANCE = new NoOpClickAction();

            NoOpClickAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                run();
                return j0_2.a;
            }

            public final void run() {
            }
        }

        IntroContentLambda() {
            super(2);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            invoke((Composer) obj, ((Number) obj2).intValue());
            return j0_2.a;
        }

        public final void invoke(Composer composer, int changed) {
            // A masked value of 2 means no change is reported and bit 0 is clear. With skipping
            // allowed, the body is left as it is.
            if ((changed & 11) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (n_2.H()) {
                n_2.P(-1872146158, changed, -1, "com.sylavel.taldatia.dttv.screen.onboarding.ComposableSingletons$DTTVIntroScreenKt.lambda-2.<anonymous> (DTTVIntroScreen.kt:100)");
            }
            // 3510 fills every group of IntroScreen's flags with 6, 48, 384 and 3072, so
            // IntroScreen asks the composer nothing. Under its skip mask these give 2+16+128+1024
            // = 1170, so it skips whenever skipping is allowed. The 3072 group never equals 2048,
            // so the no-op wrapper is remembered only once.
            IntroScreenKt.IntroScreen(d3.h_2.i(80), d3.h_2.i(40), d3.h_2.i(360), NoOpClickAction.INSTANCE, composer, 3510);
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    static final class IntroNextButtonLambda extends v_2 implements q_2 {
        public static final IntroNextButtonLambda INSTANCE = new IntroNextButtonLambda();

        IntroNextButtonLambda() {
            super(3);
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return j0_2.a;
        }

        public final void invoke(RowScope Button, Composer composer, int changed) {
            t_2.h(Button, "$this$Button");
            // 81 keeps bits 0, 4 and 6. Only a masked value of 16, with skipping allowed, leaves
            // the label as it is.
            if ((changed & 81) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
            if (n_2.H()) {
                n_2.P(-559243511, changed, -1, "com.sylavel.taldatia.dttv.screen.onboarding.ComposableSingletons$DTTVIntroScreenKt.lambda-1.<anonymous> (DTTVIntroScreen.kt:84)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.t_2.B(modifierCompanion, null, false, 3, null);
            c1_2 materialTheme = c1_2.a;
            int themeFlags = c1_2.b;
            // The label style is the theme's body-medium style passed to r0_2.c with b0_2.e.h() as
            // the third argument. The remaining arguments are zero or null, with mask 16777211.
            TextStyle textStyle = r0_2.c(materialTheme.c(composer, themeFlags).getBodyMedium(), 0L, 0L, b0_2.e.h(), null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            // The label is passed with color o1_2.b.a() and the same j_2.h(j_2.b.a()) argument
            // that the intro body text uses.
            i3_2.b("Next", modifier, o1_2.b.a(), 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle, composer, 438, 0, 65016);
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    /**
     * IntroScreen reads the click target's content through this getter on INSTANCE, so every intro
     * screen shares one lambda object.
     */
    public final kotlin.jvm.functions.Function3 getButtonLambda() {
        return lambda_1;
    }
}
