package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.functions.Function1;

/** Minified name of Compose's EnterExitTransitionKt; hands on to it. */
public final class f_2 {
    private f_2() {
    }

    /** slideInVertically(animationSpec, initialOffsetY). */
    public static EnterTransition B(FiniteAnimationSpec animationSpec, Function1 initialOffsetY) {
        return EnterExitTransitionKt.slideInVertically(animationSpec, initialOffsetY);
    }

    /** slideOutVertically(animationSpec, targetOffsetY). */
    public static ExitTransition F(FiniteAnimationSpec animationSpec, Function1 targetOffsetY) {
        return EnterExitTransitionKt.slideOutVertically(animationSpec, targetOffsetY);
    }
}
