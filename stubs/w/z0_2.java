package w;

/** Minified name of Compose's RowScopeInstance: a is the row's scope, as the code holds it (a RowScope, y0_2). */
public final class z0_2 extends y0_2 {
    public static final z0_2 a = new z0_2();

    private z0_2() {
    }
}
