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

    /** composableLambdaInstance(key, tracked, block), typed as the function the caller takes it for; the block gets the code's Composer form (k_2, itself a Composer). */
    @SuppressWarnings("unchecked")
    public static <T> T c(int key, boolean tracked, Object block) {
        return (T) ComposableLambdaKt.composableLambdaInstance(key, tracked, androidx.compose.runtime.k_2.lambda(block));
    }

    /** rememberComposableLambda(key, tracked, block), typed as the function the caller takes it for. */
    @SuppressWarnings("unchecked")
    public static <T> T e(int key, boolean tracked, Object block, Composer composer, int changed) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }

    /** rememberComposableLambda for the code's own Composer form: the block is called with that form too; the lambda comes as the code types it (b_2). */
    @SuppressWarnings("unchecked")
    public static <T> T e(int key, boolean tracked, Object block, androidx.compose.runtime.k_2 composer, int changed) {
        return (T) new b_2(ComposableLambdaKt.rememberComposableLambda(key, tracked, androidx.compose.runtime.k_2.lambda(block), composer, changed));
    }

    /** composableLambda for the code's own Composer form: the block is called with that form too. */
    @SuppressWarnings("unchecked")
    public static <T> T b(androidx.compose.runtime.k_2 composer, int key, boolean tracked, Object block) {
        return (T) new b_2(ComposableLambdaKt.composableLambda(composer, key, tracked, androidx.compose.runtime.k_2.lambda(block)));
    }
}
