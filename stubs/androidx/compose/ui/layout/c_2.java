package androidx.compose.ui.layout;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Minified name of Compose's OnGloballyPositionedModifierKt; a is onGloballyPositioned, handed on to it. */
public final class c_2 {
    private c_2() {
    }

    public static Modifier a(Modifier modifier, Function1<? super LayoutCoordinates, Unit> onGloballyPositioned) {
        return OnGloballyPositionedModifierKt.onGloballyPositioned(modifier, onGloballyPositioned);
    }
}
