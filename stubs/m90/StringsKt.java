package m90;

/** Kotlin's StringsKt under the minified package; the shortened members it is called with are those of m90.o_2. */
public final class StringsKt extends o_2 {
    private StringsKt() {
    }
}
