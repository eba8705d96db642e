/*
 * Click action remembered for one main-menu tab: invoking it passes the tab's position and title
 * to onTabSelected, so the callback learns which entry of mainMenus was clicked.
 */
package app.topstories.ui;

import f60.j0_2;

import t60.p_2;

import u60.v_2;

final class TabClickAction extends v_2 implements t60.a_2 {
    final p_2 $onTabSelected;
    final int $index;
    final String $item;

    @Override
    public Object invoke() {
        click();
        return j0_2.a;
    }

    public final void click() {
        this.$onTabSelected.invoke(this.$index, this.$item);
    }

    TabClickAction(p_2 onTabSelected, int index, String item) {
        super(0);
        this.$onTabSelected = onTabSelected;
        this.$index = index;
        this.$item = item;
    }
}
