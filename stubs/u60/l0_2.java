package u60;

/** Minified name of Kotlin's Ref.FloatRef (a captured, changeable float); d is its element. */
public final class l0_2 {
    public float d;
}
