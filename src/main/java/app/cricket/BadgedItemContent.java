/*
 * Builds the icon slot for one navigation item by combining a badge layer and an icon layer. It
 * wraps BadgeBoxContent (item, badged destination, color) and BadgeIconContent (selected flag,
 * item) in composable lambdas and passes both to r0.h_2.b. NCBottomNavigationBar creates one
 * instance per destination.
 */
package app.cricket;

import f60.j0_2;

import topics.BadgedDestination;

final class BadgedItemContent extends u60.v_2 implements t60.p_2 {
    final DestinationItem destinationItem;
    final BadgedDestination selectedDestination;
    final long badgeColor;
    final boolean selected;

    BadgedItemContent(DestinationItem destinationItem, BadgedDestination badgedDestination, long badgeColor, boolean selected) {
        // The arity of 2 matches the composer and changed-flags parameters of invoke.
        super(2);
        this.destinationItem = destinationItem;
        this.selectedDestination = badgedDestination;
        this.badgeColor = badgeColor;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return j0_2.a;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // This two-parameter body uses mask 11 and the value 2 for its skip test, rather than the
        // 81 and 16 of the scoped bodies.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-1766007752, changed, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar.<anonymous>.<anonymous>.<anonymous> (BottomNavigationBar.kt:118)");
            }
            // The lambda keys -330086224 and -1626452430 are the same keys that BadgeBoxContent
            // and BadgeIconContent pass to their own trace calls.
            r0.h_2.b(c1.d_2.e(-330086224, true, new BadgeBoxContent(this.destinationItem, this.selectedDestination, this.badgeColor), composer, 54), null,
                    c1.d_2.e(-1626452430, true, new BadgeIconContent(this.selected, this.destinationItem), composer, 54), composer, 390, 2);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }
}
