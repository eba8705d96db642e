package w;

/** Minified name of Compose's ColumnScopeInstance: a is the column's scope, as the code holds it. */
public final class k_2 {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
