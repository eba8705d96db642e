package androidx.compose.ui;

/** Minified name of Compose's Modifier where the decompiled code reads its companion: a_5 is Modifier.Companion (the empty modifier). */
public final class e_2 {
    public static final Modifier.Companion a_5 = Modifier.Companion;

    private e_2() {
    }
}
