package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function4; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface r_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
