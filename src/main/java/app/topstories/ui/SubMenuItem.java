/*
 * Draws the sub-menu chip at one position of the LazyRow built by SubMenuRow. The label at that
 * index is read from subMenus, marked selected when t_2.c matches it with selectedSubMenu, and
 * rendered as a FilterChip with the four stored colors, a rounded shape and a SubMenuLabel as its
 * text. The click handler is a remembered SubMenuClickAction, so each chip keeps one instance
 * until the callback or the label changes.
 */
package app.topstories.ui;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.Modifier;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import d3.h_2;

import f60.j0_2;

import java.util.List;

import androidx.compose.material3.SelectableChipColors;
import r0.s0_2;
import androidx.compose.material3.ChipKt;

import t60.l_2;
import t60.r_2;

import u60.t_2;
import u60.v_2;

public final class SubMenuItem extends v_2 implements r_2 {
    final List subMenus;
    final String selectedSubMenu;
    final long cardBackgroundColor;
    final long subMenuBackgroundColor;
    final long subMenuSelectedColor;
    final long subMenuBorderColor;
    final l_2 onSubMenuClick;

    public SubMenuItem(List list, String str, long j, long j2, long j3, long j4, l_2 function1) {
        super(4);
        this.subMenus = list;
        this.selectedSubMenu = str;
        this.cardBackgroundColor = j;
        this.subMenuBackgroundColor = j2;
        this.subMenuSelectedColor = j3;
        this.subMenuBorderColor = j4;
        this.onSubMenuClick = function1;
    }

    /**
     * dirty fills in the change bits the caller left open: 4 or 2 for the item scope and 32 or 16
     * for index, depending on composer.changed.
     */
    public final void drawItem(androidx.compose.foundation.lazy.LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        int dirty;
        if (($changed & 6) == 0) {
            dirty = $changed | ($composer.changed($this$items) ? 4 : 2);
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= $composer.changed(index) ? 32 : 16;
        }
        // The body is skipped only when the masked flags equal 146 (item scope unchanged 2, index
        // unchanged 16, plus the 0x80 bit) and the composer allows skipping; a changed index
        // redraws the chip.
        if ((dirty & 0x93) != 146 || !$composer.getSkipping()) {
            if (n_2.H()) {
                n_2.P(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            // index comes from the row's item count, which is the size of this same list, so get
            // stays in range.
            String subMenu = (String) this.subMenus.get(index);
            $composer.startReplaceGroup(1837204318);
            Modifier modifier = q_2.i(Modifier.Companion, h_2.i(4));
            boolean selected = t_2.c(this.selectedSubMenu, subMenu);
            // RoundedCornerShape(40) rounds each corner by 40 percent of the chip's shorter side.
            RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape(40);
            SelectableChipColors colors = s0_2.a.c(this.cardBackgroundColor, this.subMenuBackgroundColor, 0L, 0L, 0L, 0L, 0L,
                    this.subMenuSelectedColor, 0L, this.subMenuBorderColor, 0L, 0L, $composer, 0, s0_2.d << 6, 3452);
            $composer.startReplaceGroup(1860385099);
            boolean invalid = $composer.changed(this.onSubMenuClick) | $composer.changed(subMenu);
            Object remembered = $composer.rememberedValue();
            // A new SubMenuClickAction is stored only when onSubMenuClick or the label changed, or
            // when nothing is remembered yet.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new SubMenuClickAction(this.onSubMenuClick, subMenu);
                $composer.updateRememberedValue(remembered);
            }
            t60.a_2 onClick = (t60.a_2) remembered;
            $composer.endReplaceGroup();
            ChipKt.FilterChip(selected, onClick, c1.d_2.e(-1928557968, true, new SubMenuLabel(subMenu), $composer, 54), modifier, false,
                    null, null, shape, colors, null, null, null, $composer, 3456, 6, 2672);
            $composer.endReplaceGroup();
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        drawItem((androidx.compose.foundation.lazy.LazyItemScope) obj, ((Number) obj2).intValue(), (Composer) obj3, ((Number) obj4).intValue());
        return j0_2.a;
    }
}
