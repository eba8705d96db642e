/*
 * Shows an audio player row for an article when it has a non-empty audio URL, and emits nothing
 * otherwise. A default modifier is built from the s24 spacing token whenever the caller omits one.
 * A row layout node is then emitted directly through the composer, with its measure policy,
 * composition locals, key hash and modifier set on it. QuasaRelPlayer is placed inside with the
 * article's title, audio URL, image URL and duration. Whether or not the player is shown, a
 * restart lambda is registered so Compose can re-run the function with the resolved arguments.
 */
package app.article.components;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import app.quasarel.ui.QuasaRelPlayerKt;

import articledata.ArticleContent;

import androidx.compose.ui.layout.MeasurePolicy;

import f60.j0_2;

import layout.IconTokenProvider;
import layout.Space2;

import u60.t_2;
import u60.v_2;

import w.w0_2;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class ArticleQuasaRelPlayerKt {
    /**
     * Beyond Words audio player block content.
     * Emits nothing when there is no playable content.
     */
    public static final void ArticleQuasaRelPlayerBlock(
            Modifier modifier,
            ArticleContent content,
            boolean showToast,
            Composer composer,
            int changed,
            int defaults
    ) {
        // $dirty starts as the caller's changed flags and loses the modifier bits when that
        // argument is defaulted.
        int $dirty = changed;
        {
            Modifier modifier2 = modifier;
            final ArticleContent articleContent = content;
            boolean showToast2 = showToast;

            Composer $composer = composer.startRestartGroup(-2028879540);
            // Bit 1 of defaults means the caller omitted modifier. Its changed bits (mask 14) are
            // cleared because the substituted value was never compared by the caller. The default
            // is built from Modifier.Companion and the s24 token read from LocalSpacing.
            if ((defaults & 1) != 0) {
                $dirty &= ~14;
                modifier2 = androidx.compose.foundation.layout.q_2.k(
                        Modifier.Companion,
                        ((Space2) $composer.consume(IconTokenProvider.getLocalSpacing())).getS24(),
                        0.0F,
                        2,
                        null
                );
            }
            // Bit 4 means showToast was omitted and becomes false. content has no default bit, so
            // it is used exactly as passed, null included.
            if ((defaults & 4) != 0) {
                showToast2 = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2028879540, $dirty, -1, "com.sylavel.taldatia.article.ui.components.ArticleQuasaRelPlayerBlock (ArticleQuasaRelPlayerBlock.kt:19)");
            }

            // Null content, a null audio URL and an empty one all skip the player. For example,
            // audioUrl "" has length 0, so nothing is emitted, though the restart lambda below is
            // still registered.
            CharSequence audioUrl = articleContent != null ? articleContent.getAudioUrl() : null;
            if (audioUrl == null || audioUrl.length() == 0) {
                // No player to show
            } else {
                Modifier fillModifier = androidx.compose.foundation.layout.t_2.z(androidx.compose.foundation.layout.t_2.h(modifier2, 0.0F, 1, null), null, false, 3, null);

                androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement = w.c_2.a.g();
                h1.e_2 alignment = h1.e_2.a;

                MeasurePolicy playerRowMeasurePolicy = w0_2.b(horizontalArrangement, alignment.l(), $composer, 0);
                // The composite key hash, the current composition-local map and the materialized
                // modifier are gathered before the node starts, then written into it below.
                int playerRowCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer, 0);
                CompositionLocalMap playerRowCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
                Modifier playerRowModifier = ComposedModifierKt.materializeModifier($composer, fillModifier);

                g2.g_2.a_2 playerRowModifierAnchor = g2.g_2.i3;
                 {
                    {
                        t60.a_2 playerRowComposableLambdaBlockInvokeFactory = playerRowModifierAnchor.a();
                        // Emitting a layout node needs a compatible applier; invalidApplier throws
                        // otherwise.
                        if (!($composer.getApplier() instanceof Applier)) {
                            ComposablesKt.invalidApplier();
                        }
                        $composer.startReusableNode();
                        // While inserting, a new node is created from the factory; on
                        // recomposition the existing node is reused.
                        if ($composer.getInserting()) {
                            $composer.createNode(playerRowComposableLambdaBlockInvokeFactory);
                        } else {
                            $composer.useNode();
                        }
                        Composer playerRowContentComposer = e4_2.a($composer);
                        e4_2.c(playerRowContentComposer, playerRowMeasurePolicy, playerRowModifierAnchor.e());
                        e4_2.c(playerRowContentComposer, playerRowCompositionLocalMap, playerRowModifierAnchor.g());
                        t60.p_2 playerRowContentComposerImplCompoundSetFactory = playerRowModifierAnchor.b();
                        // The key hash is stored and applied only on insert, or when it differs
                        // from the remembered one, so an unchanged hash costs no update.
                        if (playerRowContentComposer.getInserting() || !t_2.c(playerRowContentComposer.rememberedValue(), Integer.valueOf(playerRowCompositeKeyHash))) {
                            playerRowContentComposer.updateRememberedValue(playerRowCompositeKeyHash);
                            playerRowContentComposer.apply(playerRowCompositeKeyHash, playerRowContentComposerImplCompoundSetFactory);
                        }
                        e4_2.c(playerRowContentComposer, playerRowModifier, playerRowModifierAnchor.f());
                        {
                            RowScopeInstance playerRowRowScopeInstance = RowScopeInstance.INSTANCE;

                            // 0x36000 sets the value 3 (static) in the slots of the fifth and
                            // sixth arguments, the alignment and the padding values. The term
                            // ($dirty << 15) & 0x1C00000 moves showToast's changed bits from its
                            // third slot here into the player's eighth slot. The trailing 0x40
                            // lets the player use its default for the seventh, null argument.
                            QuasaRelPlayerKt.QuasaRelPlayer(
                                    articleContent != null ? articleContent.getTitle() : null,
                                    articleContent != null ? articleContent.getAudioUrl() : null,
                                    articleContent != null ? articleContent.getImageUrl() : null,
                                    articleContent != null ? articleContent.getDuration() : 0.0F,
                                    alignment.h(),
                                    androidx.compose.foundation.layout.q_2.c(0.0F, 0.0F, 3, null),
                                    null,
                                    showToast2,
                                    $composer,
                                    0x36000 | ($dirty << 15 & 0x1C00000),
                                    0x40
                            );
                        }
                        // Closes the node started with startReusableNode, on the only path that
                        // opened it.
                        $composer.endNode();
                    }
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The restart lambda captures the resolved modifier and showToast together with the
            // original changed and defaults values.
            ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
            if (endRestartGroup != null) {
                final Modifier capturedModifier = modifier2;
                final boolean capturedShowToast = showToast2;
                final class RecomposeBlock extends v_2 implements t60.p_2 {
                    @Override
                    public Object invoke(Object invoker, Object flags) {
                        invoke((Composer) invoker, ((Number) flags).intValue());
                        return j0_2.a;
                    }

                    public final void invoke(Composer invoker, int flags) {
                        ArticleQuasaRelPlayerKt.ArticleQuasaRelPlayerBlock(
                                capturedModifier,
                                articleContent,
                                capturedShowToast,
                                invoker,
                                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                                defaults
                        );
                    }

                    RecomposeBlock() {
                        super(2);
                    }
                }

                endRestartGroup.updateScope(new RecomposeBlock());
            }
        }
    }
}
