package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function2; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
    /** A Kotlin function (or null) in this form, for code typed with it. */
    static <P1, P2, R> p_2<P1, P2, R> of(kotlin.jvm.functions.Function2<P1, P2, R> f) {
        return f == null || f instanceof p_2 ? (p_2<P1, P2, R>) f : f::invoke;
    }
}
