package ui.home.builders;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.f2_2;
import androidx.compose.runtime.h_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.w_2;
import androidx.compose.runtime.x_2;

import app.feed.blocks.FeedBlock;

import e2.f0_2;

import g2.g_2;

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
     * Wraps content in two nested layouts, and only the inner one receives widthFraction. Defaults
     * bits: 1 uses the default modifier, 2 sets widthFraction to 0.95, 4 marks content as
     * defaulted.
     */
    public static final void defaultStoryWidthWrapper(androidx.compose.ui.e_2 modifier, float widthFraction, Function2 content, k_2 parentComposer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(content, "content");
        k_2 composer = parentComposer.k(-349475022);
        int dirty;
        // Each parameter owns a group in dirty, tested with masks 14, 112 and 896 for modifier,
        // widthFraction and content; a defaulted one has its group set to 6, 48 or 384.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int widthDefault = defaults & 2;
        if (widthDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.b(widthFraction) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.G(content) ? 256 : 128;
        }
        // 146 is 2 + 16 + 128, the values written when W, b and G all returned false. Any other
        // value under mask 731, including bit 0 set in changed, runs the body.
        if ((dirty & 731) != 146 || !composer.l()) {
            // Defaults are applied only on this branch, so on the skip path modifier and
            // widthFraction keep the passed values and go to the restart lambda as they are.
            if ((defaults & 1) != 0) {
                modifier = androidx.compose.ui.e_2.a_5;
            }
            if (widthDefault != 0) {
                widthFraction = 0.95f;
            }
            if (n_2.H()) {
                n_2.P(-349475022, dirty, -1, "com.example.app.topstories.ui.home.builders.DefaultStoryWidthWrapper (ContainerBuilders.kt:63)");
            }
            androidx.compose.ui.e_2 outerModifier = androidx.compose.foundation.layout.t_2.h(modifier, 0.0f, 1, null);
            h1.e_2.a_2 alignment = h1.e_2.a;
            f0_2 outerMeasurePolicy = f_2.g(alignment.e(), false);
            int outerKeyHash = h_2.a(composer, 0);
            x_2 outerLocals = composer.u();
            androidx.compose.ui.e_2 outerMaterialized = androidx.compose.ui.c_2.e(composer, outerModifier);
            g_2.a_2 node = g_2.i3;
            Function0<g_2> outerFactory = node.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                h_2.c();
            }
            composer.J();
            if (composer.i()) {
                composer.s(outerFactory);
            } else {
                composer.v();
            }
            k_2 outerUpdater = e4_2.a(composer);
            e4_2.c(outerUpdater, outerMeasurePolicy, node.e());
            e4_2.c(outerUpdater, outerLocals, node.g());
            Function2<g_2, Integer, Unit> outerSetKeyHash = node.b();
            if (outerUpdater.i() || !Intrinsics.areEqual(outerUpdater.E(), Integer.valueOf(outerKeyHash))) {
                outerUpdater.w(Integer.valueOf(outerKeyHash));
                outerUpdater.t(Integer.valueOf(outerKeyHash), outerSetKeyHash);
            }
            e4_2.c(outerUpdater, outerMaterialized, node.f());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // Only the inner layout gets widthFraction; the outer one uses the caller's modifier.
            androidx.compose.ui.e_2 innerModifier = androidx.compose.foundation.layout.t_2.g(androidx.compose.ui.e_2.a_5, widthFraction);
            f0_2 innerMeasurePolicy = f_2.g(alignment.o(), false);
            int innerKeyHash = h_2.a(composer, 0);
            x_2 innerLocals = composer.u();
            androidx.compose.ui.e_2 innerMaterialized = androidx.compose.ui.c_2.e(composer, innerModifier);
            Function0<g_2> innerFactory = node.a();
            if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                h_2.c();
            }
            composer.J();
            if (composer.i()) {
                composer.s(innerFactory);
            } else {
                composer.v();
            }
            k_2 innerUpdater = e4_2.a(composer);
            e4_2.c(innerUpdater, innerMeasurePolicy, node.e());
            e4_2.c(innerUpdater, innerLocals, node.g());
            Function2<g_2, Integer, Unit> innerSetKeyHash = node.b();
            if (innerUpdater.i() || !Intrinsics.areEqual(innerUpdater.E(), Integer.valueOf(innerKeyHash))) {
                innerUpdater.w(Integer.valueOf(innerKeyHash));
                innerUpdater.t(Integer.valueOf(innerKeyHash), innerSetKeyHash);
            }
            e4_2.c(innerUpdater, innerMaterialized, node.f());
            // Shifting by 6 moves content's group to the low bits and & 14 keeps only that group;
            // a dirty of 384 gives 6.
            content.invoke(composer, Integer.valueOf((dirty >> 6) & 14));
            composer.y();
            composer.y();
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
        // Captured for the restart lambda, which calls this function again with the same defaults
        // mask, so any default is reapplied on every restart.
        final androidx.compose.ui.e_2 finalModifier = modifier;
        final float finalWidth = widthFraction;
        u2_2 scope = composer.n();
        // Without a restart scope nothing is registered and the function returns after composing
        // once.
        if (scope == null) {
            return;
        }
        scope.a(new Function2<k_2, Integer, Unit>() {
            @Override
            public Unit invoke(k_2 restartComposer, Integer restartChanged) {
                invoke(restartComposer, restartChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(k_2 restartComposer, int restartChanged) {
                ContainerBuilders.defaultStoryWidthWrapper(finalModifier, finalWidth, content, restartComposer, i2_2.a(changed | 1), defaults);
            }
        });
    }

    /**
     * Draws block's background behind its elements. Defaults bit 1 means widthFraction 0.95. On
     * phones the wrapper and every element get 1.0; only tablets use widthFraction.
     */
    public static final void toColoredBlock(final FeedBlock.ElementsBlock block, float widthFraction, k_2 parentComposer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(block, "<this>");
        k_2 composer = parentComposer.k(-247420760);
        if ((defaults & 1) != 0) {
            widthFraction = 0.95f;
        }
        if (n_2.H()) {
            n_2.P(-247420760, changed, -1, "com.example.app.topstories.ui.home.builders.ToColoredBlock (ContainerBuilders.kt:33)");
        }
        // Read once per call and captured by the nested lambdas, so wrapper width, corner radius,
        // padding and element width all follow the same value.
        final boolean isTablet = ContextExtensionsKt.isTablet(composer, 0);
        final float width = widthFraction;
        // Defaults 1 makes the wrapper replace the null modifier with its default; bit 2 is clear,
        // so the width passed here is used instead of the wrapper's 0.95.
        defaultStoryWidthWrapper(null, isTablet ? widthFraction : 1.0f, c1.d_2.e(1206415864, true, new Function2<k_2, Integer, Unit>() {
            @Override
            public Unit invoke(k_2 blockComposer, Integer blockChanged) {
                invoke(blockComposer, blockChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(k_2 blockComposer, int blockChanged) {
                if ((blockChanged & 11) == 2 && blockComposer.l()) {
                    blockComposer.N();
                    return;
                }
                if (n_2.H()) {
                    n_2.P(1206415864, blockChanged, -1, "com.example.app.topstories.ui.home.builders.ToColoredBlock.<anonymous> (ContainerBuilders.kt:36)");
                }
                // Rounded corners and padding only on tablets.
                androidx.compose.ui.e_2 columnModifier = q_2.h(androidx.compose.foundation.b_2.d(l1.e_2.a(androidx.compose.ui.e_2.a_5, d0.g_2.c(d3.h_2.i(isTablet ? (float) 8 : 0))), block.getBackgroundColor(), null, 2, null), q_2.a(d3.h_2.i(isTablet ? (float) 32 : 0)));
                final FeedBlock.ElementsBlock elementsBlock = block;
                final boolean tablet = isTablet;
                final float blockWidth = width;
                f0_2 measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), blockComposer, 0);
                int keyHash = h_2.a(blockComposer, 0);
                x_2 locals = blockComposer.u();
                androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(blockComposer, columnModifier);
                g_2.a_2 node = g_2.i3;
                Function0<g_2> factory = node.a();
                if (!(blockComposer.m() instanceof androidx.compose.runtime.d_2)) {
                    h_2.c();
                }
                blockComposer.J();
                if (blockComposer.i()) {
                    blockComposer.s(factory);
                } else {
                    blockComposer.v();
                }
                k_2 updater = e4_2.a(blockComposer);
                e4_2.c(updater, measurePolicy, node.e());
                e4_2.c(updater, locals, node.g());
                Function2<g_2, Integer, Unit> setKeyHash = node.b();
                if (updater.i() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(keyHash))) {
                    updater.w(Integer.valueOf(keyHash));
                    updater.t(Integer.valueOf(keyHash), setKeyHash);
                }
                e4_2.c(updater, materialized, node.f());
                w.k_2 columnScope = w.k_2.a;
                o1_2.a_2 colors = o1_2.b;
                // Elements inside this block use this BasicValsaRaColor, built from the
                // secondary text color and colors.j().
                w_2.a(BasicValsaRaColorLocal.getLocalBasicValsaRaColor().d(new BasicValsaRaColor(false, colors.j(), ThemeColors.getSecondaryText(), ThemeColors.getSecondaryText(), ThemeColors.getSecondaryText(), colors.j(), 0L, 65, null)), c1.d_2.e(-1212678866, true, new Function2<k_2, Integer, Unit>() {
                    @Override
                    public Unit invoke(k_2 listComposer, Integer listChanged) {
                        invoke(listComposer, listChanged.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(k_2 listComposer, int listChanged) {
                        if ((listChanged & 11) == 2 && listComposer.l()) {
                            listComposer.N();
                            return;
                        }
                        if (n_2.H()) {
                            n_2.P(-1212678866, listChanged, -1, "com.example.app.topstories.ui.home.builders.ToColoredBlock.<anonymous>.<anonymous>.<anonymous> (ContainerBuilders.kt:50)");
                        }
                        final FeedBlock.ElementsBlock elements = elementsBlock;
                        final boolean useWidth = tablet;
                        final float itemWidth = blockWidth;
                        // An empty element list leaves only the background container with its
                        // corners and padding.
                        for (final FeedBlock feedBlock : elements.getElements()) {
                            TopStoriesHomeScreenKt.ToUiBlock(feedBlock, useWidth ? itemWidth : 1.0f, listComposer, 0, 0);
                        }
                        if (n_2.H()) {
                            n_2.O();
                        }
                    }
                }, blockComposer, 54), blockComposer, f2_2.i | 48);
                blockComposer.y();
                if (n_2.H()) {
                    n_2.O();
                }
            }
        }, composer, 54), composer, 384, 1);
        if (n_2.H()) {
            n_2.O();
        }
        u2_2 scope = composer.n();
        if (scope == null) {
            return;
        }
        scope.a(new Function2<k_2, Integer, Unit>() {
            @Override
            public Unit invoke(k_2 restartComposer, Integer restartChanged) {
                invoke(restartComposer, restartChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(k_2 restartComposer, int restartChanged) {
                // width was already resolved, but the original defaults go along, so bit 1 still
                // resets it to 0.95 on restart.
                ContainerBuilders.toColoredBlock(block, width, restartComposer, i2_2.a(changed | 1), defaults);
            }
        });
    }

    /**
     * Stacks the compartment's elements in one layout with no background. Unlike toColoredBlock,
     * every element gets widthFraction on phones too.
     */
    public static final void toCompartmentBlock(final FeedBlock.CompartmentBlock compartmentBlock, float widthFraction, k_2 parentComposer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(compartmentBlock, "<this>");
        k_2 composer = parentComposer.k(2029377589);
        if ((defaults & 1) != 0) {
            widthFraction = 0.95f;
        }
        if (n_2.H()) {
            n_2.P(2029377589, changed, -1, "com.example.app.topstories.ui.home.builders.ToCompartmentBlock (ContainerBuilders.kt:24)");
        }
        androidx.compose.ui.e_2 columnModifier = androidx.compose.foundation.layout.t_2.h(androidx.compose.ui.e_2.a_5, 0.0f, 1, null);
        f0_2 measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), composer, 0);
        int keyHash = h_2.a(composer, 0);
        x_2 locals = composer.u();
        androidx.compose.ui.e_2 materialized = androidx.compose.ui.c_2.e(composer, columnModifier);
        g_2.a_2 node = g_2.i3;
        Function0<g_2> factory = node.a();
        if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
            h_2.c();
        }
        composer.J();
        if (composer.i()) {
            composer.s(factory);
        } else {
            composer.v();
        }
        k_2 updater = e4_2.a(composer);
        e4_2.c(updater, measurePolicy, node.e());
        e4_2.c(updater, locals, node.g());
        Function2<g_2, Integer, Unit> setKeyHash = node.b();
        if (updater.i() || !Intrinsics.areEqual(updater.E(), Integer.valueOf(keyHash))) {
            updater.w(Integer.valueOf(keyHash));
            updater.t(Integer.valueOf(keyHash), setKeyHash);
        }
        e4_2.c(updater, materialized, node.f());
        w.k_2 columnScope = w.k_2.a;
        composer.X(899589);
        for (FeedBlock element : compartmentBlock.getElements()) {
            // changed & 112 forwards only the widthFraction bits, which is the second argument
            // here and in ToUiBlock, so what the caller reported about it carries over;
            // compartmentBlock's bits are dropped.
            TopStoriesHomeScreenKt.ToUiBlock(element, widthFraction, composer, changed & 112, 0);
        }
        composer.R();
        composer.y();
        if (n_2.H()) {
            n_2.O();
        }
        u2_2 scope = composer.n();
        if (scope == null) {
            return;
        }
        // Taken after the default was applied; the restart still sends defaults, so bit 1 resets
        // it to 0.95 anyway.
        final float width = widthFraction;
        scope.a(new Function2<k_2, Integer, Unit>() {
            @Override
            public Unit invoke(k_2 restartComposer, Integer restartChanged) {
                invoke(restartComposer, restartChanged.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(k_2 restartComposer, int restartChanged) {
                ContainerBuilders.toCompartmentBlock(compartmentBlock, width, restartComposer, i2_2.a(changed | 1), defaults);
            }
        });
    }
}
