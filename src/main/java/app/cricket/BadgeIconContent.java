/*
 * Draws the icon of one navigation item inside a box scope. It picks the item's selected icon or
 * its unselected icon from the captured flag. It then renders that icon only when it is a
 * NavRoute.DrawableResource, loading it by its resource id. BadgedItemContent supplies it as the
 * icon slot of r0.h_2.b.
 */
package app.cricket;

import f60.j0_2;

import r0.a1_2;

final class BadgeIconContent extends u60.v_2 implements t60.q_2 {
    final boolean selected;
    final DestinationItem destinationItem;

    BadgeIconContent(boolean selected, DestinationItem destinationItem) {
        super(3);
        this.selected = selected;
        this.destinationItem = destinationItem;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return j0_2.a;
    }

    public final void invoke(androidx.compose.foundation.layout.BoxScope badgedBoxScope, androidx.compose.runtime.Composer composer, int changed) {
        u60.t_2.h(badgedBoxScope, "$this$BadgedBox");
        // Same skip rule as the badge content: when the flags match and the composer is skipping,
        // the group is skipped.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-1626452430, changed, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomNavigationBar.kt:134)");
            }
            // The selected flag comes from isRouteSelected in NCBottomNavigationBar, so an item
            // whose route is in the current hierarchy shows its selected icon.
            NavRoute selectedIcon = this.selected ? this.destinationItem.getSelectedIcon() : this.destinationItem.getUnselectedIcon();
            // Each branch opens its own replace group with a distinct key, so switching icon kinds
            // replaces the emitted content rather than reusing it.
            if (selectedIcon instanceof NavRoute.DrawableResource) {
                composer.startReplaceGroup(1303785275);
                a1_2.a(l2.d_2.c(((NavRoute.DrawableResource) selectedIcon).getResId(), composer, 0), null, null, 0L, composer, 56, 12);
                composer.endReplaceGroup();
            } else {
                // Any icon that is not a drawable resource yields an empty group, so no icon is
                // drawn.
                composer.startReplaceGroup(1762792429);
                composer.endReplaceGroup();
            }
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }
}
