/*
 * Zero-argument click action for one navigation item: invoking it passes the captured destination
 * item to the onNavigate callback. NCBottomNavigationBar creates one per item and hands it to
 * NCNavigationBarItem as onClick.
 */
package app.cricket;

import f60.j0_2;

final class ItemClickAction extends u60.v_2 implements t60.a_2 {
    final kotlin.jvm.functions.Function1 onNavigate;
    final DestinationItem destinationItem;

    ItemClickAction(kotlin.jvm.functions.Function1 onNavigate, DestinationItem destinationItem) {
        super(0);
        this.onNavigate = onNavigate;
        this.destinationItem = destinationItem;
    }

    @Override
    public Object invoke() {
        navigate();
        return j0_2.a;
    }

    /**
     * Each call forwards the same captured item, so repeated clicks request the same destination
     * again.
     */
    public final void navigate() {
        this.onNavigate.invoke(this.destinationItem);
    }
}
