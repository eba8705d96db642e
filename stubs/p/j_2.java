package p;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;

/** Minified name of Compose's AnimationSpecKt; hands on to it. */
public final class j_2 {
    private j_2() {
    }

    /** tween(durationMillis, delayMillis, easing) with its defaults mask (1, 2, 4). */
    public static TweenSpec l(int durationMillis, int delayMillis, Easing easing, int mask, Object marker) {
        return AnimationSpecKt.tween((mask & 1) != 0 ? 300 : durationMillis, (mask & 2) != 0 ? 0 : delayMillis,
                (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }
}
