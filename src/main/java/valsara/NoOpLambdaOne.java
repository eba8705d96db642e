/*
 * Shared Function1 over TextLayoutResult, given to the headline DesignText in CenteredHeroBlock.
 * It only rejects a null argument and returns Unit, and the same static instance is passed on
 * every composition.
 */
package valsara;

import kotlin.Unit;

import androidx.compose.ui.text.TextLayoutResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpLambdaOne extends Lambda implements Function1 {
    public static final NoOpLambdaOne instance = new NoOpLambdaOne();

    NoOpLambdaOne() {
        super(1);
    }

    public final void invoke(TextLayoutResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TextLayoutResult) obj);
        return Unit.INSTANCE;
    }
}
