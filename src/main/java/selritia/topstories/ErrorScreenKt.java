/*
 * Draws an error state as a clickable column with an optional title and message, a retry icon and
 * a "Retry" label; a tap runs the retry action when one was given. Change flags for each parameter
 * are collected first so the composer can skip the whole body when nothing changed. The click
 * handler lives in the composer's remembered slot and is rebuilt only when the retry action
 * changes. At the end a restart lambda is registered that calls ErrorScreen again with the same
 * title, message, resolved retry action and defaults.
 */
package selritia.topstories;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import b3.j_2;

import app.cricket.NewsText;

import com.sylavel.taldatia.topstories.R;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import h1.e_2;

import o1.p1_2;

import q.y_2;

import q2.r0_2;

import r0.c1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import typography.StoryTextStyles;

import u60.Intrinsics;

import w.a1_2;
import w.c_2;
import w.h_2;

public abstract class ErrorScreenKt {
    public static final void ErrorScreen(final String title, final String message, Function0 onRetry, Composer composer, final int changed, final int defaults) {
        // Change flags for each parameter, as tracked by the composer
        int dirty = changed;
        Composer restartComposer = composer.startRestartGroup(1197469871);
        // The 1 bit of defaults marks title as omitted; its slot is set to 6 without asking the
        // composer.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (restartComposer.changed(title) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(message) ? 32 : 16;
        }
        // The 4 bit of defaults marks the retry action as omitted; retry still holds onRetry here
        // and becomes null only once the body runs.
        int retryDefaulted = defaults & 4;
        Function0 retry;
        if (retryDefaulted != 0) {
            dirty |= 384;
            retry = onRetry;
        } else if ((changed & 896) == 0) {
            retry = onRetry;
            // changedInstance compares the function by identity, so a new lambda on each call
            // counts as changed.
            dirty |= restartComposer.changedInstance(onRetry) ? 256 : 128;
        } else {
            retry = onRetry;
        }
        // Skips when every slot reads unchanged or defaulted: 2|16|128 = 146 and 146 & 731 = 146,
        // and with all slots at 6, 6|48|384 = 438 and 438 & 731 = 146 too. A changed title gives
        // 4|16|128 = 148, and 148 & 731 = 144, so the body runs.
        if ((dirty & 731) == 146 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (retryDefaulted != 0) {
                // A defaulted retry action becomes null, so the handler built below does nothing
                // on tap.
                retry = null;
            }
            if (n_2.H()) {
                n_2.P(1197469871, dirty, -1, "com.sylavel.taldatia.topstories.ui.home.ErrorScreen (ErrorScreen.kt:28)");
            }
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = e_2.a.g();
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = c_2.a.b();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = t_2.f(modifierCompanion, 0.0f, 1, null);
            restartComposer.startReplaceGroup(2059735006);
            // 1 only when the retry slot is exactly 256 (changed); 128, 384 or any other value
            // keeps the stored handler.
            int retryChanged = (dirty & 896) != 256 ? 0 : 1;
            // Click handler is remembered and only rebuilt when the retry action changes
            Object clickHandler = restartComposer.rememberedValue();
            // Rebuilt when the retry action changed or nothing has been stored yet (the empty
            // marker); the new handler is written back to the same slot.
            if (retryChanged != 0 || clickHandler == Composer.Companion.getEmpty()) {
                final Function0 retryAction = retry;
                clickHandler = new Function0() {
                    @Override
                    public Object invoke() {
                        invoke_2();
                        return Unit.INSTANCE;
                    }

                    public final void invoke_2() {
                        Function0 action = retryAction;
                        // A null action makes the tap a no-op rather than a failure.
                        if (action != null) {
                            action.invoke();
                        }
                    }
                };
                restartComposer.updateRememberedValue(clickHandler);
            }
            Function0 onClick = (Function0) clickHandler;
            restartComposer.endReplaceGroup();
            androidx.compose.ui.Modifier clickableModifier = d_2.f(fillModifier, false, null, null, onClick, 7, null);
            MeasurePolicy measurePolicy = h_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.c_2.e(restartComposer, clickableModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor = nodeCompanion.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only updated.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered value,
            // avoiding a redundant node update.
            if (updater.getInserting() || !Intrinsics.c(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materialized, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            restartComposer.startReplaceGroup(515650608);
            // The group is opened whether or not title is null, so the group structure stays the
            // same when the title appears or disappears.
            if (title != null) {
                androidx.compose.ui.text.TextStyle titleStyle = r0_2.c(StoryTextStyles.baseStyle(), colorscheme.ColorSchemeColors.onSurface(c1_2.a.a(restartComposer, c1_2.b)), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                NewsText.Text(title, null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, titleStyle,
                        restartComposer, 0, 0, 65022);
            }
            restartComposer.endReplaceGroup();
            restartComposer.startReplaceGroup(515655984);
            // Same pattern for the message: null emits nothing inside a stable group.
            if (message != null) {
                androidx.compose.ui.text.TextStyle messageStyle = r0_2.c(StoryTextStyles.baseStyle(), colorscheme.ColorSchemeColors.onSurface(c1_2.a.a(restartComposer, c1_2.b)), 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
                NewsText.Text(message, null, 0L, 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, messageStyle,
                        restartComposer, 0, 0, 65022);
            }
            restartComposer.endReplaceGroup();
            a1_2.a(t_2.i(modifierCompanion, d3.h_2.i(12)), restartComposer, 6);
            androidx.compose.ui.graphics.painter.Painter retryIcon = l2.d_2.c(R.drawable.ic_retry, restartComposer, 0);
            p1_2.a_2 colorFilters = p1_2.b;
            c1_2 theme = c1_2.a;
            int themeKey = c1_2.b;
            // The retry icon is tinted with the same onSurface colour used for the title, the
            // message and the label.
            y_2.a(retryIcon, "Retry", null, null, null, 0.0f, p1_2.a_2.b(colorFilters, colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, themeKey)), 0, 2, null), restartComposer, 56, 60);
            NewsText.Text("Retry", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    r0_2.c(StoryTextStyles.baseStyle(), colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, themeKey)), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, 6, 0, 65534);
            // Closes the node begun at startReusableNode; every child above is emitted inside it.
            restartComposer.endNode();
            if (n_2.H()) {
                n_2.O();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        // The scope may be null, and then no restart lambda is registered.
        if (scope != null) {
            // The resolved retry action (null when defaulted) is captured and defaults is passed
            // on unchanged, so the re-run repeats this call's choices.
            final Function0 retryForRestart = retry;
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    ErrorScreenKt.ErrorScreen(title, message, retryForRestart, nextComposer, i2_2.a(changed | 1), defaults);
                }
            });
        }
    }
}
