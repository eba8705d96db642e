/*
 * Supplies the singleton body stored in ComposableSingletonsSearchBoxKt.lambda_2. The generic
 * invoke unboxes the changed flags and passes them to the typed invoke, which emits no nodes and
 * returns early when its check passes.
 */
package app.cricket;

import androidx.compose.runtime.n_2;

import f60.j0_2;

// Composable with no content of its own; only skips or traces.
final class SearchBoxLambda2 extends u60.v_2 implements t60.p_2 {
    public static final SearchBoxLambda2 INSTANCE = new SearchBoxLambda2();

    SearchBoxLambda2() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((androidx.compose.runtime.k_2) composer, ((Number) changed).intValue());
        return j0_2.a;
    }

    public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
        // (changed & 11) == 2 holds only when bit 1 is set and bits 0 and 3 are clear, for example
        // 2 or 6; only then is composer.l() consulted.
        if ((changed & 11) == 2 && composer.l()) {
            composer.N();
            return;
        }
        if (n_2.H()) {
            n_2.P(-13892910, changed, -1, "com.sylavel.designsystem.core.components.ComposableSingletons$NCASearchBoxKt.lambda-2.<anonymous> (NCASearchBox.kt:35)");
        }
        if (n_2.H()) {
            n_2.O();
        }
    }
}
