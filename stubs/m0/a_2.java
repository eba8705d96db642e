package m0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Minified name of material-icons-core's filled ArrowBackKt; hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** Icons.Filled.ArrowBack. */
    @SuppressWarnings("deprecation")
    public static ImageVector a(Icons.Filled filled) {
        return ArrowBackKt.getArrowBack(filled);
    }
}
