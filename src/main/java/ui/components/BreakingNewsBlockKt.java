/*
 * Draws a breaking-news block as a column holding a kicker label above a title, in one of two
 * looks chosen by a highlight flag. The Composer calls run in a fixed order: open a restart group,
 * fold each parameter's change state into dirty, skip the body when nothing changed, resolve
 * defaults, emit the column node and its two children, then register a restart lambda. When
 * highlight is null, selritia.ContextExtensionsKt.isTablet makes the choice. That single boolean
 * then sets the background, the title font, size and weight, the kicker's look and the title's
 * last spacing value.
 */
package ui.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;

import colors.BreakingColors;

import com.sylavel.taldatia.topstories.R;


import app.typography.Typography2;

import fontsizes.FontSizes;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IconTokenProvider;
import layout.Space2;

import ui.theme.color.ColorPalette;

import app.dalreza.ONRKickerKt;

import app.cricket.NewsText;

public abstract class BreakingNewsBlockKt {
    /**
     * changed packs the caller's knowledge of each argument into 3-bit slots above bit 0, which is
     * the force flag: modifier uses bits 1–3, title 4–6, style 7–9 and highlight 10–12. defaults
     * marks omitted arguments with bits 1, 2, 4 and 8, in the same order.
     */
    public static final void BreakingNewsBlock(Modifier modifier, final String title, TextStyle style, Boolean highlight, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's bits, and each slot the caller left at zero (uncertain) is
        // filled in below.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(title, "title");
        // Every path, whether skipped or not, has to reach the endRestartGroup at the end so this
        // group is closed.
        Composer restartComposer = composer.startRestartGroup(-387248290);
        // Record which parameters changed since the last composition
        int noModifier = defaults & 1;
        Modifier currentModifier;
        if (noModifier != 0) {
            // An omitted modifier is marked static (slot value 3, written as 6 at bits 1–3), so it
            // can never count as changed.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            // The composer is asked only when the caller passed no state. A changed value writes 4
            // (different) and an equal one writes 2 (same).
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // title's slot gets 32 for different or 16 for same. An omitted title is marked static
            // with 0x30.
            dirty |= restartComposer.changed(title) ? 32 : 16;
        }
        TextStyle authorStyle;
        // An omitted style is reported as same (128) without asking the composer, because its real
        // value is read later from LocalTextStyle.
        if ((changed & 0x380) == 0) {
            int styleFlag;
            if ((defaults & 4) == 0) {
                authorStyle = style;
                if (restartComposer.changed(style)) {
                    styleFlag = 256;
                } else {
                    styleFlag = 128;
                }
            } else {
                authorStyle = style;
                styleFlag = 128;
            }
            dirty |= styleFlag;
        } else {
            authorStyle = style;
        }
        int noHighlight = defaults & 8;
        Boolean currentHighlight;
        if (noHighlight != 0) {
            // 0xc00 marks an omitted highlight as static in bits 10–12. Otherwise 2048 means
            // different and 1024 means same.
            dirty |= 0xc00;
            currentHighlight = highlight;
        } else if ((changed & 0x1c00) == 0) {
            currentHighlight = highlight;
            dirty |= restartComposer.changed(highlight) ? 2048 : 1024;
        } else {
            currentHighlight = highlight;
        }
        // 0x16db keeps the force bit and the two low bits of each slot. 1170 is force clear with
        // all four slots at same (2+16+128+1024). For example, a new title writes 32 instead of
        // 16, so the masked value is 1154 and the body runs. Even on a full match, the body runs
        // unless the composer is skipping.
        if ((dirty & 0x16db) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // Defaults are resolved between startDefaults and endDefaults so that a restart can
            // reuse the values from the last run.
            restartComposer.startDefaults();
            // When the force bit is set and the defaults are still valid, this is a restart, so
            // the previous defaults stand. The style slot is cleared to uncertain because that
            // value came from a composition local and not from the caller.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
            } else {
                // On a first run, or when defaults are invalid, an omitted modifier becomes
                // Modifier.Companion, an omitted style is read from LocalTextStyle, and an omitted
                // highlight becomes null so the tablet check decides.
                currentModifier = noModifier != 0 ? Modifier.Companion : currentModifier;
                if ((defaults & 4) != 0) {
                    authorStyle = (TextStyle) restartComposer.consume(TextKt.getLocalTextStyle());
                    dirty &= ~0x380;
                }
                if (noHighlight != 0) {
                    currentHighlight = null;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-387248290, dirty, -1,
                        "com.example.newsapp.ui.components.BreakingNewsBlock (BreakingNewsBlock.kt:41)");
            }
            // The spacing tokens s00 to s16 come from IconTokenProvider's local spacing and supply
            // every gap value below.
            Space2 space = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing());
            // isTablet is a composable read that happens only when highlight is null, so it gets
            // its own replace group to keep the slot table aligned whichever branch runs.
            restartComposer.startReplaceGroup(-431026816);
            // For example, a null highlight on a tablet gives true, while Boolean.FALSE gives
            // false on any device.
            boolean highlighted = currentHighlight == null ? selritia.ContextExtensionsKt.isTablet(restartComposer, 0) : currentHighlight.booleanValue();
            restartComposer.endReplaceGroup();
            long background = highlighted ? BreakingColors.getBackground() : o1.o1_2.b.a();
            // Highlighted titles take their family and size from authorStyle. The others use the
            // Charter family, FontSizes' title size and bold.
            FontFamily titleFamily = highlighted ? authorStyle.getFontFamily() : Typography2.getCharterFamily();
            long titleSize = highlighted ? q2.r0_2.fontSize(authorStyle) : FontSizes.INSTANCE.getTitleSize();
            FontWeight titleWeight;
            if (highlighted) {
                // A style with no weight falls back to FontWeight.Companion.getNormal(), so the
                // highlighted title always has an explicit weight.
                titleWeight = authorStyle.getFontWeight();
                if (titleWeight == null) {
                    titleWeight = FontWeight.Companion.getNormal();
                }
            } else {
                titleWeight = FontWeight.Companion.getBold();
            }
            // Highlighted blocks get the breaking background and s16 padding on every side. The
            // others get o1.o1_2.b.a() as background and no padding.
            Modifier container = androidx.compose.foundation.b_2.d(currentModifier, background, null, 2, null)
                    .then(highlighted ? androidx.compose.foundation.layout.q_2.i(Modifier.Companion, space.getS16())
                    : androidx.compose.foundation.layout.t_2.z(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F,
                    1, null), null, false, 3, null));
            // The measure policy, the current composition locals, the composite key hash and the
            // materialized modifier are all gathered before the node is opened, and are then
            // written into it through the updater.
            MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), restartComposer, 0);
            int keyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.c_2.e(restartComposer, container);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 factory = node.getConstructor();
            // Checks the applier type before any node is emitted.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            // On first composition a node is built from the constructor. On recomposition the
            // existing node is reused in place.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(factory);
            } else {
                restartComposer.useNode();
            }
            Composer updater = androidx.compose.runtime.e4_2.a(restartComposer);
            androidx.compose.runtime.e4_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.e4_2.c(updater, localMap, node.getSetResolvedCompositionLocals());
            Function2 setKeyHash = node.getSetCompositeKeyHash();
            // The key hash is written only on insert or when it differs from the remembered one,
            // so an unchanged hash is not reapplied on every recomposition.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), keyHash)) {
                updater.updateRememberedValue(keyHash);
                updater.apply(keyHash, setKeyHash);
            }
            androidx.compose.runtime.e4_2.c(updater, materialized, node.getSetModifier());
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The two branches use replace groups with distinct keys, so the composer drops one
            // kicker subtree and builds the other when highlighted flips.
            if (highlighted) {
                restartComposer.startReplaceGroup(1296256045);
                // The highlighted kicker goes through ONRKickerKt with the same string resource,
                // followed by an element built from d3.h_2.i(4).
                ONRKickerKt.ONRKicker(l2.h_2.a(R.string.breaking_news_kicker, restartComposer, 0), null, 0.0F, restartComposer, 0, 6);
                w.a1_2.a(androidx.compose.foundation.layout.t_2.i(Modifier.Companion, d3.h_2.i(4)), restartComposer, 6);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1296422639);
                String kicker = l2.h_2.a(R.string.breaking_news_kicker, restartComposer, 0);
                long kickerColor = o1.o1_2.b.j();
                long kickerSize = FontSizes.INSTANCE.getKickerSize();
                FontFamily kickerFamily = Typography2.getCondensedFamily();
                FontWeight kickerWeight = FontWeight.Companion.getSemiBold();
                Modifier kickerPadding = androidx.compose.foundation.layout.q_2.i(Modifier.Companion, space.getS12());
                // The non-highlighted kicker takes its own colour, size, condensed family and
                // semi-bold weight. Its two palette colours go into the list in a fixed order, 42
                // then 44.
                o1.e1_2.a_2 brush = o1.e1_2.b;
                Color[] gradientColors = new Color[2];
                ColorPalette palette = ColorPalette.shared;
                gradientColors[0] = o1.o1_2.l(palette.getPaletteColor42());
                gradientColors[1] = o1.o1_2.l(palette.getPaletteColor44());
                NewsText.Text(kicker,
                        androidx.compose.foundation.layout.q_2.k(androidx.compose.foundation.b_2.b(kickerPadding, o1.e1_2.a_2.d(brush, CollectionsKt.listOf(gradientColors), 0L, 0L, 0, 14, null),
                        d0.g_2.c(d3.h_2.i(6)), 0.0F, 4, null), space.getS08(), 0.0F, 2, null), kickerColor, kickerSize, null, kickerWeight, kickerFamily, 0L, null,
                        null, 0L, 0, false, 0, 0, null, null, restartComposer, 196992, 0, 130960);
                restartComposer.endReplaceGroup();
            }
            long titleColor = o1.o1_2.b.j();
            // Both branches use s12 on two sides. The fourth spacing value is s00 when highlighted
            // and s16 otherwise. dirty >> 3 & 0xe moves title's slot from bits 4–6 down to bits
            // 1–3, the slot of Text's first argument, so Text can skip when the title is
            // unchanged.
            NewsText.Text(title,
                    androidx.compose.foundation.layout.q_2.m(androidx.compose.foundation.layout.t_2.h(Modifier.Companion, 0.0F, 1, null), space.getS12(), 0.0F, space.getS12(),
                    highlighted ? space.getS00() : space.getS16(), 2, null), titleColor, titleSize, null, titleWeight, titleFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    restartComposer, dirty >> 3 & 0xe | 0x180, 0, 130960);
            // Closes the column node opened by startReusableNode. Both kicker branches and the
            // title must be emitted before this call.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null result means no restart scope is needed. Otherwise the lambda below is registered
        // for recomposition.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The restart captures the resolved modifier, style and highlight, not the raw
            // arguments.
            final Modifier restartModifier = currentModifier;
            final TextStyle restartStyle = authorStyle;
            final Boolean restartHighlight = currentHighlight;
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object flags) {
                    invoke((Composer) nextComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int flags) {
                    // changed | 1 sets the force bit. That fails the skip test and takes the
                    // defaults-reuse path while the defaults stay valid. defaults is passed
                    // through unchanged.
                    BreakingNewsBlockKt.BreakingNewsBlock(restartModifier, title, restartStyle, restartHighlight, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                Restart() {
                    super(2);
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
