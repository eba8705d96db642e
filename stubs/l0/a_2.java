package l0;

import androidx.compose.material.icons.Icons;

/** Minified name of material-icons-core's Icons: a_3.a and c_2.a are Icons.Filled, a.a() is Icons.Default (the same). */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    /** Icons.Default. */
    public Icons.Filled a() {
        return Icons.INSTANCE.getDefault();
    }

    public static final class a_3 {
        public static final Icons.Filled a = Icons.Filled.INSTANCE;

        private a_3() {
        }
    }

    public static final class c_2 {
        public static final Icons.Filled a = Icons.Filled.INSTANCE;

        private c_2() {
        }
    }
}
