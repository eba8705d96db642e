/*
 * Draws a clickable banner from two nested layout nodes that the Composer creates on first
 * insertion and reuses after that. The outer node's modifier chain uses the padding argument, an
 * inverseSurface colour from the colour scheme and the Space2 s08 value, then adds a remembered
 * click lambda that calls navigateToDTTVFeedback. The inner node holds the sharp_feedback
 * drawable, the header string in the theme's bodyMedium style and the ic_viewmore_right drawable,
 * in that order. Bits derived from $changed let the whole body be skipped when no argument
 * changed. The restart scope registered at the end calls the function again with the same
 * arguments.
 */
package app.feedback.ui;

import androidx.compose.foundation.d_2;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;

import colorscheme.ColorSchemeColors;

import com.sylavel.taldatia.designtoken.R;

import d0.g_2;

import d3.h_2;

import kotlin.Unit;

import layout.IconTokenProvider;
import layout.Space2;

import q.y_2;

import r0.c1_2;
import r0.i3_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import u60.Intrinsics;

import ui.theme.color.ColorPalette;

import w.w0_2;
import w.y0_2;

public final class FeedbackBannerKt {

    public static final void FeedBackBanner(
            final String header,
            final float padding,
            final Function0<Unit> navigateToDTTVFeedback,
            Composer $composer,
            final int $changed) {


        // Each argument owns a 3-bit slot in $changed and in i: header uses mask 14, padding 112
        // and the callback 896. A slot left at 0 by the caller is filled here by asking the
        // Composer whether the value changed.
        int i;
        Composer $composer2 = $composer.startRestartGroup(-1872660384);
        if (($changed & 14) == 0) {
            i = ($composer2.changed(header) ? 4 : 2) | $changed;
        } else {
            i = $changed;
        }
        // 32 is padding's "changed" value and 16 its "same" value.
        byte changedBit = 32;
        if (($changed & 112) == 0) {
            i |= $composer2.changed(padding) ? changedBit : 16;
        }
        if (($changed & 896) == 0) {
            i |= $composer2.changedInstance(navigateToDTTVFeedback) ? 256 : 128;
        }
        // Mask 731 covers bit 0 and each slot's low and high bits, so the body is skipped only
        // when bit 0 is clear and every slot reads "same". For example, 2 + 16 + 128 = 146 skips.
        // If header changed it gives 4, which the mask drops, so i & 731 is 144 and the body runs.
        if ((i & 731) == 146 && $composer2.getSkipping()) {
            $composer2.skipToGroupEnd();
        } else {
            if (n_2.H()) {
                n_2.P(-1872660384, i, -1, "com.sylavel.taldatia.designtoken.uicomponet.banner.FeedBackBanner (Banner.kt:29)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The padding argument is the first and third value passed to q_2.m. Mask 10 (bits 1
            // and 3) makes the two 0.0f values take their defaults.
            Modifier $this$c$iv$iv = androidx.compose.foundation.layout.q_2.m(androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0f, 1, null), h_2.i(48)), padding, 0.0f, padding, 0.0f, 10, null);
            long backgroundColor = ColorSchemeColors.inverseSurface(c1_2.a.a($composer2, c1_2.b));
            // Reads the Space2 provided through IconTokenProvider at this point in the
            // composition. Its s08 value is combined with the background colour in b_2.c.
            float value$iv$iv = ((Space2) $composer2.consume(IconTokenProvider.getLocalSpace())).getS08();
            Modifier $this$background = androidx.compose.foundation.b_2.c($this$c$iv$iv, backgroundColor, g_2.c(value$iv$iv));
            $composer2.startReplaceGroup(1131923170);
            // This is 1 only when the callback's slot reads 256 ("changed"). For example, a slot
            // of 128 gives 0, and the cached lambda is reused.
            int lambdaChanged = (i & 896) != 256 ? 0 : 1;
            Object cached = $composer2.rememberedValue();
            // On first composition the slot holds Composer.Companion.getEmpty(), so a lambda is
            // created and stored even when lambdaChanged is 0. Reusing the stored lambda gives the
            // click modifier the same instance across recompositions.
            if (lambdaChanged != 0 || cached == Composer.Companion.getEmpty()) {
                cached = (Function0) () -> FeedBackBanner$lambda$3$lambda$0$lambda$2$lambda$1(navigateToDTTVFeedback);
                $composer2.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            $composer2.endReplaceGroup();
            // Mask 7 makes the three values between the modifier and onClick take their defaults.
            Modifier $this$then$iv$iv$iv = d_2.f($this$background, false, null, null, onClick, 7, null);
            h1.e_2 alignmentCompanion = h1.e_2.a;
            Alignment.Vertical verticalAlignment$iv = alignmentCompanion.i();
            w.c_2 arrangement = w.c_2.a;
            MeasurePolicy measurePolicy$iv = w0_2.b(arrangement.g(), verticalAlignment$iv, $composer2, 48);
            int compoundKeyHash$iv = androidx.compose.runtime.h_2.a($composer2, 0);
            CompositionLocalMap compositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier$iv$iv = androidx.compose.ui.c_2.e($composer2, $this$then$iv$iv$iv);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0 constructor$iv = nodeCompanion.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            // Every startReusableNode call must be matched by an endNode call. The inner node is
            // ended before the outer one.
            $composer2.startReusableNode();
            // When inserting, a new node is built with ComposeUiNode's constructor; otherwise
            // useNode moves onto the node already in the slot table.
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            Composer $this$updateRoot$iv$iv = e4_2.a($composer2);
            e4_2.c($this$updateRoot$iv$iv, measurePolicy$iv, nodeCompanion.getSetMeasurePolicy());
            e4_2.c($this$updateRoot$iv$iv, compositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The key hash is applied when the node is new or when it differs from the value
            // remembered last time. For example, a remembered 7 with a new hash of 9 stores 9 and
            // applies it.
            if ($this$updateRoot$iv$iv.getInserting() || !Intrinsics.areEqual($this$updateRoot$iv$iv.rememberedValue(), Integer.valueOf(compoundKeyHash$iv))) {
                $this$updateRoot$iv$iv.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv));
                $this$updateRoot$iv$iv.apply(Integer.valueOf(compoundKeyHash$iv), setCompositeKeyHash);
            }
            e4_2.c($this$updateRoot$iv$iv, modifier$iv$iv, nodeCompanion.getSetModifier());
            // rowScope is passed to y0_2.b with 1.0f when the header's modifier is built.
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The inner node gets 16 (through h_2.i) as its first and third values. Mask 10 again
            // lets the other two values take their defaults.
            Modifier $this$then$iv$iv$iv2 = q_2.m(modifierCompanion, h_2.i(16), 0.0f, h_2.i(16), 0.0f, 10, null);
            Alignment.Vertical verticalAlignment$iv2 = alignmentCompanion.i();
            MeasurePolicy measurePolicy$iv2 = w0_2.b(arrangement.g(), verticalAlignment$iv2, $composer2, 48);
            int compoundKeyHash$iv2 = androidx.compose.runtime.h_2.a($composer2, 0);
            CompositionLocalMap compositionLocalMap2 = $composer2.getCurrentCompositionLocalMap();
            Modifier modifier$iv$iv2 = androidx.compose.ui.c_2.e($composer2, $this$then$iv$iv$iv2);
            Function0 constructor$iv2 = nodeCompanion.getConstructor();
            if (!($composer2.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv2);
            } else {
                $composer2.useNode();
            }
            Composer $this$updateRoot$iv$iv2 = e4_2.a($composer2);
            e4_2.c($this$updateRoot$iv$iv2, measurePolicy$iv2, nodeCompanion.getSetMeasurePolicy());
            e4_2.c($this$updateRoot$iv$iv2, compositionLocalMap2, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash2 = nodeCompanion.getSetCompositeKeyHash();
            if ($this$updateRoot$iv$iv2.getInserting() || !Intrinsics.areEqual($this$updateRoot$iv$iv2.rememberedValue(), Integer.valueOf(compoundKeyHash$iv2))) {
                $this$updateRoot$iv$iv2.updateRememberedValue(Integer.valueOf(compoundKeyHash$iv2));
                $this$updateRoot$iv$iv2.apply(Integer.valueOf(compoundKeyHash$iv2), setCompositeKeyHash2);
            }
            e4_2.c($this$updateRoot$iv$iv2, modifier$iv$iv2, nodeCompanion.getSetModifier());
            // 120 is the defaults mask (bits 3 to 6), so the four trailing arguments after the
            // modifier take their defaults.
            y_2.a(l2.d_2.c(R.drawable.sharp_feedback, $composer2, 0), null, androidx.compose.foundation.layout.t_2.q(modifierCompanion, h_2.i(16)), null, null, 0.0f, null, $composer2, 440, 120);
            Modifier $this$then$iv$iv$iv3 = q_2.m(y0_2.b(rowScope, modifierCompanion, 1.0f, false, 2, null), h_2.i(8), 0.0f, 0.0f, 0.0f, 14, null);
            c1_2 theme = c1_2.a;
            TextStyle bodyMedium = theme.c($composer2, c1_2.b).getBodyMedium();
            ColorPalette colorPalette = ColorPalette.INSTANCE;

            // i & 14 copies header's change slot into the first slot of this call, and 384 fills
            // the third slot. Mask 65528 sets bits 3 to 15, so the thirteen arguments from the
            // fourth onward take defaults. bodyMedium is the seventeenth argument and is passed
            // explicitly.
            i3_2.b(header,$this$then$iv$iv$iv3,colorPalette.getPaletteColor58(),0,null,null,
                    null,0,null,null,0,0,false,0,0,null,bodyMedium,$composer2,i & 14 | 384,0,65528);
            y_2.a(l2.d_2.c(R.drawable.ic_viewmore_right, $composer2, 0), null, androidx.compose.foundation.layout.t_2.q(modifierCompanion, h_2.i(16)), null, null, 0.0f, null, $composer2, 440, 120);
            // Closes the inner node first and then the outer node, in the reverse order they were
            // opened.
            $composer2.endNode();
            $composer2.endNode();
            if (n_2.H()) {
                n_2.O();
            }
        }
        // endRestartGroup returns null when nothing in the group needs a restart, and then no
        // lambda is registered.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda ignores the force flag it receives. It passes $changed with bit 0
            // set through i2_2.a.
            endRestartGroup.updateScope((Function2) (composer, force) -> FeedBackBanner$lambda$4(header, padding, navigateToDTTVFeedback, $changed, (Composer) composer, ((Number) force).intValue()));
        }
    }

    /**
     * Static body of the remembered click lambda. It captures only navigateToDTTVFeedback, runs it
     * and returns Unit.
     */
    private static final Unit FeedBackBanner$lambda$3$lambda$0$lambda$2$lambda$1(
            Function0 navigateToDTTVFeedback) {
        navigateToDTTVFeedback.invoke();
        return Unit.INSTANCE;
    }

    /**
     * Used by the restart scope: it re-enters FeedBackBanner with the arguments captured at the
     * end of the previous run.
     */
    private static final Unit FeedBackBanner$lambda$4(String header, float padding, Function0 navigateToDTTVFeedback, int changed, Composer composer, int force) {
        FeedBackBanner(header, padding, navigateToDTTVFeedback, composer, i2_2.a(changed | 1));
        return Unit.INSTANCE;
    }
}
