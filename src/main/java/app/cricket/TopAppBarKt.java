/*
 * Two composable top app bars, each resolving its arguments and handing title, navigation and
 * action slots to r0.e_2.a. Each method opens a restart group and packs a change state for every
 * parameter into dirty flags. If every parameter is unchanged it skips; otherwise it fills in
 * defaults, builds the slot lambdas and draws the bar. On every path it closes the group and
 * registers a RestartScope that calls the method again with the resolved values, so a restart
 * reuses the defaults computed on the earlier run. topAppBarWithDynamicContent puts the bar and an
 * optional bottom slot inside one layout node. centralAlignTopAppBarWithText builds the title from
 * text styling, draws a clickable icon only when an id is given, and shows actions only when
 * showActions is true.
 */
package app.cricket;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.text.TextStyle;

import r0.i3_2;
import androidx.compose.material3.TopAppBarColors;
import r0.r3_2;
import r0.z0_2;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.FontFamily;

import androidx.compose.foundation.layout.RowScope;

public abstract class TopAppBarKt {
    /**
     * Bits of defaults mark which arguments to replace, in parameter order: 1 modifier, 2
     * shadowColor, 4 scrollBehavior, 8 navigationIcon, 16 title, 32 actions, 64 shadowElevation,
     * 128 bottomContent. changed uses bit 0 as a force flag, then gives each parameter three bits
     * in the same order: modifier bits 1-3, shadowColor bits 4-6, and so on.
     */
    public static final void topAppBarWithDynamicContent(Modifier modifier, final long shadowColor, TopAppBarColors topAppBarScrollBehavior, Function2<? super Composer, ? super Integer, Unit> navigationIcon, Function2<? super Composer, ? super Integer, Unit> title, Function2<? super Composer, ? super Integer, Unit> actions, float shadowElevation, Function2<? super Composer, ? super Integer, Unit> bottomContent, Composer composer, final int changed, final int defaults) {
        // dirty starts as the caller's flags. Each slot the caller left at 0 is filled below with
        // 6 when the default is used, 4 when the composer reports a change, or 2 when it reports
        // none, each shifted three bits per parameter. For example, a defaulted modifier gives
        // changed | 6.
        int dirty = changed;
        // The key ties this call's slot data to this method. Every path, the skip path included,
        // must reach endRestartGroup below.
        Composer startRestartGroup = composer.startRestartGroup(-1324594353);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        // shadowColor owns bits 4-6, so the same three cases write 48, 32 or 16.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(shadowColor) ? 32 : 16;
        }
        TopAppBarColors scrollBehavior;
        // When scrollBehavior is defaulted, its slot is written as 128 (unchanged), not as the
        // static value. Its default is computed during composition, and its bits are cleared again
        // later in both the reuse path and the default path.
        if ((changed & 896) == 0) {
            int scrollBehaviorFlag;
            if ((defaults & 4) == 0) {
                scrollBehavior = topAppBarScrollBehavior;
                if (startRestartGroup.changed(topAppBarScrollBehavior)) {
                    scrollBehaviorFlag = 256;
                } else {
                    scrollBehaviorFlag = 128;
                }
            } else {
                scrollBehavior = topAppBarScrollBehavior;
                scrollBehaviorFlag = 128;
            }
            dirty |= scrollBehaviorFlag;
        } else {
            scrollBehavior = topAppBarScrollBehavior;
        }
        int navigationIconDefault = defaults & 8;
        Function2<? super Composer, ? super Integer, Unit> navigationIconContent;
        // navigationIconContent always starts as the passed value; only the default block replaces
        // it.
        if (navigationIconDefault != 0) {
            dirty |= 3072;
            navigationIconContent = navigationIcon;
        } else if ((changed & 7168) == 0) {
            navigationIconContent = navigationIcon;
            dirty |= startRestartGroup.changedInstance(navigationIcon) ? 2048 : 1024;
        } else {
            navigationIconContent = navigationIcon;
        }
        int titleDefault = defaults & 16;
        Function2<? super Composer, ? super Integer, Unit> titleContent;
        if (titleDefault != 0) {
            dirty |= 24576;
            titleContent = title;
        } else if ((57344 & changed) == 0) {
            titleContent = title;
            dirty |= startRestartGroup.changedInstance(title) ? 16384 : 8192;
        } else {
            titleContent = title;
        }
        int actionsDefault = defaults & 32;
        if (actionsDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= startRestartGroup.changedInstance(actions) ? 131072 : 65536;
        }
        int elevationDefault = defaults & 64;
        if (elevationDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= startRestartGroup.changed(shadowElevation) ? 1048576 : 524288;
        }
        int bottomContentDefault = defaults & 128;
        if (bottomContentDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= startRestartGroup.changedInstance(bottomContent) ? 8388608 : 4194304;
        }
        Modifier resolvedModifier;
        Function2<? super Composer, ? super Integer, Unit> actionsContent;
        Function2<? super Composer, ? super Integer, Unit> resolvedBottomContent;
        // 4793490 is 2 in each of the eight slots. The mask 23967451 keeps bit 0 plus the lowest
        // and highest bit of each slot. A slot holding 2 (unchanged) or 6 (default) reads 2 after
        // masking, while 4 (changed) or an unfilled 0 does not, and a set force bit also fails the
        // test.
        if ((dirty & 23967451) == 4793490 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            // Skipping keeps the caller's values, so the restart scope registered below re-runs
            // with exactly these.
            resolvedModifier = modifier;
            actionsContent = actions;
            resolvedBottomContent = bottomContent;
        } else {
            startRestartGroup.startDefaults();
            // When changed has bit 0 set (RestartScope passes changed | 1) and the stored defaults
            // are still valid, the arguments were already resolved on an earlier run. The default
            // block is bypassed so that those values are reused.
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                resolvedModifier = modifier;
                resolvedBottomContent = bottomContent;
                // -897 is ~896: this clears scrollBehavior's slot to 0 when its value came from a
                // default. The state forwarded to r0.e_2.a then claims neither unchanged nor
                // static for it.
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
                actionsContent = actions;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                } else {
                    resolvedModifier = modifier;
                }
                if ((defaults & 4) != 0) {
                    // The default comes from r3_2.a.a with this composer, so it is produced in
                    // composition, and its slot is cleared for the same reason as in the reuse
                    // path.
                    scrollBehavior = r3_2.a.a(startRestartGroup, r3_2.g);
                    dirty &= -897;
                }
                if (navigationIconDefault != 0) {
                    navigationIconContent = TopAppBarComposables.INSTANCE.getDefaultNavigationIcon();
                }
                if (titleDefault != 0) {
                    titleContent = TopAppBarComposables.INSTANCE.getDefaultTitle();
                }
                // This variant defaults to getDefaultDynamicActions, while
                // centralAlignTopAppBarWithText uses getDefaultActions.
                actionsContent = actionsDefault != 0 ? TopAppBarComposables.INSTANCE.getDefaultDynamicActions() : actions;
                if (elevationDefault != 0) {
                    // The default d3.h_2.i(4) is the same value that centralAlignTopAppBarWithText
                    // always passes for its bar.
                    shadowElevation = d3.h_2.i(4);
                }
                if (bottomContentDefault != 0) {
                    // A defaulted bottomContent is null, so nothing is drawn below the bar.
                    resolvedBottomContent = null;
                } else {
                    resolvedBottomContent = bottomContent;
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1324594353, dirty, -1, "com.example.designsystem.core.components.NCATopAppBarWithDynamicContent (TopAppBar.kt:722)");
            }
            // Column node holding the app bar followed by the optional bottom content
            Modifier.Companion companion = Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), startRestartGroup, 0);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startRestartGroup, 0);
            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();
            // The layout node itself gets only the plain companion modifier; resolvedModifier is
            // applied solely to the bar further down.
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(startRestartGroup, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0 nodeConstructor = nodeCompanion.getConstructor();
            // The applier type is checked before any node is created or reused.
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // On first insertion a new node is built from the constructor; on recomposition the
            // existing node is reused. endNode closes either case.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(nodeConstructor);
            } else {
                startRestartGroup.useNode();
            }
            Composer updater = e4_2.a(startRestartGroup);
            e4_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = nodeCompanion.getSetCompositeKeyHash();
            // The composite key hash is written only on first insertion or when it differs from
            // the remembered value, so an unchanged hash is not applied again.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
                updater.updateRememberedValue(compositeKeyHash);
                updater.apply(compositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The caller's modifier goes through t_2.h and then l1.k_2.b along with
            // shadowElevation, with shadowColor passed in two argument positions.
            Modifier barModifier = l1.k_2.b(androidx.compose.foundation.layout.t_2.h(resolvedModifier, 0.0F, 1, null), shadowElevation, null, false, shadowColor, shadowColor, 6, null);
            // Final copies are needed because the local classes below can capture only effectively
            // final locals, and these variables were reassigned while resolving defaults.
            final Function2<? super Composer, ? super Integer, Unit> actionsSlot = actionsContent;
            final Function2<? super Composer, ? super Integer, Unit> titleSlot = titleContent;
            final Function2<? super Composer, ? super Integer, Unit> navigationIconSlot = navigationIconContent;
            // Adapts the two-argument title slot to the form r0.e_2.a expects, calling it with 0
            // as its flags.
            final class TitleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                TitleContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Same skip rule as TopAppBarIconContent: flags masked by 11 must read 2 and
                    // the composer must allow skipping.
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1291577878, changed2, -1, "com.example.designsystem.core.components.NCATopAppBarWithDynamicContent.<anonymous>.<anonymous> (TopAppBar.kt:726)");
                        }
                        titleSlot.invoke(composer2, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            final class NavigationIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                NavigationIconContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(873454956, changed2, -1, "com.example.designsystem.core.components.NCATopAppBarWithDynamicContent.<anonymous>.<anonymous> (TopAppBar.kt:729)");
                        }
                        navigationIconSlot.invoke(composer2, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // Three-argument slot for the row of actions. The row receiver is checked, but
            // actionsSlot takes only the composer.
            final class ActionsContent extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
                ActionsContent() {
                    super(3);
                }

                public final void invoke(RowScope rowScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$CenterAlignedTopAppBar");
                    // The three-argument form tests a different layout: bit 4 must be set with
                    // bits 0 and 6 clear (mask 81 reading 16).
                    if ((changed2 & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(739291861, changed2, -1, "com.example.designsystem.core.components.NCATopAppBarWithDynamicContent.<anonymous>.<anonymous> (TopAppBar.kt:732)");
                        }
                        actionsSlot.invoke(composer2, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Unit invoke(RowScope rowScope, Composer composer2, Integer changed2) {
                    invoke(rowScope, composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }
            }
            // Each wrapper is registered with the same key it traces. dirty << 12 & 3670016 moves
            // scrollBehavior's slot (bits 7-9) into bits 19-21 of the callee's flags. 3462 is 6 +
            // 384 + 3072, the static value for argument slots 0, 2 and 3, which hold the three
            // wrappers. The 176 defaults mask has bits 16, 32 and 128 set, matching the positions
            // 4, 5 and 7 that receive 0.0F, null and null.
            r0.e_2.a(c1.d_2.e(-1291577878, true, new TitleContent(), startRestartGroup, 54), barModifier, c1.d_2.e(873454956, true, new NavigationIconContent(), startRestartGroup, 54), c1.d_2.e(739291861, true, new ActionsContent(), startRestartGroup, 54), 0.0F, null, scrollBehavior, null, startRestartGroup, dirty << 12 & 3670016 | 3462, 176);
            // The optional bottom call sits in its own replace group, so the group structure stays
            // the same whether or not it runs.
            startRestartGroup.startReplaceGroup(-1862182840);
            if (resolvedBottomContent != null) {
                // dirty >> 21 & 14 moves bottomContent's slot (bits 22-24) into slot 0; for
                // example, 4194304 (unchanged) becomes 2.
                resolvedBottomContent.invoke(startRestartGroup, dirty >> 21 & 14);
            }
            startRestartGroup.endReplaceGroup();
            startRestartGroup.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // A null scope means nothing can restart this call, so no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The resolved values are captured, not the raw arguments, so a restart passes
            // defaults already filled in and takes the reuse path.
            final Modifier modifier2 = resolvedModifier;
            final TopAppBarColors scrollBehavior2 = scrollBehavior;
            final Function2<? super Composer, ? super Integer, Unit> navigationIcon2 = navigationIconContent;
            final Function2<? super Composer, ? super Integer, Unit> title2 = titleContent;
            final Function2<? super Composer, ? super Integer, Unit> actions2 = actionsContent;
            final float shadowElevation2 = shadowElevation;
            final Function2<? super Composer, ? super Integer, Unit> bottomContent2 = resolvedBottomContent;
            final class RestartScope extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                RestartScope() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // changed | 1 sets the force bit that selects the reuse path. defaults is
                    // passed as is, so its bits still fill dirty but no value is recomputed.
                    TopAppBarKt.topAppBarWithDynamicContent(modifier2, shadowColor, scrollBehavior2, navigationIcon2, title2, actions2, shadowElevation2, bottomContent2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }

    /**
     * Bits of defaults by parameter: 1 modifier, 2 title, 4 titleTextStyle, 8 titleFontWeight, 16
     * titleFontFamily, 32 titleFontSize, 64 navigationIcon, 128 description, 256 tint, 512
     * shadowColor, 1024 scrollBehavior, 2048 showActions, 4096 actions, 8192
     * onNavigationIconClick, 16384 maxLines, 32768 textOverflow. changed holds the three-bit slots
     * of the first ten, changed1 those of the last six.
     */
    public static final void centralAlignTopAppBarWithText(Modifier modifier, final String title, TextStyle titleTextStyle, FontWeight titleFontWeight, FontFamily titleFontFamily, long titleFontSize, Integer navigationIcon, final String navigationIconContentDescription, final long navigationIconTint, final long shadowColor, TopAppBarColors topAppBarScrollBehavior, boolean showActions, Function2<? super Composer, ? super Integer, Unit> actions, Function0<Unit> onNavigationIconClick, int maxLines, int textOverflow, Composer composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        // title must be non-null; this is checked before any group is opened.
        Intrinsics.checkNotNullParameter(title, "title");
        Composer startRestartGroup = composer.startRestartGroup(2005304274);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (startRestartGroup.changed(modifier) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= startRestartGroup.changed(title) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            // A defaulted titleTextStyle is recorded as 128 (unchanged) because its default is
            // read from composition and its slot is cleared later.
            dirty |= (defaults & 4) == 0 && startRestartGroup.changed(titleTextStyle) ? 256 : 128;
        }
        int fontWeightDefault = defaults & 8;
        if (fontWeightDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= startRestartGroup.changed(titleFontWeight) ? 2048 : 1024;
        }
        int fontFamilyDefault = defaults & 16;
        if (fontFamilyDefault != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= startRestartGroup.changed(titleFontFamily) ? 16384 : 8192;
        }
        int fontSizeDefault = defaults & 32;
        if (fontSizeDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= startRestartGroup.changed(titleFontSize) ? 131072 : 65536;
        }
        int navigationIconDefault = defaults & 64;
        // navigationIconRes starts as the passed value and becomes null only when its default bit
        // is set.
        Integer navigationIconRes;
        if (navigationIconDefault != 0) {
            dirty |= 1572864;
            navigationIconRes = navigationIcon;
        } else {
            navigationIconRes = navigationIcon;
            if ((changed & 3670016) == 0) {
                dirty |= startRestartGroup.changed(navigationIcon) ? 1048576 : 524288;
            }
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= startRestartGroup.changed(navigationIconContentDescription) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= startRestartGroup.changed(navigationIconTint) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((1879048192 & changed) == 0) {
            // shadowColor is the tenth slot, bits 28-30, so unchanged writes 268435456 and changed
            // writes 536870912.
            dirty |= startRestartGroup.changed(shadowColor) ? 536870912 : 268435456;
        }
        // dirty1 numbers its slots from bit 1 again, with scrollBehavior first; the same rule as
        // textStyle applies when it is defaulted.
        if ((changed1 & 14) == 0) {
            dirty1 = changed1 | ((defaults & 1024) == 0 && startRestartGroup.changed(topAppBarScrollBehavior) ? 4 : 2);
        }
        int showActionsDefault = defaults & 2048;
        if (showActionsDefault != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= startRestartGroup.changed(showActions) ? 32 : 16;
        }
        int actionsDefault = defaults & 4096;
        if (actionsDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= startRestartGroup.changedInstance(actions) ? 256 : 128;
        }
        int onClickDefault = defaults & 8192;
        if (onClickDefault != 0) {
            dirty1 |= 3072;
        } else if ((changed1 & 7168) == 0) {
            dirty1 |= startRestartGroup.changedInstance(onNavigationIconClick) ? 2048 : 1024;
        }
        int maxLinesDefault = defaults & 16384;
        if (maxLinesDefault != 0) {
            dirty1 |= 24576;
        } else if ((changed1 & 57344) == 0) {
            dirty1 |= startRestartGroup.changed(maxLines) ? 16384 : 8192;
        }
        int textOverflowDefault = defaults & 32768;
        if (textOverflowDefault != 0) {
            dirty1 |= 196608;
        } else if ((changed1 & 458752) == 0) {
            dirty1 |= startRestartGroup.changed(textOverflow) ? 131072 : 65536;
        }
        Modifier resolvedModifier;
        TextStyle textStyle;
        FontWeight fontWeight;
        FontFamily fontFamily;
        TopAppBarColors scrollBehavior;
        Function2<? super Composer, ? super Integer, Unit> actionsContent;
        Function0<Unit> navigationIconClick;
        // This is the skip test from the other method applied to both words. 306783378 and 74898
        // are 2 in each of the ten and six slots. The masks keep bit 0 and each slot's lowest and
        // highest bit, so only unchanged or default slots let the call skip.
        if ((dirty & 1533916891) == 306783378 && (374491 & dirty1) == 74898 && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
            resolvedModifier = modifier;
            textStyle = titleTextStyle;
            fontWeight = titleFontWeight;
            fontFamily = titleFontFamily;
            scrollBehavior = topAppBarScrollBehavior;
            actionsContent = actions;
            navigationIconClick = onNavigationIconClick;
        } else {
            startRestartGroup.startDefaults();
            Function2<? super Composer, ? super Integer, Unit> defaultedActions;
            if ((changed & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                // -15 is ~14 and clears scrollBehavior's slot in dirty1; -897 below clears
                // textStyle's slot in dirty. Each is cleared only when that argument was
                // defaulted.
                dirty1 = (defaults & 1024) != 0 ? dirty1 & -15 : dirty1;
                textStyle = titleTextStyle;
                fontWeight = titleFontWeight;
                fontFamily = titleFontFamily;
                scrollBehavior = topAppBarScrollBehavior;
                defaultedActions = actions;
                navigationIconClick = onNavigationIconClick;
                dirty = (defaults & 4) != 0 ? dirty & -897 : dirty;
                resolvedModifier = modifier;
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = Modifier.Companion;
                } else {
                    resolvedModifier = modifier;
                }
                if ((defaults & 4) != 0) {
                    // The default style is read with consume from the composition local returned
                    // by i3_2.d(), which makes it composition-dependent.
                    textStyle = (TextStyle) startRestartGroup.consume(i3_2.d());
                    dirty &= -897;
                } else {
                    textStyle = titleTextStyle;
                }
                if (fontWeightDefault != 0) {
                    // Null weight and family are passed on to i3_2.b unchanged.
                    fontWeight = null;
                } else {
                    fontWeight = titleFontWeight;
                }
                if (fontFamilyDefault != 0) {
                    fontFamily = null;
                } else {
                    fontFamily = titleFontFamily;
                }
                if (fontSizeDefault != 0) {
                    titleFontSize = d3.v_2.b.a();
                }
                if (navigationIconDefault != 0) {
                    // A null id means NavigationIconContent draws nothing.
                    navigationIconRes = null;
                }
                if ((defaults & 1024) != 0) {
                    scrollBehavior = r3_2.a.a(startRestartGroup, r3_2.g);
                    dirty1 &= -15;
                } else {
                    scrollBehavior = topAppBarScrollBehavior;
                }
                if (showActionsDefault != 0) {
                    // With showActions defaulted to false, even the default actions stay hidden
                    // unless the caller passes true.
                    showActions = false;
                }
                if (actionsDefault != 0) {
                    defaultedActions = TopAppBarComposables.INSTANCE.getDefaultActions();
                } else {
                    defaultedActions = actions;
                }
                if (onClickDefault != 0) {
                    // The shared NoOpAction is the default, so a click on a drawn icon does
                    // nothing.
                    navigationIconClick = NoOpAction.INSTANCE;
                } else {
                    navigationIconClick = onNavigationIconClick;
                }
                if (maxLinesDefault != 0) {
                    // Default of one line, used with the default overflow from b3.t_2.a.b().
                    maxLines = 1;
                }
                if (textOverflowDefault != 0) {
                    textOverflow = b3.t_2.a.b();
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2005304274, dirty, dirty1, "com.example.designsystem.core.components.NCCentralAlignTopAppBarWithText (TopAppBar.kt:73)");
            }
            // Elevation here is fixed at d3.h_2.i(4) rather than taken from a parameter;
            // shadowColor again fills two positions.
            Modifier barModifier = l1.k_2.b(androidx.compose.foundation.layout.t_2.h(resolvedModifier, 0.0F, 1, null), d3.h_2.i(4), null, false, shadowColor, shadowColor, 6, null);
            final Function2<? super Composer, ? super Integer, Unit> actionsSlot = defaultedActions;
            // Captured finals: local classes can read only effectively final locals, and several
            // of these were reassigned by the default block.
            final boolean actionsVisible = showActions;
            final long fontSize = titleFontSize;
            final FontWeight titleWeight = fontWeight;
            final FontFamily titleFamily = fontFamily;
            final int overflow = textOverflow;
            final int lines = maxLines;
            final TextStyle style = textStyle;
            final class TitleContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                TitleContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(651562231, changed2, -1, "com.example.designsystem.core.components.NCCentralAlignTopAppBarWithText.<anonymous> (TopAppBar.kt:76)");
                        }
                        // The title text gets the resolved size, weight, family, overflow, line
                        // limit and style.
                        i3_2.b(title, null, 0L, fontSize, null, titleWeight, titleFamily, 0L, null, null, 0L, overflow, false, lines, 0, null, style, composer2, 0, 0, 55190);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            TitleContent titleContent = new TitleContent();
            final Integer iconRes = navigationIconRes;
            final Function0<Unit> iconClick = navigationIconClick;
            final class NavigationIconContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                NavigationIconContent() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    if ((changed2 & 11) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(867602553, changed2, -1, "com.example.designsystem.core.components.NCCentralAlignTopAppBarWithText.<anonymous> (TopAppBar.kt:87)");
                        }
                        // The icon and its click target are drawn only for a non-null id. With a
                        // null id the slot stays empty and the click handler is never attached.
                        Number icon = iconRes;
                        if (icon != null) {
                            Function0<Unit> click = iconClick;
                            String description = navigationIconContentDescription;
                            long tint = navigationIconTint;
                            int iconId = icon.intValue();
                            // The content key -1661634848 matches the trace key in
                            // TopAppBarIconContent. Description and tint come straight from the
                            // method's final parameters.
                            z0_2.a(click, null, false, null, null, c1.d_2.e(-1661634848, true, new TopAppBarIconContent(iconId, description, tint), composer2, 54), composer2, 196608, 30);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            final class ActionsContent extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
                ActionsContent() {
                    super(3);
                }

                public final void invoke(RowScope rowScope, Composer composer2, int changed2) {
                    Intrinsics.checkNotNullParameter(rowScope, "$this$CenterAlignedTopAppBar");
                    if ((changed2 & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1759939614, changed2, -1, "com.example.designsystem.core.components.NCCentralAlignTopAppBarWithText.<anonymous> (TopAppBar.kt:98)");
                        }
                        // actionsSlot runs only when showActions resolved to true.
                        if (actionsVisible) {
                            actionsSlot.invoke(composer2, 0);
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Unit invoke(RowScope rowScope, Composer composer2, Integer changed2) {
                    invoke(rowScope, composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }
            }
            // dirty1 << 18 & 3670016 moves scrollBehavior's slot (bits 1-3 of dirty1) into bits
            // 19-21, the same callee slot the other method fills. The other constants match those
            // in topAppBarWithDynamicContent.
            r0.e_2.a(c1.d_2.e(651562231, true, titleContent, startRestartGroup, 54), barModifier, c1.d_2.e(867602553, true, new NavigationIconContent(), startRestartGroup, 54), c1.d_2.e(-1759939614, true, new ActionsContent(), startRestartGroup, 54), 0.0F, null, scrollBehavior, null, startRestartGroup, dirty1 << 18 & 3670016 | 3462, 176);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // These are copied back so the restart scope sees the resolved actions and flag rather
            // than the raw arguments.
            actionsContent = actionsSlot;
            showActions = actionsVisible;
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier2 = resolvedModifier;
            final TextStyle textStyle2 = textStyle;
            final FontWeight fontWeight2 = fontWeight;
            final FontFamily fontFamily2 = fontFamily;
            // fontSize2 and navigationIcon2 read variables the default block may have overwritten,
            // so a restart passes the resolved values.
            final long fontSize2 = titleFontSize;
            final Integer navigationIcon2 = navigationIconRes;
            final TopAppBarColors scrollBehavior2 = scrollBehavior;
            final boolean showActions2 = showActions;
            final Function2<? super Composer, ? super Integer, Unit> actions2 = actionsContent;
            final Function0<Unit> onNavigationIconClick2 = navigationIconClick;
            final int maxLines2 = maxLines;
            final int textOverflow2 = textOverflow;
            final class RestartScope extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                RestartScope() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer composer2, Integer changed2) {
                    invoke(composer2, changed2.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Only changed gets the force bit, since bit 0 of changed is the only one
                    // tested for the reuse path; changed1 is passed without it.
                    TopAppBarKt.centralAlignTopAppBarWithText(modifier2, title, textStyle2, fontWeight2, fontFamily2, fontSize2, navigationIcon2, navigationIconContentDescription, navigationIconTint, shadowColor, scrollBehavior2, showActions2, actions2, onNavigationIconClick2, maxLines2, textOverflow2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }
            }
            endRestartGroup.updateScope(new RestartScope());
        }
    }
}
