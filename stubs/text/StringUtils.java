package text;

import kotlin.text.StringsKt;

/** Kotlin's kotlin.text.StringsKt under the name the decompiled story mapping calls; each member hands on to it. */
public final class StringUtils {
    private StringUtils() {
    }

    /** contains(CharSequence, CharSequence, ignoreCase) with its defaults mask. */
    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** isBlank(CharSequence). */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** contains(CharSequence, CharSequence, ignoreCase): the text holds other. */
    public static boolean matches(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** replace(String, String, String, ignoreCase) with its defaults mask. */
    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
