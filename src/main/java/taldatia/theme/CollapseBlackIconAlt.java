/*
 * Supplies a stateless singleton function that loads the same ic_collapse_black drawable as
 * CollapseBlackIcon, as a Painter boxed into a ThemeIcon. It differs only in its group key.
 * TaldaTiaTheme puts it second in the light-mode remove icon style.
 */
package taldatia.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIcon;
import com.sylavel.enterprise.core.ui.theme.foundation.icon.api.ThemeIconFactory;
import com.sylavel.taldatia.designtoken.R;

import androidx.compose.ui.graphics.painter.Painter;

import t60.p_2;

import u60.v_2;

final class CollapseBlackIconAlt extends v_2 implements p_2 {
    public static final CollapseBlackIconAlt INSTANCE = new CollapseBlackIconAlt();

    CollapseBlackIconAlt() {
        super(2);
    }

    public final Painter invoke_ML2jhTc(Composer composer, int changed) {
        // The group key differs from CollapseBlackIcon's, so each icon keeps its own group;
        // endReplaceGroup must close it on the single return path.
        composer.startReplaceGroup(-798343466);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-798343466, changed, -1, "com.sylavel.taldatia.designtoken.theme.TaldaTiaTheme.<anonymous> (TaldaTiaTheme.kt:53)");
        }
        Painter icon = ThemeIconFactory.INSTANCE.fromDrawable_Y1Vpu18(R.drawable.ic_collapse_black, composer, ThemeIconFactory.$stable << 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return icon;
    }

    /**
     * The casts require a Composer and a Number of change flags; anything else throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        return ThemeIcon.box_impl(invoke_ML2jhTc((Composer) o, ((Number) o1).intValue()));
    }
}
