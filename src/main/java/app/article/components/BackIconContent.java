/*
 * Draws the inner content of the top bar's back action. It calls a1_2.b with an icon built by
 * m0.a_2.a and the text_back string resolved through the stored Context. When composer.l() allows,
 * it skips through N().
 */
package app.article.components;

import android.content.Context;

import com.sylavel.taldatia.article.R;

import f60.j0_2;

import r0.a1_2;

import u60.v_2;

final class BackIconContent extends v_2 implements t60.p_2 {
    /**
     * The string is looked up on each invoke, so it follows the Context's current resources.
     */
    final Context context;

    public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
        if ((changed & 0xB) == 2 && composer.l()) {
            composer.N();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(767823727, changed, -1, "com.sylavel.taldatia.article.ui.components.ArticleTopBar.<anonymous>.<anonymous>.<anonymous> (ArticleTopBar.kt:27)");
            }
            a1_2.b(m0.a_2.a(l0.a_2.a.a()), context.getString(R.string.text_back), null, 0L, composer, 0, 12);
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
        return j0_2.a;
    }

    BackIconContent(Context context) {
        super(2);
        this.context = context;
    }
}
