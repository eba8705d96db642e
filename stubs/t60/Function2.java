package t60;

/** Kotlin's kotlin.jvm.functions.Function2 under the package name some decompiled files import it from (p_2 is the same). */
public interface Function2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
