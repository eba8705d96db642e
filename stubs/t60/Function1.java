package t60;

/** Kotlin's kotlin.jvm.functions.Function1 under the package name some decompiled files import it from (l_2 is the same). */
public interface Function1<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
