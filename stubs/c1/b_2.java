package c1;

import androidx.compose.runtime.internal.ComposableLambda;

/** Minified name of Compose's ComposableLambda as the decompiled code types it: the lambda it wraps, called with 2, 3 or 4 arguments. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 implements t60.p_2, t60.q_2, kotlin.jvm.functions.Function4 {
    private final ComposableLambda lambda;

    public b_2(Object lambda) {
        this.lambda = (ComposableLambda) lambda;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((kotlin.jvm.functions.Function2) lambda).invoke(p1, p2);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return ((kotlin.jvm.functions.Function3) lambda).invoke(p1, p2, p3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return ((kotlin.jvm.functions.Function4) lambda).invoke(p1, p2, p3, p4);
    }
}
