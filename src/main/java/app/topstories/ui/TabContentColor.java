/*
 * Gives a tab's content color from tabStyle, picking the selected content color when the captured
 * $selected flag is set and the normal one otherwise, and invoke wraps the long with o1_2.l.
 */
package app.topstories.ui;

import design.TabStyle;

import o1.o1_2;

import t60.l_2;

import u60.v_2;

final class TabContentColor extends v_2 implements l_2 {
    final boolean $selected;
    final TabStyle $tabStyle;

    TabContentColor(boolean selected, TabStyle tabStyle) {
        super(1);
        this.$selected = selected;
        this.$tabStyle = tabStyle;
    }

    public final long colorFor(boolean selected) {
        return this.$selected ? this.$tabStyle.getSelectedContentColor() : this.$tabStyle.getContentColor();
    }

    @Override
    public Object invoke(Object obj) {
        return o1_2.l(colorFor((Boolean) obj));
    }
}
