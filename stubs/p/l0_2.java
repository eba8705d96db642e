package p;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

/** Minified name of Compose's EasingKt; hands on to it. */
public final class l0_2 {
    private l0_2() {
    }

    /** FastOutSlowInEasing. */
    public static Easing f() {
        return EasingKt.getFastOutSlowInEasing();
    }
}
