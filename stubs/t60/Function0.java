package t60;

/** Kotlin's kotlin.jvm.functions.Function0 under the package name some decompiled files import it from (a_2 is the same). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
