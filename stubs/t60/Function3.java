package t60;

/** Kotlin's kotlin.jvm.functions.Function3 under the package name some decompiled files import it from (q_2 is the same). */
public interface Function3<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
}
