/*
 * Composable body that decides whether one navigation item shows a badge. It reads the item's
 * route and the route of the badged destination's own destination item, and only when the two
 * match and the badge text is non-empty does it call r0.h_2.a. That call gets a modifier built
 * with 8 dp, the captured badge color, and a BadgeLabelContent that draws the text.
 * BadgedItemContent creates one of these per item and hands it to r0.h_2.b alongside the icon
 * content.
 */
package app.cricket;

import f60.j0_2;

import topics.BadgedDestination;

final class BadgeBoxContent extends u60.v_2 implements t60.q_2 {
    final DestinationItem destinationItem;
    final BadgedDestination selectedDestination;
    final long badgeColor;

    BadgeBoxContent(DestinationItem destinationItem, BadgedDestination badgedDestination, long badgeColor) {
        // The arity of 3 matches the scope, composer and changed-flags parameters of invoke below.
        super(3);
        this.destinationItem = destinationItem;
        this.selectedDestination = badgedDestination;
        this.badgeColor = badgeColor;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        // Generic entry point: it casts the arguments, unboxes the changed flags to int and
        // returns j0_2.a as the unit result.
        invoke((androidx.compose.foundation.layout.BoxScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return j0_2.a;
    }

    public final void invoke(androidx.compose.foundation.layout.BoxScope badgedBoxScope, androidx.compose.runtime.Composer composer, int changed) {
        u60.t_2.h(badgedBoxScope, "$this$BadgedBox");
        // When the masked changed flags equal 16 and the composer reports skipping, the previous
        // output is reused and nothing below runs.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-330086224, changed, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomNavigationBar.kt:120)");
            }
            String route = this.destinationItem.getRoute();
            BadgedDestination badged = this.selectedDestination;
            DestinationItem badgedItem;
            String badgedRoute;
            // badgedRoute stays null when there is no badged destination or when it carries no
            // destination item.
            if (badged != null && (badgedItem = badged.getDestination()) != null) {
                badgedRoute = badgedItem.getRoute();
            } else {
                badgedRoute = null;
            }
            if (u60.t_2.c(route, badgedRoute)) {
                CharSequence badgeText = this.selectedDestination.getBadgeText();
                // A null or zero-length badge text draws nothing, so only items with real text get
                // a badge.
                if (badgeText != null && badgeText.length() != 0) {
                    // The label lambda is created with key -59122584, the same key
                    // BadgeLabelContent passes to its trace call.
                    r0.h_2.a(androidx.compose.foundation.layout.q_2.m(androidx.compose.ui.Modifier.Companion, d3.h_2.i(8), 0.0f, 0.0f, 0.0f, 14, null), this.badgeColor,
                            0L, c1.d_2.e(-59122584, true, new BadgeLabelContent(this.selectedDestination), composer, 54), composer, 3078, 4);
                }
            }
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }
}
