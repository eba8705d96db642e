package u60;

/** Minified name of Kotlin's kotlin.jvm.internal.Lambda, the base of the decompiled lambda classes. */
public abstract class v_2<R> extends kotlin.jvm.internal.Lambda<R> {
    public v_2(int arity) {
        super(arity);
    }
}
