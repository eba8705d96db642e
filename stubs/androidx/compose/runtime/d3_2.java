package androidx.compose.runtime;

/** Minified name of Compose's SnapshotIntStateKt: a is mutableIntStateOf. */
public final class d3_2 {
    private d3_2() {
    }

    public static MutableIntState a(int value) {
        return SnapshotIntStateKt.mutableIntStateOf(value);
    }
}
