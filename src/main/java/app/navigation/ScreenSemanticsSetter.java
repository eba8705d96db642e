/*
 * Stateless semantics lambda with the same body as PaddingSemanticsSetter, used on the screen's
 * outer modifier. It is exposed as one shared INSTANCE and reached through the generic Function1
 * invoke.
 */
package app.navigation;

import kotlin.Unit;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsProperties_androidKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScreenSemanticsSetter extends Lambda implements Function1 {
    /**
     * It holds no fields, so a single instance is reused every time the modifier is built.
     */
    public static final ScreenSemanticsSetter INSTANCE = new ScreenSemanticsSetter();

    ScreenSemanticsSetter() {
        super(1);
    }

    /**
     * A null receiver throws. Otherwise test tags are exposed as resource ids.
     */
    public final void invoke(SemanticsPropertyReceiver semanticsPropertyReceiver) {
        Intrinsics.checkNotNullParameter(semanticsPropertyReceiver, "$this$semantics");
        SemanticsProperties_androidKt.setTestTagsAsResourceId(semanticsPropertyReceiver, true);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast means a receiver of any other type throws ClassCastException, and Unit is
        // returned to satisfy Function1.
        invoke((SemanticsPropertyReceiver) obj);
        return Unit.INSTANCE;
    }
}
