package l0;

import androidx.compose.material.icons.Icons;

/** Minified name of material-icons-core's Icons: a_3.a is Icons.Filled. */
public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        public static final Icons.Filled a = Icons.Filled.INSTANCE;

        private a_3() {
        }
    }
}
