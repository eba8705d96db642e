package m90;

/** Minified name of Kotlin's kotlin.text.Regex, with the members the code calls; hands on to it. */
public class k_2 {
    private final kotlin.text.Regex regex;

    public k_2(String pattern) {
        this.regex = new kotlin.text.Regex(pattern);
    }

    /** matches(input). */
    public final boolean f(CharSequence input) {
        return regex.matches(input);
    }

    /** replace(input, replacement). */
    public final String g(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }

    /** split(input, limit). */
    public final java.util.List<String> i(CharSequence input, int limit) {
        return regex.split(input, limit);
    }
}
