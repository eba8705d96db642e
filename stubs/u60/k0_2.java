package u60;

/** Minified name of Kotlin's Ref.BooleanRef (a captured, changeable boolean); d is its element. */
public final class k0_2 {
    public boolean d;
}
