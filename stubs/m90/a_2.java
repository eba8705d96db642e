package m90;

import kotlin.text.CharsKt;

/** Minified name of Kotlin's kotlin.text.CharsKt; hands on to it. */
public final class a_2 {
    private a_2() {
    }

    /** titlecase(Char). */
    public static String f(char c) {
        return CharsKt.titlecase(c);
    }
}
