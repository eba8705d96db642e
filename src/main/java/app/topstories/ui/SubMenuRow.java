/*
 * Fills the LazyRow of the sub-menu card: it looks up the sub-menu list of the selected main menu
 * and registers one item per entry. The lookup mirrors the one in ScrollTab, replacing a null
 * title before reading subMenus and a missing list with s_2.m(). Items get no key, so they are
 * identified by position; their content type comes from ItemTypeLookup with NullItemKey, and each
 * is drawn by SubMenuItem with the stored colors, selectedSubMenu and onSubMenuClick.
 */
package app.topstories.ui;

import f60.j0_2;

import g60.s_2;

import java.util.List;
import java.util.Map;

import t60.l_2;

import u60.t_2;
import u60.v_2;

import androidx.compose.foundation.lazy.LazyListScope;

final class SubMenuRow extends v_2 implements l_2 {
    final List $mainMenus;
    final int $selectedIndex;
    final Map $subMenus;
    final String $selectedSubMenu;
    final long $cardBackgroundColor;
    final long $subMenuBackgroundColor;
    final long $subMenuSelectedColor;
    final long $subMenuBorderColor;
    final l_2 $onSubMenuClick;

    SubMenuRow(List list, int i, Map map, String str, long j, long j2, long j3, long j4, l_2 function1) {
        super(1);
        this.$mainMenus = list;
        this.$selectedIndex = i;
        this.$subMenus = map;
        this.$selectedSubMenu = str;
        this.$cardBackgroundColor = j;
        this.$subMenuBackgroundColor = j2;
        this.$subMenuSelectedColor = j3;
        this.$subMenuBorderColor = j4;
        this.$onSubMenuClick = function1;
    }

    public final void invoke(LazyListScope $this$LazyRow) {
        t_2.h($this$LazyRow, "$this$LazyRow");
        String mainMenuLabel = (String) s_2.p0(this.$mainMenus, this.$selectedIndex);
        if (mainMenuLabel == null) {
            mainMenuLabel = "";
        }
        List subMenuList = (List) this.$subMenus.get(mainMenuLabel);
        if (subMenuList == null) {
            subMenuList = s_2.m();
        }
        List subMenuItems = subMenuList;
        String str = this.$selectedSubMenu;
        long j = this.$cardBackgroundColor;
        long j2 = this.$subMenuBackgroundColor;
        long j3 = this.$subMenuSelectedColor;
        long j4 = this.$subMenuBorderColor;
        l_2 function1 = this.$onSubMenuClick;
        NullItemKey contentType = NullItemKey.INSTANCE;
        // The same subMenuItems list supplies both the count and SubMenuItem's data, so every
        // index passed to the item content is valid for it.
        $this$LazyRow.items(subMenuItems.size(), null, new ItemTypeLookup(contentType, subMenuItems),
                c1.d_2.c(-632812321, true, new SubMenuItem(subMenuItems, str, j, j2, j3, j4, function1)));
    }

    @Override
    public Object invoke(Object obj) {
        invoke((LazyListScope) obj);
        return j0_2.a;
    }
}
