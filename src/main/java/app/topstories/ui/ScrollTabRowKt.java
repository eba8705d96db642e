/*
 * Draws a row of main-menu tabs above an optional card of sub-menu chips, both inside one column
 * node. Each title in mainMenus becomes an AppTab styled by tabStyle, the one at selectedIndex is
 * selected, the indicator follows pagerState, and a click sends the tab's index and title to
 * onTabSelected. The selected title is looked up in subMenus, and a non-empty list adds a Card
 * whose LazyRow is filled by SubMenuRow, shrunk and faded by collapseFraction. Bits of defaults
 * mark omitted parameters, which are filled from the theme or from fixed values, and Restart lets
 * Compose re-run the function alone.
 */
package app.topstories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.Dp;

import d3.h_2;

import design.TabStyle;

import f60.j0_2;

import g60.s_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import k0.q2_2;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import colorscheme.ColorSchemeColors;

import r0.b3_2;
import r0.c1_2;
import androidx.compose.material3.CardElevation;

import t60.l_2;
import t60.p_2;
import t60.q_2;

import tabs.AppTabKt;

import u60.t_2;
import u60.v_2;

import androidx.compose.foundation.layout.PaddingValues;

import com.google.accompanist.pager.PagerState;
import com.google.accompanist.pager.PagerTabKt;


public abstract class ScrollTabRowKt {
    /**
     * Each bit of defaults marks one parameter the caller left unset, for example 1 for modifier,
     * 0x40 for indicatorColor and 0x10000 for lazyListState; changed, changed1 and changed2 carry
     * the caller's per-parameter change flags and are passed on again when restarting.
     */
    public static final void ScrollTab(Modifier modifier, Modifier modifier2, List mainMenus, Map subMenus, PagerState pagerState,
            float edgePadding, long indicatorColor, TabStyle tabStyle, int selectedIndex, String selectedSubMenu,
            p_2 onTabSelected, l_2 onSubMenuClick, float indicatorHeight, float indicatorPadding,
            long cardBackgroundColor, long subMenuSelectedColor, LazyListState lazyListState, long subMenuBorderColor,
            long subMenuBackgroundColor, float collapseFraction, float subMenuHeight, boolean isTablet,
            Composer composer, int changed, int changed1, int changed2, int defaults) {
        t_2.h(mainMenus, "mainMenus");
        t_2.h(subMenus, "subMenus");
        t_2.h(pagerState, "pagerState");
        t_2.h(tabStyle, "tabStyle");
        t_2.h(selectedSubMenu, "selectedSubMenu");
        t_2.h(onTabSelected, "onTabSelected");
        t_2.h(onSubMenuClick, "onSubMenuClick");
        // Opens a restart group under a fixed key; endRestartGroup at the end closes it, so every
        // path between them must keep the start and end calls paired.
        Composer composer2 = composer.startRestartGroup(1241967776);
        // With bit 1 set, the first modifier falls back to Modifier.Companion; this modifier is
        // later applied to every tab, not to the row or the column.
        Modifier modifier3 = (defaults & 1) != 0 ? Modifier.Companion : modifier;
        Modifier modifier4;
        // Bit 2 defaults the second modifier, which is passed to q2_2.a together with the tab
        // content.
        if ((defaults & 2) != 0) {
            modifier4 = Modifier.Companion;
        } else {
            modifier4 = modifier2;
        }
        if ((defaults & 0x20) != 0) {
            edgePadding = h_2.i(0);
        }
        int dirty;
        if ((defaults & 0x40) != 0) {
            // A defaulted indicator color comes from the theme's onSurface color, and the caller's
            // change bits for that argument (mask 0x380000) are cleared because the value no
            // longer comes from the caller.
            indicatorColor = ColorSchemeColors.onSurface(c1_2.a.a(composer2, c1_2.b));
            dirty = changed & ~0x380000;
        } else {
            dirty = changed;
        }
        // Bits 0x1000 and 0x2000 give the indicator a height of h_2.i(4) and a padding of h_2.i(8)
        // unless the caller passed its own values.
        float height = (defaults & 0x1000) != 0 ? h_2.i(4) : indicatorHeight;
        float padding = (defaults & 0x2000) != 0 ? h_2.i(8) : indicatorPadding;
        int dirty1;
        if ((defaults & 0x4000) != 0) {
            // The card background and the selected sub-menu color default to the theme's surface
            // and onSurface colors, and their change bits are cleared from dirty1 in the same way.
            cardBackgroundColor = ColorSchemeColors.surface(c1_2.a.a(composer2, c1_2.b));
            dirty1 = changed1 & ~0xe000;
        } else {
            dirty1 = changed1;
        }
        if ((0x8000 & defaults) != 0) {
            subMenuSelectedColor = ColorSchemeColors.onSurface(c1_2.a.a(composer2, c1_2.b));
            dirty1 &= ~0x70000;
        }
        LazyListState listState;
        if ((0x10000 & defaults) != 0) {
            // Without a caller-supplied state, a LazyListState is remembered here so the sub-menu
            // row keeps its scroll position across recompositions.
            listState = LazyListStateKt.rememberLazyListState(0, 0, composer2, 0, 3);
            dirty1 &= ~0x380000;
        } else {
            listState = lazyListState;
        }
        // Bit 0x200000 forces the phone layout: tablet becomes false, which later makes every tab
        // receive a null width.
        boolean tablet = (0x200000 & defaults) != 0 ? false : isTablet;
        if (n_2.H()) {
            n_2.P(1241967776, dirty, dirty1,
                    "com.example.taldatia.topstories.ui.TaldaTiaScrollTab (TaldaTiaScrollTab.kt:63)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Inlined column layout holding the tab row and the sub-menu card
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), composer2, 0);
        // The composite key hash and the current composition locals are read before the node
        // exists so they can be written onto it below.
        int keyHash = androidx.compose.runtime.h_2.a(composer2, 0);
        CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.c_2.e(composer2, companion);
        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
        kotlin.jvm.functions.Function0 factory = node.getConstructor();
        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        composer2.startReusableNode();
        // A new layout node is created only on first insertion; on recomposition the existing node
        // is reused.
        if (composer2.getInserting()) {
            composer2.createNode(factory);
        } else {
            composer2.useNode();
        }
        Composer updater = e4_2.a(composer2);
        e4_2.c(updater, measurePolicy, node.getSetMeasurePolicy());
        e4_2.c(updater, localMap, node.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setKeyHash = node.getSetCompositeKeyHash();
        // The key hash is written only when the node is new or the stored hash differs, so an
        // unchanged hash costs no update.
        if (updater.getInserting() || !t_2.c(updater.rememberedValue(), Integer.valueOf(keyHash))) {
            updater.updateRememberedValue(Integer.valueOf(keyHash));
            updater.apply(Integer.valueOf(keyHash), setKeyHash);
        }
        e4_2.c(updater, materialized, node.getSetModifier());
        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
        // Java local classes may capture only effectively final variables, and edgePadding,
        // indicatorColor and the others are reassigned above, so their resolved values are copied
        // into these locals for the nested classes and Restart.
        float capturedPadding = padding;
        float capturedHeight = height;
        long capturedColor = indicatorColor;
        boolean capturedTablet = tablet;
        Modifier capturedModifier = modifier3;
        // Draws the selection indicator once the row supplies the measured tab positions.
        final class TabIndicator extends v_2 implements q_2 {
            TabIndicator() {
                super(3);
            }

            public final void content(List tabPositions, Composer composer3, int changed3) {
                t_2.h(tabPositions, "tabPositions");
                if (n_2.H()) {
                    n_2.P(-1200727670, changed3, -1,
                            "com.example.taldatia.topstories.ui.TaldaTiaScrollTab.<anonymous>.<anonymous> (TaldaTiaScrollTab.kt:71)");
                }
                // The indicator's offset follows pagerState through pagerTabIndicatorOffset,
                // mapping each page to the tab with the same index, and it is drawn with the
                // resolved padding, height and color.
                b3_2.a.a(androidx.compose.foundation.layout.q_2.k(PagerTabKt.pagerTabIndicatorOffset(Modifier.Companion, pagerState, tabPositions, (kotlin.jvm.functions.Function1<Integer, Integer>) page -> page),
                        capturedPadding, 0.0F, 2, null), capturedHeight, capturedColor, composer3, b3_2.c << 9, 0);
                if (n_2.H()) {
                    n_2.O();
                }
            }

            @Override
            public Object invoke(Object o, Object o2, Object o3) {
                content((List) o, (Composer) o2, ((Number) o3).intValue());
                return j0_2.a;
            }
        }
        // Emits one AppTab for each main-menu title, in list order, all sharing the first
        // modifier.
        final class TabsContent extends v_2 implements p_2 {
            @Override
            public Object invoke(Object o, Object o2) {
                invoke((Composer) o, ((Number) o2).intValue());
                return j0_2.a;
            }

            public final void invoke(Composer composer3, int changed3) {
                // Tabs are skipped only when the masked flags equal 2 and the composer allows
                // skipping; otherwise every tab is emitted again.
                if ((changed3 & 0xb) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (n_2.H()) {
                        n_2.P(2065393546, changed3, -1,
                                "com.example.taldatia.topstories.ui.TaldaTiaScrollTab.<anonymous>.<anonymous> (TaldaTiaScrollTab.kt:79)");
                    }
                    Iterable iterable = (Iterable) mainMenus;
                    int current = selectedIndex;
                    TabStyle style = tabStyle;
                    boolean fixedWidth = capturedTablet;
                    Modifier itemModifier = capturedModifier;
                    p_2 onSelected = onTabSelected;
                    int index = 0;
                    for (Object item : iterable) {
                        int next = index + 1;
                        // The counter turns negative only after int overflow, past
                        // Integer.MAX_VALUE items, and Kotlin's throwIndexOverflow then raises an
                        // error instead of handing tabs negative indices.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }
                        // Each item is cast to String, so mainMenus must hold only strings or the
                        // cast throws ClassCastException.
                        String title = (String) item;
                        boolean selected;
                        // Only the tab at selectedIndex is selected; an index outside the list
                        // leaves every tab unselected.
                        if (index == current) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // Only the font weight is chosen between selected and unselected here; the
                        // colors are chosen by TabContentColor and TabBackgroundColor.
                        FontWeight fontWeight = selected ? style.getSelectedFontWeight() : style.getFontWeight();
                        long fontSize = style.getFontSize();
                        FontFamily fontFamily = style.getFontFamily();
                        Shape shape = style.getShape();
                        Dp tabHeight = style.getTabHeight();
                        Dp tabWidth = style.getTabWidth(fixedWidth);
                        // In phone mode the width from getTabWidth is discarded and AppTab
                        // receives null.
                        if (!fixedWidth) {
                            tabWidth = null;
                        }
                        Dp tabSpacing = style.getTabSpacing();
                        TabContentColor contentColor = new TabContentColor(selected, style);
                        TabBackgroundColor backgroundColor = new TabBackgroundColor(selected, style);
                        // The click action sits in its own replace group, so each tab keeps the
                        // same TabClickAction instance across recompositions.
                        composer3.startReplaceGroup(-1569737520);
                        boolean invalid = composer3.changed(onSelected) | composer3.changed(index) | composer3.changed(title);
                        Object remembered = composer3.rememberedValue();
                        // A new TabClickAction is built only when onSelected, index or title
                        // changed, or nothing is stored yet; recomposing with an identical menu
                        // list reuses every stored action.
                        if (invalid || remembered == Composer.Companion.getEmpty()) {
                            remembered = new TabClickAction(onSelected, index, title);
                            composer3.updateRememberedValue(remembered);
                        }
                        t60.a_2 onClick = (t60.a_2) remembered;
                        composer3.endReplaceGroup();
                        AppTabKt.AppTab(itemModifier, title, fontWeight, fontSize, fontFamily, contentColor, backgroundColor,
                                selected, shape, tabHeight, tabWidth, onClick, tabSpacing, composer3, 0, 0, 0);
                        index = next;
                    }
                    if (n_2.H()) {
                        n_2.O();
                    }
                }
            }

            TabsContent() {
                super(2);
            }
        }
        // The flag word for q2_2.a is assembled from shifted parts of dirty, so the bit layout of
        // changed must stay in step with the parameter order.
        q2_2.a(selectedIndex, modifier4, ColorSchemeColors.background(c1_2.a.a(composer2, c1_2.b)), 0L, edgePadding,
                c1.d_2.e(-1200727670, true, new TabIndicator(), composer2, 54), null,
                c1.d_2.e(2065393546, true, new TabsContent(), composer2, 54), composer2,
                dirty >> 24 & 0xe | 0xc30000 | dirty & 0x70 | dirty >> 3 & 0xe000, 72);
        // The selected title picks its sub-menu list: a null title is replaced before the map
        // lookup and a missing entry becomes s_2.m(), so whether the card appears depends only on
        // whether subMenuList is empty.
        String mainMenu = (String) s_2.p0(mainMenus, selectedIndex);
        List found = (List) subMenus.get(mainMenu == null ? "" : mainMenu);
        List subMenuList = found == null ? s_2.m() : found;
        // The replace group wraps the optional card, so showing or hiding it is tracked as one
        // group.
        composer2.startReplaceGroup(1550573953);
        if (!((Collection) subMenuList).isEmpty()) {
            // The sub-menu card shrinks and fades out as collapseFraction grows
            float visibleFraction = 1.0F - collapseFraction;
            // For example, subMenuHeight 48 and collapseFraction 0.25 give visibleFraction 0.75, a
            // height argument of 36 and alpha 0.75; at collapseFraction 1 both reach 0.
            float cardHeight = h_2.i(subMenuHeight * visibleFraction);
            Modifier cardModifier = androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.draw.AlphaKt.alpha(androidx.compose.foundation.layout.t_2.i(androidx.compose.foundation.layout.t_2.h(companion,
                    0.0F, 1, null), cardHeight), visibleFraction), 0.0F, 0.0F, 0.0F, h_2.i(6), 7, null);
            // The card's elevation uses h_2.i(4) as its first value, and the card's shape has
            // square corners.
            CardElevation elevation = r0.q_2.a.c(h_2.i(4), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer2, r0.q_2.b << 18 | 6, 62);
            Shape cardShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            LazyListState rowState = listState;
            long cardColor = cardBackgroundColor;
            long selectedColor = subMenuSelectedColor;
            // Card content: one LazyRow of sub-menu chips, scrolled through rowState.
            final class SubMenuCard extends v_2 implements q_2 {
                SubMenuCard() {
                    super(3);
                }

                public final void content(androidx.compose.foundation.layout.ColumnScope $this$Card, Composer composer3, int changed3) {
                    t_2.h($this$Card, "$this$Card");
                    // The row is skipped only when the masked flags equal 16 and the composer
                    // allows skipping.
                    if ((changed3 & 0x51) == 16 && composer3.getSkipping()) {
                        composer3.skipToGroupEnd();
                    } else {
                        if (n_2.H()) {
                            n_2.P(1664554621, changed3, -1,
                                    "com.example.taldatia.topstories.ui.TaldaTiaScrollTab.<anonymous>.<anonymous> (TaldaTiaScrollTab.kt:114)");
                        }
                        // The row modifier layers the theme background color with h_2.i(8), and
                        // contentPadding is built from h_2.i(16).
                        Modifier rowModifier = androidx.compose.foundation.layout.q_2.k(androidx.compose.foundation.layout.t_2.f(androidx.compose.foundation.b_2.d(Modifier.Companion,
                                ColorSchemeColors.background(c1_2.a.a(composer3, c1_2.b)), null, 2, null), 0.0F, 1, null), 0.0F, h_2.i(8), 1, null);
                        PaddingValues contentPadding = androidx.compose.foundation.layout.q_2.c(h_2.i(16), 0.0F, 2, null);
                        // SubMenuRow repeats the sub-menu lookup from the same mainMenus,
                        // selectedIndex and subMenus, so its item list matches the non-empty list
                        // checked above.
                        androidx.compose.foundation.lazy.LazyDslKt.LazyRow(rowModifier, rowState, contentPadding, false, null, null, null, false,
                                new SubMenuRow(mainMenus, selectedIndex, subMenus, selectedSubMenu, cardColor,
                                        subMenuBackgroundColor, selectedColor, subMenuBorderColor, onSubMenuClick),
                                composer3, 384, 248);
                        if (n_2.H()) {
                            n_2.O();
                        }
                    }
                }

                @Override
                public Object invoke(Object o, Object o2, Object o3) {
                    content((androidx.compose.foundation.layout.ColumnScope) o, (Composer) o2, ((Number) o3).intValue());
                    return j0_2.a;
                }
            }
            androidx.compose.material3.CardKt.Card(cardModifier, cardShape, null, elevation, null, c1.d_2.e(1664554621, true, new SubMenuCard(), composer2, 54),
                    composer2, 196656, 20);
        }
        // The replace group and then the column node are closed in the reverse order of their
        // start calls; swapping them would unbalance the composer's groups.
        composer2.endReplaceGroup();
        composer2.endNode();
        if (n_2.H()) {
            n_2.O();
        }
        // A non-null scope means Compose may re-run this function on its own, and Restart is
        // registered for that.
        ScopeUpdateScope scope = composer2.endRestartGroup();
        if (scope != null) {
            Modifier restartModifier = modifier4;
            float restartEdgePadding = edgePadding;
            long restartCardColor = cardBackgroundColor;
            long restartSelectedColor = subMenuSelectedColor;
            LazyListState restartListState = listState;
            // Calls ScrollTab again with the resolved values and the original defaults mask, so
            // any parameter flagged there is resolved again instead of being taken from the
            // captured value.
            final class Restart extends v_2 implements p_2 {
                @Override
                public Object invoke(Object o, Object o2) {
                    invoke((Composer) o, ((Number) o2).intValue());
                    return j0_2.a;
                }

                public final void invoke(Composer composer3, int changed3) {
                    // Only changed is OR-ed with 1 before i2_2.a; changed1 and changed2 pass
                    // through i2_2.a as they came.
                    ScrollTabRowKt.ScrollTab(capturedModifier, restartModifier, mainMenus, subMenus, pagerState,
                            restartEdgePadding, capturedColor, tabStyle, selectedIndex, selectedSubMenu, onTabSelected,
                            onSubMenuClick, capturedHeight, capturedPadding, restartCardColor, restartSelectedColor,
                            restartListState, subMenuBorderColor, subMenuBackgroundColor, collapseFraction, subMenuHeight,
                            capturedTablet, composer3, i2_2.a(changed | 1), i2_2.a(changed1), i2_2.a(changed2), defaults);
                }

                Restart() {
                    super(2);
                }
            }
            scope.updateScope(new Restart());
        }
    }
}
