package ui.theme.color;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class BasicValsaRaColorLocal {

    private static final ProvidableCompositionLocal LocalBasicValsaRaColor;

    static {
        // Created once in the static initializer from the shared factory instance, so every getter
        // call returns this same local.
        LocalBasicValsaRaColor = CompositionLocalKt.d(null,DefaultValsaRaColorFactory.instance, 1, null);
    }

    public static final ProvidableCompositionLocal getLocalBasicValsaRaColor() {
        return LocalBasicValsaRaColor;
    }
}
