package u60;

/** Kotlin's kotlin.jvm.internal.Lambda under the package name some decompiled files import it from (v_2 is the same). */
public abstract class Lambda<R> extends v_2<R> {
    public Lambda(int arity) {
        super(arity);
    }
}
