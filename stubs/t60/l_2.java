package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function1; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
    /** A Kotlin function (or null) in this form, for code typed with it. */
    static <P1, R> l_2<P1, R> of(kotlin.jvm.functions.Function1<P1, R> f) {
        return f == null || f instanceof l_2 ? (l_2<P1, R>) f : f::invoke;
    }
}
