package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function3; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    /** A Kotlin function (or null) in this form, for code typed with it. */
    static <P1, P2, P3, R> q_2<P1, P2, P3, R> of(kotlin.jvm.functions.Function3<P1, P2, P3, R> f) {
        return f == null || f instanceof q_2 ? (q_2<P1, P2, P3, R>) f : f::invoke;
    }
}
