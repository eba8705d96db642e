package t60;

/** Kotlin's kotlin.jvm.functions.Function4 under the package name some decompiled files import it from. */
public interface Function4<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
}
