package valsara;

import f60.Unit;

import t60.Function3;

import u60.Intrinsics;
import u60.Lambda;

/**
 * Default player-event callback: does nothing. The first two arguments must be non-null, while the
 * third is not checked.
 */
final class NoOpStringLambda extends Lambda implements Function3 {
    public static final NoOpStringLambda instance = new NoOpStringLambda();

    NoOpStringLambda() {
        super(3);
    }

    public final void invoke(String str, String str2, String str3) {
        Intrinsics.h(str, "<anonymous parameter 0>");
        Intrinsics.h(str2, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((String) obj, (String) obj2, (String) obj3);
        return Unit.a;
    }
}
