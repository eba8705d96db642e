package t60;

/** Minified name of Kotlin's kotlin.jvm.functions.Function0; the code's lambdas implement it and real Compose/Kotlin call it. */
public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
