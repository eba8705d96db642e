package c1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Minified name of Compose's ComposableLambdaKt; hands on to it. */
public final class d_2 {
    private d_2() {
    }

    /** composableLambda(composer, key, tracked, block), typed as the function the caller takes it for. */
    @SuppressWarnings("unchecked")
    public static <T> T b(Composer composer, int key, boolean tracked, Object block) {
        return (T) ComposableLambdaKt.composableLambda(composer, key, tracked, block);
    }

    /** composableLambdaInstance(key, tracked, block), typed as the function the caller takes it for. */
    @SuppressWarnings("unchecked")
    public static <T> T c(int key, boolean tracked, Object block) {
        return (T) ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    /** rememberComposableLambda(key, tracked, block), typed as the function the caller takes it for. */
    @SuppressWarnings("unchecked")
    public static <T> T e(int key, boolean tracked, Object block, Composer composer, int changed) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
