package l2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** Minified name of Compose's PainterResources_androidKt; hands on to it. */
public final class d_2 {
    private d_2() {
    }

    /** painterResource(id). */
    public static Painter c(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
