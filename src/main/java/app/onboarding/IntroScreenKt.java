/*
 * Emits one Compose layout node whose children are centered horizontally: the intro logo drawable,
 * a headline string, a body string and a click target whose content comes from IntroSingletons.
 * IntroScreen follows the Compose restartable protocol. It first folds each argument's change
 * state into the dirty flags. It then either skips the whole body or rebuilds it. Last, it
 * registers a restart lambda that calls itself again with the same captured arguments. The click
 * callback lives in the composer's remembered slots, so the click target keeps one wrapper
 * instance until onNextButtonClicked itself changes.
 */
package app.onboarding;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.text.TextStyle;

import b3.j_2;

import com.sylavel.taldatia.dttv.R;

import androidx.compose.ui.layout.MeasurePolicy;

import f60.j0_2;

import q.y_2;

import r0.c1_2;
import r0.i3_2;
import r0.m_2;
import r0.o_2;

import t60.p_2;

import u60.v_2;

import ui.theme.color.ColorPalette;

public abstract class IntroScreenKt {
    /**
     * The three floats go unchanged into the modifier chains of the logo and the body text.
     * changed packs the caller's per-argument flags in three-bit groups starting at bit 1, and bit
     * 0 is the one the restart lambda sets.
     */
    public static final void IntroScreen(final float textBottomPadding, final float logoBottomPadding, final float logoSize, final t60.a_2 onNextButtonClicked, Composer parentComposer, final int changed) {
        // dirty starts as the caller's flags, and any group the caller left zero is filled in
        // below from the composer's own comparison.
        int dirty = changed;
        u60.t_2.h(onNextButtonClicked, "onNextButtonClicked");
        Composer composer = parentComposer.startRestartGroup(-402735709);
        // Record for each argument whether it changed since the last composition
        if ((changed & 0xe) == 0) {
            // In each group, 4 (32, 256 or 2048 for the later arguments) marks the argument as
            // changed and 2 (16, 128 or 1024) marks it as unchanged. A group the caller already
            // filled is taken as is.
            dirty = (composer.changed(textBottomPadding) ? 4 : 2) | changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(logoBottomPadding) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composer.changed(logoSize) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            // The callback is compared by identity through changedInstance, while the floats are
            // compared by value.
            dirty |= composer.changedInstance(onNextButtonClicked) ? 2048 : 1024;
        }
        // Nothing changed and skipping is allowed
        if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
            // The mask keeps bit 0 and two bits of each group, and 1170 is 2+16+128+1024, so all
            // four arguments must be unchanged. If only logoSize changed, dirty is 2+16+256+1024,
            // the masked value is 1042, and the body runs.
            composer.skipToGroupEnd();
        } else {
            if (n_2.H()) {
                n_2.P(-402735709, dirty, -1, "com.sylavel.taldatia.dttv.screen.onboarding.DTTVIntroScreen (DTTVIntroScreen.kt:42)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // This root modifier chain is later passed with the composer to c_2.e, and the result
            // is set as the node's modifier.
            Modifier brushBackground = t_2.d(t_2.h(modifierCompanion, 0.0f, 1, null), 0.0f, 1, null);
            ColorPalette colorPalette = ColorPalette.shared;
            // The shared ColorPalette supplies palette color 57 here, the text color for both
            // strings, and palette color 01 for the click target.
            Modifier backgroundModifier = androidx.compose.foundation.b_2.d(brushBackground, colorPalette.getPaletteColor57(), null, 2, null);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.b(), horizontalAlignment, composer, 54);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = androidx.compose.ui.c_2.e(composer, backgroundModifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 nodeConstructor = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            // The node is created on first insertion and reused on recomposition. Every child
            // emitted before the matching endNode belongs to this node, so the children must stay
            // between the two calls.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            Composer updater = e4_2.a(composer);
            e4_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is written only when the node is new or the remembered hash
            // differs, so an unchanged hash is not reapplied on every recomposition.
            if (updater.getInserting() || !u60.t_2.c(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The drawable id is loaded through the composer. Its modifier chain takes logoSize
            // twice and logoBottomPadding as the fourth float, with the other three floats at 0.
            y_2.a(l2.d_2.c(R.drawable.dt_tv_intro_logo, composer, 0), null, q_2.m(t_2.i(t_2.v(modifierCompanion, logoSize), logoSize), 0.0f, 0.0f, 0.0f, logoBottomPadding, 7, null), null, null, 0.0f, null, composer, 56, 120);
            // The headline gets a fixed 16 as its fourth float. The body below uses
            // textBottomPadding in that place, with 24 as its first and third floats.
            Modifier modifier = q_2.m(modifierCompanion, 0.0f, 0.0f, 0.0f, d3.h_2.i(16), 7, null);
            c1_2 materialTheme = c1_2.a;
            int themeFlags = c1_2.b;
            // Both strings take their style from the theme typography read through the composer:
            // headline-large here and body-medium for the body.
            TextStyle textStyle = materialTheme.c(composer, themeFlags).getHeadlineLarge();
            i3_2.b("Introducing Harbourview Video", modifier, colorPalette.getTextColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65528);
            Modifier modifier2 = q_2.m(modifierCompanion, d3.h_2.i(24), 0.0f, d3.h_2.i(24), textBottomPadding, 2, null);
            TextStyle textStyle2 = materialTheme.c(composer, themeFlags).getBodyMedium();
            i3_2.b("Explore Harbourview Gazette's award-winning journalism, in video now.", modifier2, colorPalette.getTextColor(), 0L, null, null, null, 0L, null, j_2.h(j_2.b.a()), 0L, 0, false, 0, 0, null, textStyle2, composer, 6, 0, 65016);
            // Remembered click callback, recreated only when onNextButtonClicked changed
            composer.startReplaceGroup(608278003);
            // callbackChanged is true only when the fourth group holds exactly 2048. The unchanged
            // value 1024, or a caller value such as 3072 from IntroSingletons, keeps the stored
            // wrapper.
            boolean callbackChanged = (dirty & 7168) == 2048;
            Object remembered = composer.rememberedValue();
            // On first composition the slot holds Composer.Empty, so a wrapper is always created
            // once. The wrapper captures the final parameter and only invokes it.
            if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                final class NextClickLambda extends v_2 implements t60.a_2 {
                    NextClickLambda() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return j0_2.a;
                    }

                    public final void run() {
                        onNextButtonClicked.invoke();
                    }
                }
                // Storing the wrapper hands the same instance to the click target on later
                // recompositions, so that argument reads as unchanged.
                remembered = new NextClickLambda();
                composer.updateRememberedValue(remembered);
            }
            t60.a_2 onClick = (t60.a_2) remembered;
            // The replace group opened around the remember must close before the click target is
            // emitted, which keeps the remembered slot in a stable position.
            composer.endReplaceGroup();
            Modifier buttonModifier = t_2.z(t_2.h(modifierCompanion, 0.0f, 1, null), null, false, 3, null);
            // The click target receives the remembered wrapper, a modifier with 36 as its first
            // and third floats and 10 as its fourth, and the shared label lambda from
            // IntroSingletons as its content.
            o_2.a(onClick, q_2.m(buttonModifier, d3.h_2.i(36), 0.0f, d3.h_2.i(36), d3.h_2.i(10), 2, null), false, d0.g_2.c(d3.h_2.i(5)), m_2.a.b(colorPalette.getPaletteColor01(), 0L, 0L, 0L, composer, m_2.o << 12, 14), null, null, null, null, IntroSingletons.INSTANCE.getButtonLambda(), composer, 805306416, 484);
            composer.endNode();
            if (n_2.H()) {
                n_2.O();
            }
        }
        // endRestartGroup returns null when the scope has nothing to restart. Otherwise the
        // registered lambda recomposes the screen with the same captured arguments.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final class RestartLambda extends v_2 implements p_2 {
                RestartLambda() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((Composer) obj, ((Number) obj2).intValue());
                    return j0_2.a;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // The caller's original flags, not dirty, are passed on with bit 0 set. Any
                    // group the caller left empty is therefore checked against the composer again
                    // on restart.
                    IntroScreenKt.IntroScreen(textBottomPadding, logoBottomPadding, logoSize, onNextButtonClicked, nextComposer, i2_2.a(changed | 1));
                }
            }
            restartScope.updateScope(new RestartLambda());
        }
    }
}
