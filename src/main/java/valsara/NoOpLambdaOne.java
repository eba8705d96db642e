package valsara;

import f60.Unit;

import q2.TextLayoutResult;

import t60.Function1;

import u60.Intrinsics;
import u60.Lambda;

/**
 * Headline text-layout callback that ignores its result; only a null result is rejected.
 */
final class NoOpLambdaOne extends Lambda implements Function1 {
    public static final NoOpLambdaOne instance = new NoOpLambdaOne();

    NoOpLambdaOne() {
        super(1);
    }

    public final void invoke(TextLayoutResult it) {
        Intrinsics.h(it, "it");
    }

    @Override
    public Object invoke(Object obj) {
        invoke((TextLayoutResult) obj);
        return Unit.a;
    }
}
