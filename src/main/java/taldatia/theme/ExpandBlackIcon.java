/*
 * Supplies a stateless singleton function that loads the ic_expand_black drawable through
 * ThemeIconFactory as a Painter and returns it boxed as a ThemeIcon. TaldaTiaTheme makes it the
 * first entry of the light-mode add icon style.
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

final class ExpandBlackIcon extends v_2 implements p_2 {
    public static final ExpandBlackIcon INSTANCE = new ExpandBlackIcon();

    ExpandBlackIcon() {
        super(2);
    }

    public final Painter invoke_ML2jhTc(Composer composer, int changed) {
        // The replace group opened here is closed by endReplaceGroup before the return, and the
        // trace calls run only while tracing is on.
        composer.startReplaceGroup(610758654);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(610758654, changed, -1, "com.sylavel.taldatia.designtoken.theme.TaldaTiaTheme.<anonymous> (TaldaTiaTheme.kt:64)");
        }
        Painter icon = ThemeIconFactory.INSTANCE.fromDrawable_Y1Vpu18(R.drawable.ic_expand_black, composer, ThemeIconFactory.$stable << 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return icon;
    }

    /**
     * The second argument must be a Number holding the change flags, otherwise the cast throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object o, Object o1) {
        return ThemeIcon.box_impl(invoke_ML2jhTc((Composer) o, ((Number) o1).intValue()));
    }
}
