/*
 * Draws one weather entry as a horizontal layout: an optional icon, the current temperature, the
 * minimum with a down arrow, the maximum with an up arrow, and then the date. The layout nodes are
 * nested by hand, with every startReusableNode closed by an endNode in reverse order. The outer
 * node holds an inner node for the icon and temperature, and that inner node holds one node for
 * the minimum and one for the maximum. One colour rule is repeated for each part: primary only
 * when accented, not a tablet and not in dark theme, and onSurface otherwise. The tablet check
 * also picks the outer arrangement, a spacing value and how the date is drawn.
 */
package ui.components;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.sylavel.taldatia.topstories.R;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IconTokenProvider;
import layout.Space2;

import app.cricket.NewsText;

public abstract class WeatherBlockItemKt {
    /**
     * changed holds 3-bit change slots for the seven parameters above force bit 0. defaults marks
     * omitted arguments, and only modifier (bit 0x1) and accented (bit 0x40) are given replacement
     * values in the body.
     */
    public static final void WeatherBlockItem(Modifier modifier, final String temperature, final String minTemp, final String maxTemp, final String date, final int icon, boolean accented, Composer composer, final int changed, final int defaults) {
        // dirty begins as the caller's bits, and each uncertain slot is filled in by asking the
        // composer.
        int dirty = changed;
        Intrinsics.checkNotNullParameter(temperature, "temperature");
        Intrinsics.checkNotNullParameter(minTemp, "minTemp");
        Intrinsics.checkNotNullParameter(maxTemp, "maxTemp");
        Intrinsics.checkNotNullParameter(date, "date");
        // Opens the restart group that endRestartGroup closes at the end, on both the skipped and
        // the full path.
        Composer restartComposer = composer.startRestartGroup(-1850096682);
        // Record which parameters changed since the last composition
        int noModifier = defaults & 1;
        Modifier currentModifier;
        // The slots are modifier at bits 1–3, temperature 4–6, minTemp 7–9, maxTemp 10–12, date
        // 13–15, icon 16–18 and accented 19–21. In each slot, an omitted argument is static (value
        // 3), a changed one is different (value 2) and an equal one is same (value 1).
        if (noModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(temperature) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restartComposer.changed(minTemp) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= restartComposer.changed(maxTemp) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(date) ? 16384 : 8192;
        }
        int iconFlag;
        if ((defaults & 0x20) != 0) {
            // 196608 marks an omitted icon as static in bits 16–18. Otherwise 131072 means
            // different and 65536 means same.
            iconFlag = 196608;
            dirty |= iconFlag;
        } else if ((0x70000 & changed) == 0) {
            iconFlag = restartComposer.changed(icon) ? 131072 : 65536;
            dirty |= iconFlag;
        }
        int noAccent = defaults & 0x40;
        if (noAccent != 0) {
            dirty |= 0x180000;
        } else if ((0x380000 & changed) == 0) {
            dirty |= restartComposer.changed(accented) ? 1048576 : 524288;
        }
        // 0x2db6db keeps the force bit and the two low bits of all seven slots. 599186 is every
        // slot at same (2+16+128+1024+8192+65536+524288). For example, a new date writes 16384 in
        // place of 8192, so the masked value is 590994 and the body runs.
        if ((0x2db6db & dirty) == 599186 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            // There is no defaults group here. Both replacements are constants, so they are
            // applied again on every run that is not skipped.
            if (noModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            if (noAccent != 0) {
                accented = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1850096682, dirty, -1,
                        "com.example.newsapp.ui.components.WeatherBlockItem (WeatherBlockItem.kt:39)");
            }
            Space2 space = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing());
            boolean accentText;
            // For example, accented=true on a phone gives accentText=true. The same call on a
            // tablet, or accented=false anywhere, gives false, and then every part below uses
            // onSurface.
            if (!selritia.ContextExtensionsKt.isTablet(restartComposer, 0) && accented) {
                accentText = true;
            } else {
                accentText = false;
            }
            // The caller's modifier is wrapped first. The spacing value passed with it is s00 on a
            // tablet and s08 otherwise.
            Modifier rowModifier = androidx.compose.foundation.layout.q_2.k(androidx.compose.foundation.layout.t_2.h(currentModifier, 0.0F, 1, null), 0.0F,
                    selritia.ContextExtensionsKt.isTablet(restartComposer, 0) ? space.getS00() : space.getS08(), 1, null);
            Alignment.Companion alignment = Alignment.Companion;
            Alignment.Vertical rowAlignment = alignment.getCenterVertically();
            // The outer node's arrangement depends on the tablet check, choosing w.c_2.a.b() on a
            // tablet and w.c_2.a.e() otherwise. Its children are centred vertically.
            MeasurePolicy rowPolicy = w.w0_2.b(selritia.ContextExtensionsKt.isTablet(restartComposer, 0) ? w.c_2.a.b() : w.c_2.a.e(), rowAlignment, restartComposer, 48);
            int rowKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.c_2.e(restartComposer, rowModifier);
            ComposeUiNode.Companion node = ComposeUiNode.Companion;
            Function0 rowFactory = node.getConstructor();
            // Checks the applier type before the outer node is emitted, as is done before each
            // node below.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            // On first composition a node is created. On recomposition the node already in the
            // tree is reused.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(rowFactory);
            } else {
                restartComposer.useNode();
            }
            Composer rowUpdater = androidx.compose.runtime.e4_2.a(restartComposer);
            androidx.compose.runtime.e4_2.c(rowUpdater, rowPolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.e4_2.c(rowUpdater, rowLocals, node.getSetResolvedCompositionLocals());
            Function2 rowSetKeyHash = node.getSetCompositeKeyHash();
            // The key hash is reapplied only on insert or when it no longer matches the remembered
            // value.
            if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
                rowUpdater.updateRememberedValue(rowKeyHash);
                rowUpdater.apply(rowKeyHash, rowSetKeyHash);
            }
            androidx.compose.runtime.e4_2.c(rowUpdater, rowMaterialized, node.getSetModifier());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            Alignment.Vertical temperatureAlignment = alignment.getCenterVertically();
            Modifier.Companion empty = Modifier.Companion;
            w.c_2 arrangement = w.c_2.a;
            // The inner node that holds the icon, temperature, minimum and maximum uses
            // arrangement.g() and vertical centring, and takes no modifier of its own.
            MeasurePolicy temperaturePolicy = w.w0_2.b(arrangement.g(), temperatureAlignment, restartComposer, 48);
            int temperatureKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap temperatureLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier temperatureMaterialized = androidx.compose.ui.c_2.e(restartComposer, empty);
            Function0 temperatureFactory = node.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(temperatureFactory);
            } else {
                restartComposer.useNode();
            }
            Composer temperatureUpdater = androidx.compose.runtime.e4_2.a(restartComposer);
            androidx.compose.runtime.e4_2.c(temperatureUpdater, temperaturePolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.e4_2.c(temperatureUpdater, temperatureLocals, node.getSetResolvedCompositionLocals());
            Function2 temperatureSetKeyHash = node.getSetCompositeKeyHash();
            if (temperatureUpdater.getInserting() || !Intrinsics.areEqual(temperatureUpdater.rememberedValue(), temperatureKeyHash)) {
                temperatureUpdater.updateRememberedValue(temperatureKeyHash);
                temperatureUpdater.apply(temperatureKeyHash, temperatureSetKeyHash);
            }
            androidx.compose.runtime.e4_2.c(temperatureUpdater, temperatureMaterialized, node.getSetModifier());
            // The icon is composed conditionally, so it sits in its own replace group to keep the
            // following slots aligned whether or not it appears.
            restartComposer.startReplaceGroup(570505041);
            // An icon id of 0 means no icon. For example, icon = 0 draws no image and no trailing
            // s08 element, so the temperature becomes the first child of the inner node.
            if (icon != 0) {
                Modifier iconModifier = androidx.compose.foundation.layout.t_2.q(empty, space.getS32());
                // dirty >> 15 & 0xe moves icon's slot from bits 16–18 to bits 1–3 for the painter
                // lookup, so it sees whether the resource id changed.
                q.y_2.a(l2.d_2.c(icon, restartComposer, dirty >> 15 & 0xe), "Weather", iconModifier, null, ContentScale.Companion.getFit(), 0.0F, null, restartComposer, 24632, 104);
                w.a1_2.a(androidx.compose.foundation.layout.t_2.v(empty, space.getS08()), restartComposer, 0);
            }
            restartComposer.endReplaceGroup();
            r0.c1_2 theme = r0.c1_2.a;
            int stable = r0.c1_2.b;
            // The temperature uses bodyMedium. The minimum, maximum and date all use bodySmall.
            TextStyle temperatureBaseStyle = theme.c(restartComposer, stable).getBodyMedium();
            // isSystemInDarkTheme is reached only when accentText is true, because &&
            // short-circuits. The replace group keeps that conditional read from shifting later
            // slots.
            restartComposer.startReplaceGroup(570521255);
            boolean accentTemperature = accentText && !DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            restartComposer.endReplaceGroup();
            long temperatureColor;
            // Each colour branch has its own replace group key, so switching between primary and
            // onSurface replaces the group instead of mismatching slots.
            if (accentTemperature) {
                restartComposer.startReplaceGroup(570523432);
                temperatureColor = colorscheme.ColorSchemeColors.primary(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(570525418);
                temperatureColor = colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            }
            TextStyle temperatureStyle = q2.r0_2.c(temperatureBaseStyle, temperatureColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0,
                    0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // dirty >> 3 & 0xe moves temperature's slot from bits 4–6 to bits 1–3, Text's first
            // argument.
            NewsText.Text(temperature, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, temperatureStyle, restartComposer,
                    dirty >> 3 & 0xe, 0, 65534);
            w.a1_2.a(androidx.compose.foundation.layout.t_2.v(empty, space.getS08()), restartComposer, 0);
            Alignment.Vertical minAlignment = alignment.getCenterVertically();
            // The minimum node is opened inside the inner node, so the minimum text and down arrow
            // are grouped together. It is closed by the first endNode after the arrow.
            MeasurePolicy minPolicy = w.w0_2.b(arrangement.g(), minAlignment, restartComposer, 48);
            int minKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap minLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier minMaterialized = androidx.compose.ui.c_2.e(restartComposer, empty);
            Function0 minFactory = node.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(minFactory);
            } else {
                restartComposer.useNode();
            }
            Composer minUpdater = androidx.compose.runtime.e4_2.a(restartComposer);
            androidx.compose.runtime.e4_2.c(minUpdater, minPolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.e4_2.c(minUpdater, minLocals, node.getSetResolvedCompositionLocals());
            Function2 minSetKeyHash = node.getSetCompositeKeyHash();
            if (minUpdater.getInserting() || !Intrinsics.areEqual(minUpdater.rememberedValue(), minKeyHash)) {
                minUpdater.updateRememberedValue(minKeyHash);
                minUpdater.apply(minKeyHash, minSetKeyHash);
            }
            androidx.compose.runtime.e4_2.c(minUpdater, minMaterialized, node.getSetModifier());
            TextStyle minBaseStyle = theme.c(restartComposer, stable).getBodySmall();
            restartComposer.startReplaceGroup(1008526374);
            // This repeats the same accent-and-light-theme test. Each colour is computed
            // separately, and every part reaches the same answer in the same composition.
            boolean accentMin = accentText && !DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            restartComposer.endReplaceGroup();
            long minColor;
            if (accentMin) {
                restartComposer.startReplaceGroup(1008528551);
                minColor = colorscheme.ColorSchemeColors.primary(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1008530665);
                minColor = colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            }
            // dirty >> 6 & 0xe moves minTemp's slot from bits 7–9 to bits 1–3.
            NewsText.Text(minTemp, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    q2.r0_2.c(minBaseStyle, minColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                    0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, dirty >> 6 & 0xe, 0, 65534);
            // The down-arrow drawable is paired with downArrowColor, so it follows the same accent
            // rule as the minimum text.
            Painter downArrow = l2.d_2.c(R.drawable.ic_weather_arrow_down_white, restartComposer, 0);
            restartComposer.startReplaceGroup(1008538694);
            boolean accentDownArrow = accentText && !DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            restartComposer.endReplaceGroup();
            long downArrowColor;
            if (accentDownArrow) {
                restartComposer.startReplaceGroup(1008540871);
                downArrowColor = colorscheme.ColorSchemeColors.primary(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1008542857);
                downArrowColor = colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            }
            r0.a1_2.a(downArrow, "Weather", null, downArrowColor, restartComposer, 56, 4);
            // Closes the minimum node. The next calls add children back into the inner node.
            restartComposer.endNode();
            w.a1_2.a(androidx.compose.foundation.layout.t_2.v(empty, space.getS08()), restartComposer, 0);
            Alignment.Vertical maxAlignment = alignment.getCenterVertically();
            // The maximum node is built the same way as the minimum node and is nested at the same
            // level, after the s08 element.
            MeasurePolicy maxPolicy = w.w0_2.b(arrangement.g(), maxAlignment, restartComposer, 48);
            int maxKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap maxLocals = restartComposer.getCurrentCompositionLocalMap();
            Modifier maxMaterialized = androidx.compose.ui.c_2.e(restartComposer, empty);
            Function0 maxFactory = node.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(maxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer maxUpdater = androidx.compose.runtime.e4_2.a(restartComposer);
            androidx.compose.runtime.e4_2.c(maxUpdater, maxPolicy, node.getSetMeasurePolicy());
            androidx.compose.runtime.e4_2.c(maxUpdater, maxLocals, node.getSetResolvedCompositionLocals());
            Function2 maxSetKeyHash = node.getSetCompositeKeyHash();
            if (maxUpdater.getInserting() || !Intrinsics.areEqual(maxUpdater.rememberedValue(), maxKeyHash)) {
                maxUpdater.updateRememberedValue(maxKeyHash);
                maxUpdater.apply(maxKeyHash, maxSetKeyHash);
            }
            androidx.compose.runtime.e4_2.c(maxUpdater, maxMaterialized, node.getSetModifier());
            TextStyle maxBaseStyle = theme.c(restartComposer, stable).getBodySmall();
            restartComposer.startReplaceGroup(1008553158);
            boolean accentMax = accentText && !DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            restartComposer.endReplaceGroup();
            long maxColor;
            if (accentMax) {
                restartComposer.startReplaceGroup(1008555335);
                maxColor = colorscheme.ColorSchemeColors.primary(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1008557449);
                maxColor = colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            }
            TextStyle maxStyle = q2.r0_2.c(maxBaseStyle, maxColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                    0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // dirty >> 9 & 0xe moves maxTemp's slot from bits 10–12 to bits 1–3.
            NewsText.Text(maxTemp, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, maxStyle, restartComposer,
                    dirty >> 9 & 0xe, 0, 65534);
            // The up arrow is coloured by the same rule as the maximum text that comes before it.
            Painter upArrow = l2.d_2.c(R.drawable.ic_weather_arrow_up_white, restartComposer, 0);
            restartComposer.startReplaceGroup(1008565414);
            boolean accentUpArrow = accentText && !DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
            restartComposer.endReplaceGroup();
            long upArrowColor;
            if (accentUpArrow) {
                restartComposer.startReplaceGroup(1008567591);
                upArrowColor = colorscheme.ColorSchemeColors.primary(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(1008569577);
                upArrowColor = colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable));
                restartComposer.endReplaceGroup();
            }
            r0.a1_2.a(upArrow, "Weather", null, upArrowColor, restartComposer, 56, 4);
            // Closes the maximum node.
            restartComposer.endNode();
            // Closes the inner node, so the date that follows becomes a direct child of the outer
            // node.
            restartComposer.endNode();
            // On a tablet the date always uses onSurface and has no s08 element before it. On a
            // phone it follows the accent rule, so accented=true in light theme draws it in
            // primary.
            if (selritia.ContextExtensionsKt.isTablet(restartComposer, 0)) {
                restartComposer.startReplaceGroup(-497681213);
                // dirty >> 12 & 0xe moves date's slot from bits 13–15 to bits 1–3. Both date
                // branches use the same shift.
                NewsText.Text(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        q2.r0_2.c(theme.c(restartComposer, stable).getBodySmall(), colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable)), 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer,
                        dirty >> 12 & 0xe, 0, 65534);
                restartComposer.endReplaceGroup();
            } else {
                restartComposer.startReplaceGroup(-497477791);
                w.a1_2.a(androidx.compose.foundation.layout.t_2.v(empty, space.getS08()), restartComposer, 0);
                TextStyle dateBaseStyle = theme.c(restartComposer, stable).getBodySmall();
                // This nested replace group keeps the conditional dark-theme read inside the phone
                // branch at a stable slot.
                restartComposer.startReplaceGroup(-293135256);
                boolean accentDate = accentText && !DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
                restartComposer.endReplaceGroup();
                long dateColor;
                if (accentDate) {
                    restartComposer.startReplaceGroup(-293133079);
                    dateColor = colorscheme.ColorSchemeColors.primary(theme.a(restartComposer, stable));
                    restartComposer.endReplaceGroup();
                } else {
                    restartComposer.startReplaceGroup(-293131093);
                    dateColor = colorscheme.ColorSchemeColors.onSurface(theme.a(restartComposer, stable));
                    restartComposer.endReplaceGroup();
                }
                NewsText.Text(date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        q2.r0_2.c(dateBaseStyle, dateColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), restartComposer, dirty >> 12 & 0xe, 0, 65534);
                restartComposer.endReplaceGroup();
            }
            // Closes the outer node opened first. The number of endNode calls has to match the
            // four nodes opened.
            restartComposer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null result means no restart scope is needed. Otherwise the lambda below is registered
        // to rerun the function.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final Modifier restartModifier = currentModifier;
            // The restart captures accented after its default is applied, so an omitted value is
            // replayed as false.
            final boolean restartAccented = accented;
            // Re-runs this composable with the same arguments on recomposition
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object flags) {
                    invoke((Composer) nextComposer, ((Number) flags).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int flags) {
                    // changed | 1 sets the force bit, so the skip test fails and the body runs
                    // with the captured arguments and the same defaults mask.
                    WeatherBlockItemKt.WeatherBlockItem(restartModifier, temperature, minTemp, maxTemp, date, icon, restartAccented, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                Restart() {
                    super(2);
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
