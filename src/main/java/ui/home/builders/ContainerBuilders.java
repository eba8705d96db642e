/*
 * Composable builders that lay out feed container blocks. toCompartmentBlock stacks a
 * compartment's elements in one column and hands each the same width fraction; toColoredBlock
 * sends an elements block through defaultStoryWidthWrapper, which nests an inner node built from a
 * width fraction inside an outer node made with center alignment, and there draws a column
 * carrying the block's background color whose children see a block-specific BasicValsaRaColor.
 * Each function opens a restart group on entry, closes it on exit and registers a callback that
 * re-invokes it with the same block, resolved width and defaults mask. Width fractions default to
 * 0.95 when bit 1 of defaults is set.
 */
package ui.home.builders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.feed.blocks.FeedBlock;

import selritia.ContextExtensionsKt;

import o1.o1_2;

import theme.ThemeColors;

import topstories.home.screens.TopStoriesHomeScreenKt;

import ui.theme.color.BasicValsaRaColor;
import ui.theme.color.BasicValsaRaColorLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContainerBuilders {
    /**
     * Renders content inside two nested layout nodes, an outer one from modifier and an inner one
     * from widthFraction. changed carries per-parameter change state from the caller in three-bit
     * slots after bit 0; defaults has bit 1 for modifier, 2 for widthFraction and 4 for content.
     */
    public static final void defaultStoryWidthWrapper(Modifier modifier, float widthFraction, Function2 content, Composer parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        Composer composer = parentComposer.startRestartGroup(-349475022);
        int dirty;
        // modifier's slot is bits 1 to 3 (mask 14): a defaulted modifier is marked 6 (static), an
        // unknown one is checked against the last composition and marked 4 if changed or 2 if the
        // same, and a state already given by the caller is kept.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Same scheme for widthFraction in bits 4 to 6 (mask 112), giving 48, 32 or 16; the
        // defaults bit is kept in widthDefault because the default value is applied later.
        int widthDefault = defaults & 2;
        if (widthDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changed(widthFraction) ? 32 : 16;
        }
        // content uses bits 7 to 9 (mask 896) and is compared by instance, giving 384, 256 or 128.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // Mask 731 keeps bit 0 and the low and high bits of each slot, so static (6) and same (2)
        // read alike; the body is skipped only when every argument is same or static and the
        // composer allows skipping. Example: all three defaulted gives 6|48|384 = 438, and 438 &
        // 731 = 146, so a skipping composer jumps to the group end.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            // Defaults are substituted only on the path that runs the body; a skipped pass keeps
            // the incoming values, and the restart callback re-resolves them through the same
            // defaults mask.
            if ((defaults & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (widthDefault != 0) {
                widthFraction = 0.95f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-349475022, dirty, -1, "com.example.app.topstories.ui.home.builders.DefaultStoryWidthWrapper (ContainerBuilders.kt:63)");
            }
            // The outer node is built from the caller's modifier and a measure policy created from
            // the center alignment, while the inner node below uses the top-start alignment.
            Modifier outerModifier = androidx.compose.foundation.layout.t_2.h(modifier, 0.0f, 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            MeasurePolicy outerMeasurePolicy = f_2.g(alignment.getCenter(), false);
            int outerKeyHash = h_2.a(composer, 0);
            CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerMaterialized = androidx.compose.ui.c_2.e(composer, outerModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0<ComposeUiNode> outerFactory = node.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h_2.c();
            }
            // While inserting, a new node is created from the factory; otherwise the node from the
            // previous composition is reused, so later steps work on whichever node is current.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(outerFactory);
            } else {
                composer.useNode();
            }
            Composer outerUpdater = e4_2.a(composer);
            e4_2.c(outerUpdater, outerMeasurePolicy, node.getSetMeasurePolicy());
            e4_2.c(outerUpdater, outerLocals, node.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> outerSetKeyHash = node.getSetCompositeKeyHash();
            // The composite key hash is remembered and only re-applied on insert or when it
            // differs from the stored value, avoiding a redundant set on every recomposition.
            if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), Integer.valueOf(outerKeyHash))) {
                outerUpdater.updateRememberedValue(Integer.valueOf(outerKeyHash));
                outerUpdater.apply(Integer.valueOf(outerKeyHash), outerSetKeyHash);
            }
            e4_2.c(outerUpdater, outerMaterialized, node.getSetModifier());
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            // This is where widthFraction takes effect: 0.95 by default, while toColoredBlock
            // passes 1.0 on non-tablets.
            Modifier innerModifier = androidx.compose.foundation.layout.t_2.g(Modifier.Companion, widthFraction);
            MeasurePolicy innerMeasurePolicy = f_2.g(alignment.getTopStart(), false);
            int innerKeyHash = h_2.a(composer, 0);
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = androidx.compose.ui.c_2.e(composer, innerModifier);
            Function0<ComposeUiNode> innerFactory = node.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(innerFactory);
            } else {
                composer.useNode();
            }
            Composer innerUpdater = e4_2.a(composer);
            e4_2.c(innerUpdater, innerMeasurePolicy, node.getSetMeasurePolicy());
            e4_2.c(innerUpdater, innerLocals, node.getSetResolvedCompositionLocals());
            Function2<ComposeUiNode, Integer, Unit> innerSetKeyHash = node.getSetCompositeKeyHash();
            if (innerUpdater.getInserting() || !Intrinsics.areEqual(innerUpdater.rememberedValue(), Integer.valueOf(innerKeyHash))) {
                innerUpdater.updateRememberedValue(Integer.valueOf(innerKeyHash));
                innerUpdater.apply(Integer.valueOf(innerKeyHash), innerSetKeyHash);
            }
            e4_2.c(innerUpdater, innerMaterialized, node.getSetModifier());
            // dirty >> 6 moves content's slot (bits 7 to 9) down to bits 1 to 3 and & 14 keeps
            // only that slot, so content receives its own change state as its first slot; for
            // unchanged content (128) it gets 2.
            content.invoke(composer, Integer.valueOf((dirty >> 6) & 14));
            // Two endNode calls close the inner node first and then the outer one, matching the
            // two startReusableNode calls; dropping or reordering one would leave the node tree
            // unbalanced.
            composer.endNode();
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        final Modifier finalModifier = modifier;
        final float finalWidth = widthFraction;
        // When endRestartGroup returns null no restart callback is registered.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer restartComposer, Integer restartChanged) {
                invoke(restartComposer, restartChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
                // changed | 1 sets bit 0, the force flag, and passes it through updateChangedFlags
                // before re-invoking with the same content and defaults mask.
                ContainerBuilders.defaultStoryWidthWrapper(finalModifier, finalWidth, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }
        });
    }

    /**
     * Draws an elements block as a colored column inside defaultStoryWidthWrapper; it makes no
     * skip test on changed itself, leaving skipping to the wrapper and the inner lambdas.
     */
    public static final void toColoredBlock(final FeedBlock.ElementsBlock block, float widthFraction, Composer parentComposer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        Composer composer = parentComposer.startRestartGroup(-247420760);
        // Bit 1 of defaults replaces widthFraction with 0.95 before anything reads it, including
        // the width captured for the restart callback.
        if ((defaults & 1) != 0) {
            widthFraction = 0.95f;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-247420760, changed, -1, "com.example.app.topstories.ui.home.builders.ToColoredBlock (ContainerBuilders.kt:33)");
        }
        // isTablet decides both the width handed on and the corner and padding sizes, and is
        // captured by the lambdas below, so all of them agree within one pass.
        final boolean isTablet = ContextExtensionsKt.isTablet(composer, 0);
        final float width = widthFraction;
        // Tablets pass widthFraction and other devices pass 1.0: with the default, a tablet's
        // inner box gets 0.95 and a phone's 1.0. The trailing 384 marks content as static and
        // defaults 1 lets the wrapper use its default modifier for the null given here.
        defaultStoryWidthWrapper(null, isTablet ? widthFraction : 1.0f, ComposableLambdaKt.rememberComposableLambda(1206415864, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer blockComposer, Integer blockChanged) {
                invoke(blockComposer, blockChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer blockComposer, int blockChanged) {
                // Mask 11 keeps bit 0 and the low and high bits of the lambda's single slot; a
                // result of 2 means not forced and unchanged, so with a skipping composer the body
                // is skipped.
                if ((blockChanged & 11) == 2 && blockComposer.getSkipping()) {
                    blockComposer.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1206415864, blockChanged, -1, "com.example.app.topstories.ui.home.builders.ToColoredBlock.<anonymous> (ContainerBuilders.kt:36)");
                }
                // Rounded corners and padding only on tablets.
                Modifier columnModifier = q_2.h(androidx.compose.foundation.b_2.d(l1.e_2.a(Modifier.Companion, d0.g_2.c(d3.h_2.i(isTablet ? (float) 8 : 0))), block.getBackgroundColor(), null, 2, null), q_2.a(d3.h_2.i(isTablet ? (float) 32 : 0)));
                // Copies are taken so the nested list lambda captures the block, tablet flag and
                // width resolved in this pass.
                final FeedBlock.ElementsBlock elementsBlock = block;
                final boolean tablet = isTablet;
                final float blockWidth = width;
                // The column node is built with the same insert-or-reuse steps as the wrapper's
                // nodes, from columnModifier, which carries block.getBackgroundColor() together
                // with the tablet-dependent 8 and 32 sizes.
                MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), blockComposer, 0);
                int keyHash = h_2.a(blockComposer, 0);
                CompositionLocalMap locals = blockComposer.getCurrentCompositionLocalMap();
                Modifier materialized = androidx.compose.ui.c_2.e(blockComposer, columnModifier);
                ComposeUiNode.Companion node = ComposeUiNode.Companion;
                Function0<ComposeUiNode> factory = node.getConstructor();
                if (!(blockComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    h_2.c();
                }
                blockComposer.startReusableNode();
                if (blockComposer.getInserting()) {
                    blockComposer.createNode(factory);
                } else {
                    blockComposer.useNode();
                }
                Composer updater = e4_2.a(blockComposer);
                e4_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
                e4_2.c(updater, locals, node.getSetResolvedCompositionLocals());
                Function2<ComposeUiNode, Integer, Unit> setKeyHash = node.getSetCompositeKeyHash();
                if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                    updater.updateRememberedValue(Integer.valueOf(keyHash));
                    updater.apply(Integer.valueOf(keyHash), setKeyHash);
                }
                e4_2.c(updater, materialized, node.getSetModifier());
                androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                o1_2.Values colors = o1_2.b;
                // Elements inside this block use this BasicValsaRaColor, built from the
                // secondary text color and colors.j().
                CompositionLocalKt.CompositionLocalProvider(BasicValsaRaColorLocal.getLocalBasicValsaRaColor().provides(new BasicValsaRaColor(false, colors.j(), ThemeColors.getSecondaryText(), ThemeColors.getSecondaryText(), ThemeColors.getSecondaryText(), colors.j(), 0L, 65, null)), (Function2) ComposableLambdaKt.rememberComposableLambda(-1212678866, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer listComposer, Integer listChanged) {
                        invoke(listComposer, listChanged.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer listComposer, int listChanged) {
                        if ((listChanged & 11) == 2 && listComposer.getSkipping()) {
                            listComposer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1212678866, listChanged, -1, "com.example.app.topstories.ui.home.builders.ToColoredBlock.<anonymous>.<anonymous>.<anonymous> (ContainerBuilders.kt:50)");
                        }
                        final FeedBlock.ElementsBlock elements = elementsBlock;
                        final boolean useWidth = tablet;
                        final float itemWidth = blockWidth;
                        // Each element goes through ToUiBlock with the captured width on tablets
                        // and 1.0 elsewhere, and with changed 0 so every element works out its own
                        // change state; an empty list draws nothing inside the still-present
                        // column.
                        for (final FeedBlock feedBlock : elements.getElements()) {
                            TopStoriesHomeScreenKt.ToUiBlock(feedBlock, useWidth ? itemWidth : 1.0f, listComposer, 0, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, blockComposer, 54), blockComposer, ProvidedValue.$stable | 48);
                blockComposer.endNode();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }, composer, 54), composer, 384, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer restartComposer, Integer restartChanged) {
                invoke(restartComposer, restartChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
                // Re-invocation reuses the captured block and resolved width with the original
                // defaults mask, which, when bit 1 is set, resets the width to 0.95 again.
                ContainerBuilders.toColoredBlock(block, width, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }
        });
    }

    /**
     * Stacks a compartment's elements in one column, passing widthFraction unchanged to each;
     * unlike toColoredBlock there is no tablet check, background or color provider, and it also
     * runs its body without a skip test.
     */
    public static final void toCompartmentBlock(final FeedBlock.CompartmentBlock compartmentBlock, float widthFraction, Composer parentComposer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(compartmentBlock, "<this>");
        Composer composer = parentComposer.startRestartGroup(2029377589);
        if ((defaults & 1) != 0) {
            widthFraction = 0.95f;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2029377589, changed, -1, "com.example.app.topstories.ui.home.builders.ToCompartmentBlock (ContainerBuilders.kt:24)");
        }
        Modifier columnModifier = androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0f, 1, null);
        MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), composer, 0);
        int keyHash = h_2.a(composer, 0);
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.c_2.e(composer, columnModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0<ComposeUiNode> factory = node.getConstructor();
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            h_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Composer updater = e4_2.a(composer);
        e4_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
        e4_2.c(updater, locals, node.getSetResolvedCompositionLocals());
        Function2<ComposeUiNode, Integer, Unit> setKeyHash = node.getSetCompositeKeyHash();
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            updater.updateRememberedValue(Integer.valueOf(keyHash));
            updater.apply(Integer.valueOf(keyHash), setKeyHash);
        }
        e4_2.c(updater, materialized, node.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // The loop sits in its own replace group inside the column, keeping the variable number of
        // element calls together as one group.
        composer.startReplaceGroup(899589);
        for (FeedBlock element : compartmentBlock.getElements()) {
            // changed & 112 forwards only this function's widthFraction slot (bits 4 to 6), which
            // is also ToUiBlock's second-parameter slot, while the element's own slot reads as
            // unknown.
            TopStoriesHomeScreenKt.ToUiBlock(element, widthFraction, composer, changed & 112, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        final float width = widthFraction;
        scope.updateScope(new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer restartComposer, Integer restartChanged) {
                invoke(restartComposer, restartChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer restartComposer, int restartChanged) {
                ContainerBuilders.toCompartmentBlock(compartmentBlock, width, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }
        });
    }
}
