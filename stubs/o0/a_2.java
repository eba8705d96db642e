package o0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Minified name of material-icons-core's filled CloseKt; hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** Icons.Filled.Close. */
    public static ImageVector a(Icons.Filled filled) {
        return CloseKt.getClose(filled);
    }
}
