package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Minified name of Compose's BackgroundKt; hands on to it. */
public final class b_2 {
    private b_2() {
    }

    /** background(brush, shape = RectangleShape, alpha = 1f); a set mask bit takes the default. */
    public static Modifier b(Modifier modifier, Brush brush, Shape shape, float alpha, int mask, Object marker) {
        return BackgroundKt.background(modifier, brush, (mask & 2) != 0 ? RectangleShapeKt.getRectangleShape() : shape, (mask & 4) != 0 ? 1.0f : alpha);
    }
}
