package u60;

/** Minified name of Kotlin's DefaultConstructorMarker: the marker parameter of synthetic default constructors (always passed null). */
public final class k_2 {
    private k_2() {
    }
}
