/*
 * Default onPlayerEvent for CenteredHeroBlock: a shared Function3 over three strings that does
 * nothing. Its first two arguments must be non-null and the third may be null. The bridge method
 * throws ClassCastException when an argument is not a String.
 */
package valsara;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpStringLambda extends Lambda implements Function3 {
    public static final NoOpStringLambda instance = new NoOpStringLambda();

    NoOpStringLambda() {
        super(3);
    }

    public final void invoke(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(str2, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((String) obj, (String) obj2, (String) obj3);
        return Unit.INSTANCE;
    }
}
