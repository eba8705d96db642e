package f60;

/** Minified name of Kotlin's Unit as the decompiled code reads its value; hands on to kotlin.Unit. */
public final class j0_2 {
    /** Unit.INSTANCE. */
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private j0_2() {
    }
}
