package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function2; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface p_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
