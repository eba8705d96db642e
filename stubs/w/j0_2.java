package w;

import androidx.compose.foundation.layout.IntrinsicSize;

/** Minified name of Compose's IntrinsicSize, as the decompiled code reads its values. */
public final class j0_2 {
    public static final IntrinsicSize Min = IntrinsicSize.Min;
    public static final IntrinsicSize Max = IntrinsicSize.Max;

    private j0_2() {
    }
}
