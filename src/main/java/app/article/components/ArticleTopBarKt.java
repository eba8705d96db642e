/*
 * Builds an article top bar in Compose. It reads the Android context and a spacing token from
 * composition locals and emits one layout node. Inside that node it calls r0.e_2.f with two
 * singleton slots and an inner content lambda, then calls m0_2.b with the spacing value. The inner
 * lambda keeps one OnBackCallback around onBack and gives BackIconContent the captured context.
 * After the group ends, a restart lambda is registered so the runtime can run ArticleTopBar again
 * with the same onBack.
 */
package app.article.components;

import android.content.Context;

import androidx.compose.runtime.d_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.u2_2;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import e2.f0_2;

import f60.j0_2;

import layout.IconTokenProvider;
import layout.Space2;

import o1.o1_2;

import r0.m0_2;
import r0.z0_2;

import u60.v_2;

public abstract class ArticleTopBarKt {

    public static final void ArticleTopBar(t60.a_2 onBack, androidx.compose.runtime.k_2 composer, int changed) {
        int dirty = changed;
        androidx.compose.runtime.k_2 restartComposer = composer.k(-1489775684);
        // Bits 1 to 3 of changed describe onBack. When the caller leaves them 0, they are filled
        // in from composer.G(onBack) as 4 or 2. For example, changed 0 with G returning false
        // gives dirty 2.
        if ((changed & 0xE) == 0) {
            dirty = (restartComposer.G(onBack) ? 4 : 2) | changed;
        }
        // The mask 0xB tests bits 0, 1 and 3 together. With dirty 2 and composer.l() true, N()
        // runs and nothing below is emitted. Any other value runs the full body.
        if ((dirty & 0xB) == 2 && restartComposer.l()) {
            restartComposer.N();
        } else {
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.P(-1489775684, dirty, -1, "com.sylavel.taldatia.article.ui.components.ArticleTopBar (ArticleTopBar.kt:19)");
            }
            // This context is captured by ArticleTopBarContent and later handed to BackIconContent
            // to resolve the back label.
            Context context = (Context) restartComposer.p(AndroidCompositionLocals_androidKt.getLocalContext());
            // The s00 token read here is the value passed to m0_2.b after the content call.
            float padding = ((Space2) restartComposer.p(IconTokenProvider.getLocalSpace())).getS00();
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.e_2.a_5;
            f0_2 rowPolicy = w.h_2.a(w.c_2.a.h(), h1.e_2.a.k(), restartComposer, 0);
            int compositeKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            CompositionLocalMap compositionLocals = restartComposer.u();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.c_2.e(restartComposer, companion);
            g2.g_2.a_2 nodeCompanion = g2.g_2.i3;
            t60.a_2 factory = nodeCompanion.a();
            // When i() is true (first pass), the node is created from factory; on later passes v()
            // reuses the existing node, and the setters below refresh its properties.
            if (!(restartComposer.m() instanceof d_2)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.J();
            if (restartComposer.i()) {
                restartComposer.s(factory);
            } else {
                restartComposer.v();
            }
            androidx.compose.runtime.k_2 nodeComposer = e4_2.a(restartComposer);
            e4_2.c(nodeComposer, rowPolicy, nodeCompanion.e());
            e4_2.c(nodeComposer, compositionLocals, nodeCompanion.g());
            t60.p_2 setBlock = nodeCompanion.b();
            // The composite key is written, and setBlock run, only on insertion or when the stored
            // hash differs. This keeps setBlock from running on every recomposition.
            if (nodeComposer.i() || !u60.t_2.c(nodeComposer.E(), compositeKeyHash)) {
                nodeComposer.w(compositeKeyHash);
                nodeComposer.t(compositeKeyHash, setBlock);
            }
            e4_2.c(nodeComposer, materialized, nodeCompanion.f());
            w.k_2 columnScope = w.k_2.a;
            ArticleTopBarSingletons singletons = ArticleTopBarSingletons.INSTANCE;

            // Runs as its own restartable lambda, wrapped by c1.d_2.e with key 663549740. It
            // captures onBack and context from the enclosing call.
            final class ArticleTopBarContent extends v_2 implements t60.p_2 {
                public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
                    if ((changed & 0xB) == 2 && composer.l()) {
                        composer.N();
                    } else {
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.P(663549740, changed, -1, "com.sylavel.taldatia.article.ui.components.ArticleTopBar.<anonymous>.<anonymous> (ArticleTopBar.kt:24)");
                        }
                        composer.X(-1588085671);
                        boolean invalidated = composer.W(onBack);
                        t60.a_2 backAction = onBack;
                        Object cached = composer.E();
                        // A new OnBackCallback is made only when W(onBack) reports true or the
                        // slot still holds the k_2.a.a() sentinel. Recomposing with the same
                        // onBack returns the cached instance, so the callback passed on keeps the
                        // same identity.
                        if (invalidated || cached == androidx.compose.runtime.k_2.a.a()) {
                            cached = new OnBackCallback(backAction);
                            composer.w(cached);
                        }
                        t60.a_2 callback = (t60.a_2) cached;
                        composer.R();
                        // BackIconContent, wrapped with key 767823727, receives the Context
                        // captured by ArticleTopBar.
                        z0_2.a(callback, null, false, null, null, c1.d_2.e(767823727, true, new BackIconContent(context), composer, 54), composer, 196608, 30);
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

                ArticleTopBarContent() {
                    super(2);
                }
            }

            r0.e_2.f(singletons.getTitleContent(), null, c1.d_2.e(663549740, true, new ArticleTopBarContent(), restartComposer, 54), singletons.getTopBarContent(), 0.0f, null, null, null, restartComposer, 3462, 242);
            m0_2.b(companion, padding, o1_2.b.f(), restartComposer, 390, 0);
            restartComposer.y();
            if (androidx.compose.runtime.n_2.H()) {
                androidx.compose.runtime.n_2.O();
            }
        }
        // n() can return null, in which case no restart lambda is registered. The lambda passes
        // the original changed plus bit 0, not dirty, so G is consulted again on restart.
        u2_2 updateScope = restartComposer.n();
        if (updateScope != null) {
            final class ArticleTopBarUpdate extends v_2 implements t60.p_2 {
                public final void invoke(androidx.compose.runtime.k_2 updateComposer, int updateChanged) {
                    ArticleTopBar(onBack, updateComposer, i2_2.a(changed | 1));
                }

                @Override
                public Object invoke(Object composerArg, Object changedArg) {
                    invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                    return j0_2.a;
                }

                ArticleTopBarUpdate() {
                    super(2);
                }
            }
            updateScope.a(new ArticleTopBarUpdate());
        }
    }
}
