/*
 * Zero-argument click action for one sub-menu chip: invoking it calls onSubMenuClick with the
 * stored sub-menu label, then returns j0_2.a.
 */
package app.topstories.ui;

import f60.j0_2;

import t60.l_2;

import u60.v_2;

final class SubMenuClickAction extends v_2 implements t60.a_2 {
    final l_2 onSubMenuClick;
    final String subMenu;

    @Override
    public Object invoke() {
        click();
        return j0_2.a;
    }

    public final void click() {
        this.onSubMenuClick.invoke(this.subMenu);
    }

    SubMenuClickAction(l_2 onSubMenuClick, String subMenu) {
        super(0);
        this.onSubMenuClick = onSubMenuClick;
        this.subMenu = subMenu;
    }
}
