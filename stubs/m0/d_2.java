package m0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Minified name of material-icons-core's filled SearchKt; hands on to it. */
public final class d_2 {
    private d_2() {
    }

    /** Icons.Filled.Search. */
    public static ImageVector a(Icons.Filled filled) {
        return SearchKt.getSearch(filled);
    }
}
