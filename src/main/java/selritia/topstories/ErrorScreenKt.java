package selritia.topstories;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.x_2;

import b3.j_2;

import app.cricket.NewsText;

import com.sylavel.taldatia.topstories.R$drawable;

import e2.f0_2;

import f60.Unit;

import g2.g_2;

import h1.e_2;

import o1.p1_2;

import q.y_2;

import q2.r0_2;

import r0.c1_2;

import t60.Function0;
import t60.Function2;

import typography.StoryTextStyles;

import u60.Intrinsics;

import w.a1_2;
import w.c_2;
import w.h_2;

public abstract class ErrorScreenKt {
    /**
     * Column filling the available space, where a tap anywhere runs onRetry. Title and message
     * appear only when non-null, followed by a 12 dp spacer, the retry icon and a "Retry" label.
     * Bit 4 of defaults drops onRetry, so taps do nothing.
     */
    public static final void ErrorScreen(final String title, final String message, Function0 onRetry, k_2 composer, final int changed, final int defaults) {
        // Change flags for each parameter, as tracked by the composer
        int dirty = changed;
        k_2 restartComposer = composer.k(1197469871);
        // Each parameter has a three-bit group in dirty: title uses mask 14, message 112 and retry
        // 896. In each group, 4, 32 or 256 means changed, 2, 16 or 128 means unchanged, and 6, 48
        // or 384 marks a defaulted parameter.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.W(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.W(message) ? 32 : 16;
        }
        int retryDefaulted = defaults & 4;
        Function0 retry;
        if (retryDefaulted != 0) {
            dirty |= 384;
            retry = onRetry;
        } else if ((changed & 896) == 0) {
            retry = onRetry;
            dirty |= restartComposer.G(onRetry) ? 256 : 128;
        } else {
            retry = onRetry;
        }
        // The body is skipped only when bit 0 is clear, every group masks to its "unchanged" value
        // and the composer allows skipping. The target is 2 + 16 + 128 = 146. Mask 731 leaves out
        // 4, 32 and 256, so a defaulted group (6 masks to 2) also counts as unchanged.
        if ((dirty & 731) == 146 && restartComposer.l()) {
            restartComposer.N();
        } else {
            if (retryDefaulted != 0) {
                retry = null;
            }
            if (n_2.H()) {
                n_2.P(1197469871, dirty, -1, "com.sylavel.taldatia.topstories.ui.home.ErrorScreen (ErrorScreen.kt:28)");
            }
            e_2.b_2 horizontalAlignment = e_2.a.g();
            c_2.f_2 verticalArrangement = c_2.a.b();
            androidx.compose.ui.e_2.a_2 modifierCompanion = androidx.compose.ui.e_2.a_5;
            androidx.compose.ui.e_2 fillModifier = t_2.f(modifierCompanion, 0.0f, 1, null);
            restartComposer.X(2059735006);
            // Set only when retry's group reads exactly 256, meaning it was compared as changed.
            int retryChanged = (dirty & 896) != 256 ? 0 : 1;
            // Click handler is remembered and only rebuilt when the retry action changes
            Object clickHandler = restartComposer.E();
            // The handler is built on first composition, when the stored slot holds the empty
            // marker, or when onRetry changed. Otherwise the stored handler keeps calling the
            // onRetry it captured.
            if (retryChanged != 0 || clickHandler == k_2.a.a()) {
                final Function0 retryAction = retry;
                clickHandler = new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.a;
                    }

                    public final void invoke_2() {
                        Function0 action = retryAction;
                        // A null retry, which happens when it was defaulted, makes the tap a
                        // no-op.
                        if (action != null) {
                            action.invoke();
                        }
                    }
                };
                restartComposer.w(clickHandler);
            }
            Function0 onClick = (Function0) clickHandler;
            restartComposer.R();
            androidx.compose.ui.e_2 clickableModifier = d_2.f(fillModifier, false, null, null, onClick, 7, null);
            f0_2 measurePolicy = h_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            x_2 localMap = restartComposer.u();
            androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(restartComposer, clickableModifier);
            g_2.a_2 nodeCompanion = g_2.i3;
            Function0 constructor = nodeCompanion.a();
            if (!(restartComposer.m() instanceof androidx.compose.runtime.d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            // The node is created or reused first, and only then are the measure policy, locals,
            // key hash and modifier written into it.
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(constructor);
            } else {
                restartComposer.v();
            }
            k_2 updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.e());
            e4_2.c(updater, localMap, nodeCompanion.g());
            Function2 setCompositeKeyHash = nodeCompanion.b();
            // The key hash is written only for a newly created node or when it differs from the
            // stored value.
            if (updater.i() || !Intrinsics.c(updater.E(), compositeKeyHash)) {
                updater.w(compositeKeyHash);
                updater.t(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materialized, nodeCompanion.f());
            w.k_2 columnScope = w.k_2.a;
            restartComposer.X(515650608);
            // Title and message each sit in their own keyed group, so a null value emits nothing
            // inside that group.
            if (title != null) {
                r0_2 titleStyle = r0_2.c(StoryTextStyles.baseStyle(), c1_2.a.a(restartComposer, c1_2.b).K(), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                NewsText.Text(title, null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle,
                        restartComposer, 0, 0, 65022);
            }
            restartComposer.R();
            restartComposer.X(515655984);
            if (message != null) {
                r0_2 messageStyle = r0_2.c(StoryTextStyles.baseStyle(), c1_2.a.a(restartComposer, c1_2.b).K(), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                NewsText.Text(message, null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, messageStyle,
                        restartComposer, 0, 0, 65022);
            }
            restartComposer.R();
            a1_2.a(t_2.i(modifierCompanion, d3.h_2.i(12)), restartComposer, 6);
            t1.d_2 retryIcon = l2.d_2.c(R$drawable.ic_retry, restartComposer, 0);
            p1_2.a_2 colorFilters = p1_2.b;
            c1_2 theme = c1_2.a;
            int themeKey = c1_2.b;
            y_2.a(retryIcon, "Retry", null, null, null, 0.0f, p1_2.a_2.b(colorFilters, theme.a(restartComposer, themeKey).K(), 0, 2, null), restartComposer, 56, 60);
            NewsText.Text("Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    r0_2.c(StoryTextStyles.baseStyle(), theme.a(restartComposer, themeKey).K(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, 6, 0, 65534);
            restartComposer.y();
            if (n_2.H()) {
                n_2.O();
            }
        }
        // Registers a lambda that reruns ErrorScreen with the same arguments and defaults. It
        // passes changed with bit 0 set, and bit 0 must be clear for the skip above.
        u2_2 scope = restartComposer.n();
        if (scope != null) {
            final Function0 retryForRestart = retry;
            scope.a(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((k_2) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void invoke(k_2 nextComposer, int force) {
                    ErrorScreenKt.ErrorScreen(title, message, retryForRestart, nextComposer, i2_2.a(changed | 1), defaults);
                }
            });
        }
    }
}
