/*
 * Exposes one composition local for BasicValsaRaColor. Readers with no provider above them get
 * DefaultValsaRaColorFactory's all-defaults instance. Under the structural equality policy,
 * providing an equal value does not invalidate readers.
 */
package ui.theme.color;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class BasicValsaRaColorLocal {

    private static final ProvidableCompositionLocal LocalBasicValsaRaColor;

    static {
        LocalBasicValsaRaColor = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), DefaultValsaRaColorFactory.instance);
    }

    public static final ProvidableCompositionLocal getLocalBasicValsaRaColor() {
        return LocalBasicValsaRaColor;
    }
}
