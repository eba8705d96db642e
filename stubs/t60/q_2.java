package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function3; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface q_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
