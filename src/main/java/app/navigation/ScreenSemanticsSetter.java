package app.navigation;

import f60.Unit;

import n2.SemanticsPropertiesKt;
import n2.SemanticsPropertyReceiver;

import t60.Function1;

import u60.Intrinsics;
import u60.Lambda;

/**
 * Semantics block for the whole scaffold. The single shared instance keeps the modifier equal
 * across recompositions.
 */
final class ScreenSemanticsSetter extends Lambda implements Function1 {
    public static final ScreenSemanticsSetter INSTANCE = new ScreenSemanticsSetter();

    ScreenSemanticsSetter() {
        super(1);
    }

    /**
     * A null receiver throws. Otherwise one boolean semantics property is set to true.
     */
    public final void invoke(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        SemanticsPropertiesKt.a(semanticsPropertyReceiver, true);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
