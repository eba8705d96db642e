/*
 * Draws the badge text of the captured badged destination in a row scope. It uses the theme's
 * labelSmall style and the color o1_2.b.j(). BadgeBoxContent wraps it in a composable lambda and
 * passes it as the content of the badge it emits.
 */
package app.cricket;

import f60.j0_2;

import o1.o1_2;

import androidx.compose.ui.text.TextStyle;

import r0.c1_2;
import r0.i3_2;

import topics.BadgedDestination;

import androidx.compose.foundation.layout.RowScope;

final class BadgeLabelContent extends u60.v_2 implements t60.q_2 {
    final BadgedDestination badgedDestination;

    BadgeLabelContent(BadgedDestination badgedDestination) {
        super(3);
        this.badgedDestination = badgedDestination;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (androidx.compose.runtime.Composer) obj2, ((Number) obj3).intValue());
        return j0_2.a;
    }

    public final void invoke(RowScope badgeScope, androidx.compose.runtime.Composer composer, int changed) {
        u60.t_2.h(badgeScope, "$this$Badge");
        // When the changed flags match 16 and the composer is skipping, the existing text is kept.
        if ((changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-59122584, changed, -1, "com.sylavel.designsystem.core.components.NCBottomNavigationBar.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BottomNavigationBar.kt:126)");
            }
            // The text is read from the destination on every run, so a recomposition picks up
            // whatever badge text it holds then.
            String badgeText = this.badgedDestination.getBadgeText();
            TextStyle textStyle = c1_2.a.c(composer, c1_2.b).getLabelSmall();
            long textColor = o1_2.b.j();
            // Only the text, the color and the style are given explicitly; every other argument is
            // left at its zero or null value, with the flags 384, 0 and 65530.
            i3_2.b(badgeText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 65530);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }
}
