package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function0; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
    /** A Kotlin function (or null) in this form, for code typed with it. */
    static <R> a_2<R> of(kotlin.jvm.functions.Function0<R> f) {
        return f == null || f instanceof a_2 ? (a_2<R>) f : f::invoke;
    }
}
