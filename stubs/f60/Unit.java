package f60;

/** Kotlin's Unit where the decompiled code reads its value as Unit.a; hands on to kotlin.Unit. */
public final class Unit {
    /** Unit.INSTANCE. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
