package m90;

import kotlin.text.StringsKt;

/**
 * Minified name of Kotlin's kotlin.text.StringsKt, with the members the code calls; each hands on to it. The
 * five-argument forms are the compiled default-argument calls: a set bit in the mask takes the default.
 */
public class o_2 {
    protected o_2() {
    }

    /** replace(String, Char, Char, ignoreCase = false). */
    public static String F(String text, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldChar, newChar, (mask & 4) == 0 && ignoreCase);
    }

    /** startsWith(String, prefix, ignoreCase = false). */
    public static boolean M(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** startsWith(String, prefix, ignoreCase). */
    public static boolean P(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** contains(CharSequence, other, ignoreCase = false). */
    public static boolean R(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** substringAfter(String, delimiter, missingDelimiterValue = the string itself). */
    public static String R0(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    /** substringBefore(String, delimiter, missingDelimiterValue = the string itself). */
    public static String Z0(String text, String delimiter, String missing, int mask, Object marker) {
        return StringsKt.substringBefore(text, delimiter, (mask & 2) != 0 ? text : missing);
    }

    /** trim(CharSequence). */
    public static CharSequence e1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank(CharSequence). */
    public static boolean h0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** equals(String, String, ignoreCase). */
    public static boolean x(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
