package m90;

/** Kotlin's Regex under the minified package; the shortened members it is called with are those of m90.k_2. */
public final class Regex extends k_2 {
    public Regex(String pattern) {
        super(pattern);
    }
}
