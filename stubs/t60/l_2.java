package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function1; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface l_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
