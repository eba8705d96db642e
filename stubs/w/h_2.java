package w;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** Minified name of Compose's ColumnKt; hands on to it. */
public final class h_2 {
    private h_2() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static e2.f0_2 a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // Compose returns the MeasurePolicy; here it comes wrapped in e2.f0_2.
        return new e2.f0_2(ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed));
    }
}
