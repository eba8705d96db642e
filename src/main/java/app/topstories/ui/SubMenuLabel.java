/*
 * Draws one sub-menu label as text with StoryTextStyles.getLabelStyle(), and SubMenuItem uses it
 * as each FilterChip's label. When the masked change flags equal 2 and the composer allows
 * skipping, the previous output is kept and nothing is drawn again.
 */
package app.topstories.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.n_2;


import f60.j0_2;

import t60.p_2;

import typography.StoryTextStyles;

import u60.v_2;

final class SubMenuLabel extends v_2 implements p_2 {
    final String label;

    @Override
    public Object invoke(Object object, Object object2) {
        invoke((Composer) object, ((Number) object2).intValue());
        return j0_2.a;
    }

    public final void invoke(Composer $composer, int $changed) {
        if (($changed & 0xb) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (n_2.H()) {
                n_2.P(-1928557968, $changed, -1, "com.example.taldatia.topstories.ui.TaldaTiaScrollTab.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TaldaTiaScrollTab.kt:135)");
            }
            r0.i3_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    StoryTextStyles.getLabelStyle(), $composer, 0, 0, 65534);
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    /**
     * label is fixed at construction, and SubMenuItem creates a new SubMenuLabel each time it
     * draws a chip.
     */
    SubMenuLabel(String label) {
        super(2);
        this.label = label;
    }
}
