package r90;

/** Minified name of kotlinx.coroutines' BufferOverflow; s90.g0_2 hands the constant of the same name on. */
public enum d_2 {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
