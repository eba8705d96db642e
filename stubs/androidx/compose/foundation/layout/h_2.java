package androidx.compose.foundation.layout;

/** Minified name of Compose's BoxScopeInstance: a is the box's scope, as the code holds it. */
public final class h_2 {
    public static final h_2 a = new h_2();

    private h_2() {
    }
}
