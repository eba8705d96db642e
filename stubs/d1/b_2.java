package d1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

/** Minified name of Compose's RememberSaveableKt; c is rememberSaveable(inputs, saver, key, init), handed on to it. */
public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings("unchecked")
    public static Object c(Object[] inputs, Saver saver, String key, Function0 init, Composer composer, int changed, int defaults) {
        // A defaulted saver (mask bit 2) is the auto saver, as rememberSaveable's own default.
        Saver<Object, ? extends Object> resolved = (defaults & 2) != 0 ? androidx.compose.runtime.saveable.SaverKt.autoSaver() : saver;
        return RememberSaveableKt.<Object>rememberSaveable(inputs, resolved, key, (Function0<Object>) init,
                composer, changed, defaults);
    }
}
