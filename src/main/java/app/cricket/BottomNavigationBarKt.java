/*
 * Composable functions for a bottom navigation bar. NCBottomNavigationBar resolves its defaults,
 * then builds a content lambda that loops over the destinations. For each one it computes
 * selection with isRouteSelected and calls NCNavigationBarItem with a click action, a badged icon
 * and a label. That content is passed to NCANavigationBar, which emits a layout node holding a 1
 * dp gradient strip and then calls s1_2.a with the bar colors and the content. Each composable
 * tracks changed flags, skips when nothing changed, and registers a restart lambda that calls it
 * again with the same arguments.
 */
package app.cricket;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.ScopeUpdateScope;

import f60.j0_2;

import topics.BadgedDestination;

import java.util.Iterator;
import java.util.List;

import o1.e1_2;
import o1.o1_2;
import o1.q1_2;

import r0.r1_2;
import r0.s1_2;

import androidx.compose.foundation.layout.RowScope;

public abstract class BottomNavigationBarKt {
    /**
     * Bits 1, 2 and 4 of defaults mark modifier, containerColor and content as not supplied; the
     * changed flags carry three bits per parameter.
     */
    public static final void NCANavigationBar(androidx.compose.ui.Modifier modifier, long containerColor, final kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        int dirty = changed;
        u60.t_2.h(content, "content");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(2140809032);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.Modifier actualModifier;
        // A defaulted parameter is flagged as settled (6, 48 or 384) without asking the composer
        // whether it changed.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 14) == 0) {
            actualModifier = modifier;
            // Otherwise the composer compares the value with the last one stored, adding 4 if it
            // changed and 2 if it did not.
            dirty = (restartComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
        }
        int containerColorDefault = defaults & 2;
        if (containerColorDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(containerColor) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changedInstance(content) ? 256 : 128;
        }
        // The body is skipped only when the combined flags equal 146 and the composer is skipping;
        // otherwise the defaults are applied before any use.
        if ((dirty & 731) != 146 || !restartComposer.getSkipping()) {
            if (modifierDefault != 0) {
                actualModifier = androidx.compose.ui.Modifier.Companion;
            }
            if (containerColorDefault != 0) {
                // A defaulted container color resolves to o1_2.b.j(), the same value
                // NCBottomNavigationBar uses for its default container color.
                containerColor = o1_2.b.j();
            }
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(2140809032, dirty, -1, "com.sylavel.designsystem.core.components.NCANavigationBar (BottomNavigationBar.kt:41)");
            }
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The node's measure policy comes from w.h_2.a, given w.c_2.a.h() and h1.e_2.a.k();
            // its children are the divider and s1_2.a, emitted in order.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), restartComposer, 0);
            int keyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap localMap = restartComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.c_2.e(restartComposer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 constructor = nodeFactory.getConstructor();
            // This branch calls androidx.compose.runtime.h_2.c() when the applier is not an
            // Applier.
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            // On first insertion a new node is created with the factory's constructor; on later
            // passes the existing node is reused.
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer updater = e4_2.a(restartComposer);
            e4_2.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
            e4_2.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = nodeFactory.getSetCompositeKeyHash();
            // The composite key hash is written to the node only on insertion or when it differs
            // from the remembered value, which avoids needless updates.
            if (updater.getInserting() || !u60.t_2.c(updater.rememberedValue(), Integer.valueOf(keyHash))) {
                updater.updateRememberedValue(Integer.valueOf(keyHash));
                updater.apply(Integer.valueOf(keyHash), setKeyHash);
            }
            e4_2.c(updater, materializedModifier, nodeFactory.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Thin gradient divider drawn above the bar
            androidx.compose.foundation.layout.f_2.a(androidx.compose.foundation.b_2.b(androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.h(companion,
                    0.0f, 1, null), d3.h_2.i(1)),
                    e1_2.a_2.h(e1_2.b, g60.s_2.p(new androidx.compose.ui.graphics.Color[]{o1_2.l(q1_2.b(855638016)), o1_2.l(o1_2.b.h())}), 0.0f, 0.0f,
                    0, 14, null), null, 0.0f, 6, null), restartComposer, 6);
            // The first three slots of the flags pass through unchanged, while content's flags
            // move up 9 bits: a defaulted content gives 384 << 9 = 196608, which stays inside the
            // 458752 mask.
            s1_2.a(actualModifier, containerColor, BottomBarColors.INSTANCE.getContentColor(restartComposer, 6), d3.h_2.i(0), null, content, restartComposer,
                    (dirty & 14) | 3072 | (dirty & 112) | ((dirty << 9) & 458752), 16);
            restartComposer.endNode();
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to restart, and in that case no
        // restart lambda is registered.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final androidx.compose.ui.Modifier finalModifier = actualModifier;
            final long finalContainerColor = containerColor;
            // Re-runs this composable when its scope is invalidated
            final class NavigationBarRestart extends u60.v_2 implements t60.p_2 {
                NavigationBarRestart() {
                    super(2);
                }

                public final void invoke(androidx.compose.runtime.Composer nextComposer, int ignored) {
                    // The restart passes the resolved modifier and color, the original defaults,
                    // and changed | 1.
                    BottomNavigationBarKt.NCANavigationBar(finalModifier, finalContainerColor, content, nextComposer, i2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return j0_2.a;
                }
            }
            updateScope.updateScope(new NavigationBarRestart());
        }
    }

    /**
     * Bits 8, 16, 32, 64 and 128 of defaults select the default modifier, container color, content
     * color, badged destination (null) and item colors.
     */
    public static final void NCBottomNavigationBar(final List<? extends DestinationItem> destinations, final kotlin.jvm.functions.Function1 onNavigateToDestination,
            final androidx.navigation.NavDestination currentDestination, androidx.compose.ui.Modifier modifier, long containerColor, long contentColor,
            BadgedDestination badgedDestination, androidx.compose.material3.NavigationBarItemColors itemColors, androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        u60.t_2.h(destinations, "destinations");
        u60.t_2.h(onNavigateToDestination, "onNavigateToDestination");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(1599277523);
        androidx.compose.ui.Modifier actualModifier = (defaults & 8) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        long actualContainerColor = (defaults & 16) != 0 ? o1_2.b.j() : containerColor;
        long actualContentColor = (defaults & 32) != 0 ? o1_2.b.g() : contentColor;
        BadgedDestination actualBadgedDestination = (defaults & 64) != 0 ? null : badgedDestination;
        androidx.compose.material3.NavigationBarItemColors actualItemColors;
        int dirty;
        // Default item colors are computed on every call from BottomBarColors: the selected color
        // for both the selected icon and the selected text, and the content color for both
        // unselected states.
        if ((defaults & 128) != 0) {
            // Default item colors taken from the bottom bar theme
            r1_2 itemDefaults = r1_2.a;
            BottomBarColors colors = BottomBarColors.INSTANCE;
            long selectedIconColor = colors.getSelectedColor(restartComposer, 6);
            long unselectedIconColor = colors.getContentColor(restartComposer, 6);
            long selectedTextColor = colors.getSelectedColor(restartComposer, 6);
            long unselectedTextColor = colors.getContentColor(restartComposer, 6);
            actualItemColors = itemDefaults.b(selectedIconColor, selectedTextColor, colors.getIndicatorColor(restartComposer, 6), unselectedIconColor,
                    unselectedTextColor, 0L, 0L, restartComposer, r1_2.b << 21, 96);
            // Clearing the bits in 0x01C00000 drops the caller's flags for the replaced itemColors
            // argument.
            dirty = changed & 0xfe3fffff;
        } else {
            actualItemColors = itemColors;
            dirty = changed;
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(1599277523, dirty, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar (BottomNavigationBar.kt:107)");
        }
        // These finals are captured by BottomBarContent and BottomBarRestart, so both see the
        // resolved values.
        final androidx.compose.material3.NavigationBarItemColors finalItemColors = actualItemColors;
        final BadgedDestination finalBadgedDestination = actualBadgedDestination;
        final long finalContentColor = actualContentColor;
        final class BottomBarContent extends u60.v_2 implements t60.q_2 {
            BottomBarContent() {
                super(3);
            }

            public final void invokeContent(RowScope scope, androidx.compose.runtime.Composer contentComposer, int contentChanged) {
                u60.t_2.h(scope, "$this$NCANavigationBar");
                // The scope's changed state is computed only when the caller left it unset.
                if ((contentChanged & 14) == 0) {
                    contentChanged |= contentComposer.changed(scope) ? 4 : 2;
                }
                if ((contentChanged & 91) == 18 && contentComposer.getSkipping()) {
                    contentComposer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.P(547553149, contentChanged, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar.<anonymous> (BottomNavigationBar.kt:112)");
                    }
                    // Items are emitted in list order. An empty list emits no items, but the bar
                    // and its divider are still drawn.
                    for (DestinationItem destinationItem : destinations) {
                        boolean isRouteSelected = BottomNavigationBarKt.isRouteSelected(currentDestination, destinationItem);
                        ItemClickAction onClick = new ItemClickAction(onNavigateToDestination, destinationItem);
                        // The badge color handed to BadgedItemContent is the resolved content
                        // color, not a separate badge color.
                        androidx.compose.runtime.internal.ComposableLambda icon = c1.d_2.e(-1766007752, true,
                                new BadgedItemContent(destinationItem, finalBadgedDestination, finalContentColor, isRouteSelected), contentComposer, 54);
                        androidx.compose.runtime.internal.ComposableLambda label = c1.d_2.e(333216692, true, new ItemLabelContent(destinationItem, isRouteSelected), contentComposer, 54);
                        // Defaults mask 184 (8+16+32+128) lets NCNavigationBarItem default the
                        // modifier, the selected icon (set to icon), enabled (true) and
                        // alwaysShowLabel (true); the label and colors are passed explicitly.
                        BottomNavigationBarKt.NCNavigationBarItem(scope, isRouteSelected, onClick, icon, null, null, false, label, false, finalItemColors,
                                contentComposer, (contentChanged & 14) | 12585984, 184);
                    }
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.O();
                    }
                }
            }

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                invokeContent((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
                return j0_2.a;
            }
        }
        androidx.compose.runtime.internal.ComposableLambda barContent = c1.d_2.e(547553149, true, new BottomBarContent(), restartComposer, 54);
        // Shifting by 9 moves the caller's modifier and container-color flags into
        // NCANavigationBar's first two slots; 384 marks content, and defaults 0 means every
        // argument is explicit.
        int shifted = dirty >> 9;
        NCANavigationBar(actualModifier, actualContainerColor, barContent, restartComposer, (shifted & 112) | (shifted & 14) | 384, 0);
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final androidx.compose.ui.Modifier finalModifier = actualModifier;
            final long finalContainerColor = actualContainerColor;
            // Re-runs this composable when its scope is invalidated
            final class BottomBarRestart extends u60.v_2 implements t60.p_2 {
                BottomBarRestart() {
                    super(2);
                }

                public final void invoke(androidx.compose.runtime.Composer nextComposer, int ignored) {
                    // The restart reuses the original defaults, so the default item colors and
                    // other defaults are computed again from the theme.
                    BottomNavigationBarKt.NCBottomNavigationBar(destinations, onNavigateToDestination, currentDestination, finalModifier, finalContainerColor,
                            finalContentColor, finalBadgedDestination, finalItemColors, nextComposer, i2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return j0_2.a;
                }
            }
            updateScope.updateScope(new BottomBarRestart());
        }
    }

    /**
     * The flags reserve three bits per parameter, starting from bit 1. The scope's default bit is
     * 0x80000000 rather than one of the low bits.
     */
    public static final void NCNavigationBarItem(final RowScope scope, final boolean selected, final kotlin.jvm.functions.Function0 onClick, final kotlin.jvm.functions.Function2 icon,
            androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function2 selectedIcon, boolean enabled, kotlin.jvm.functions.Function2 label, boolean alwaysShowLabel, androidx.compose.material3.NavigationBarItemColors colors,
            androidx.compose.runtime.Composer composer, final int changed, final int defaults) {
        int dirty;
        u60.t_2.h(scope, "<this>");
        u60.t_2.h(onClick, "onClick");
        u60.t_2.h(icon, "icon");
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(757626448);
        if ((defaults & 0x80000000) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (restartComposer.changed(scope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 1) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= restartComposer.changed(selected) ? 32 : 16;
        }
        if ((defaults & 2) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 256 : 128;
        }
        if ((defaults & 4) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= restartComposer.changedInstance(icon) ? 2048 : 1024;
        }
        if ((defaults & 8) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= restartComposer.changed(modifier) ? 16384 : 8192;
        }
        // A defaulted selectedIcon counts as unchanged (65536), because it will be replaced by
        // icon below.
        if ((458752 & changed) == 0) {
            dirty |= (defaults & 16) == 0 && restartComposer.changedInstance(selectedIcon) ? 131072 : 65536;
        }
        if ((defaults & 32) != 0) {
            dirty |= 1572864;
        } else if ((3670016 & changed) == 0) {
            dirty |= restartComposer.changed(enabled) ? 1048576 : 524288;
        }
        if ((defaults & 64) != 0) {
            dirty |= 12582912;
        } else if ((29360128 & changed) == 0) {
            dirty |= restartComposer.changedInstance(label) ? 8388608 : 4194304;
        }
        if ((defaults & 128) != 0) {
            dirty |= 100663296;
        } else if ((234881024 & changed) == 0) {
            dirty |= restartComposer.changed(alwaysShowLabel) ? 67108864 : 33554432;
        }
        // Colors follow the same rule: if defaulted or unchanged they set 268435456, and if
        // changed they set 536870912.
        if ((1879048192 & changed) == 0) {
            if ((defaults & 256) == 0 && restartComposer.changed(colors)) {
                dirty |= 536870912;
            } else {
                dirty |= 268435456;
            }
        }
        // The item is skipped only when every masked slot reads unchanged (306783378) and the
        // composer is skipping.
        if ((dirty & 1533916891) != 306783378 || !restartComposer.getSkipping()) {
            restartComposer.startDefaults();
            // Defaults are applied on a first call; restarts pass changed | 1, so they run this
            // again only when the composer reports the defaults as invalid.
            if ((changed & 1) == 0 || restartComposer.getDefaultsInvalid()) {
                if ((defaults & 8) != 0) {
                    modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 16) != 0) {
                    // -458753 is ~458752, so this clears the selectedIcon slot, whose value now
                    // comes from icon.
                    dirty &= -458753;
                    selectedIcon = icon;
                }
                if ((defaults & 32) != 0) {
                    enabled = true;
                }
                if ((defaults & 64) != 0) {
                    label = null;
                }
                if ((defaults & 128) != 0) {
                    alwaysShowLabel = true;
                }
                if ((defaults & 256) != 0) {
                    colors = r1_2.a.a(restartComposer, r1_2.b);
                    dirty &= -1879048193;
                }
            } else {
                // When defaults are valid, the stored group is skipped, but the same flag slots
                // are still cleared so that the later flag math matches.
                restartComposer.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    dirty &= -458753;
                }
                if ((defaults & 256) != 0) {
                    dirty &= -1879048193;
                }
            }
            restartComposer.endDefaults();
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(757626448, dirty, -1, "com.sylavel.designsystem.core.components.NCNavigationBarItem (BottomNavigationBar.kt:196)");
            }
            // Only one icon is passed (selectedIcon when selected, icon otherwise), so the later
            // slots move down 3 bits. For example, a defaulted enabled gives 1572864 >> 3 =
            // 196608, which lands in 458752.
            s1_2.b(scope, selected, onClick, selected ? selectedIcon : icon, modifier, enabled, label, alwaysShowLabel, colors, null, restartComposer,
                    (dirty & 14) | (dirty & 112) | (dirty & 896) | (dirty & 57344) | ((dirty >> 3) & 458752) | ((dirty >> 3) & 3670016)
                    | ((dirty >> 3) & 29360128) | ((dirty >> 3) & 234881024), 256);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        } else {
            restartComposer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            final androidx.compose.ui.Modifier finalModifier = modifier;
            final kotlin.jvm.functions.Function2 finalSelectedIcon = selectedIcon;
            final boolean finalEnabled = enabled;
            final kotlin.jvm.functions.Function2 finalLabel = label;
            final boolean finalAlwaysShowLabel = alwaysShowLabel;
            final androidx.compose.material3.NavigationBarItemColors finalColors = colors;
            // Re-runs this composable when its scope is invalidated
            final class ItemRestart extends u60.v_2 implements t60.p_2 {
                ItemRestart() {
                    super(2);
                }

                public final void invoke(androidx.compose.runtime.Composer nextComposer, int ignored) {
                    // The restart passes the values after defaults were applied, together with
                    // changed | 1, so it takes the skipToGroupEnd branch unless the defaults are
                    // invalid.
                    BottomNavigationBarKt.NCNavigationBarItem(scope, selected, onClick, icon, finalModifier, finalSelectedIcon, finalEnabled, finalLabel,
                            finalAlwaysShowLabel, finalColors, nextComposer, i2_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                    return j0_2.a;
                }
            }
            updateScope.updateScope(new ItemRestart());
        }
    }

    /**
     * Used by NCBottomNavigationBar to decide both the selected icon and the bold label.
     */
    public static final boolean isRouteSelected(androidx.navigation.NavDestination currentDestination, DestinationItem destinationItem) {
        return hasDestination(currentDestination, destinationItem);
    }

    // Walks the destination hierarchy and compares each route with the item's route
    private static final boolean hasDestination(androidx.navigation.NavDestination currentDestination, DestinationItem destinationItem) {
        // A null current destination gives false, so nothing is selected before any navigation.
        kotlin.sequences.Sequence hierarchy;
        if (currentDestination != null && (hierarchy = androidx.navigation.NavDestination.Companion.getHierarchy(currentDestination)) != null) {
            Iterator it = hierarchy.iterator();
            while (it.hasNext()) {
                String route = ((androidx.navigation.NavDestination) it.next()).getRoute();
                // Destinations with a null route are skipped; the first route that m90.o_2.P
                // accepts against the item's route, with true as the third argument, ends the
                // walk.
                if (route != null && m90.o_2.P(route, destinationItem.getRoute(), true)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }
}
