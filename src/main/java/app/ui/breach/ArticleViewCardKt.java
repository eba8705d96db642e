/*
 * Draws one article preview card containing a row with an image on the left and a headline column
 * on the right. ArticleViewCard records which of its two arguments changed. It skips its body when
 * nothing changed and the composer allows skipping; otherwise it builds the outer modifier and
 * CardColors and hands a new ArticleCardContent to the card call as its body. ArticleCardContent
 * reads imageUrl, text and spacing from the enclosing call, so all three flow into the body
 * without being passed again. After the group closes, ArticleCardUpdater is registered so a later
 * recomposition re-runs ArticleViewCard with the same captured arguments.
 */
package app.ui.breach;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.n_2;

import com.sylavel.taldatia.breachpage.R;

import d3.w_2;


import f60.j0_2;

import q.r0_2;

import r0.c1_2;
import r0.s_2;

import u60.v_2;

import w.w0_2;
import w.y0_2;

import app.cricket.NewsText;
import layout.IconTokenProvider;
import layout.Space2;

/**
 * Stateless holder for the single static ArticleViewCard entry point; being abstract, it is not
 * instantiated directly.
 */
public abstract class ArticleViewCardKt {
    /**
     * Works only by emitting nodes into composer and returns nothing; $changed carries the
     * caller's knowledge of which arguments changed.
     */
    public static final void ArticleViewCard(final String imageUrl, final String text, androidx.compose.runtime.Composer composer, final int $changed) {
        // $dirty starts from $changed and gains bits below for each argument the caller left
        // undecided, so the skip test sees both sources.
        int $dirty = $changed;
        // Every path, skipped or not, reaches endRestartGroup further down, which must pair with
        // this call.
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(-2019382374);
        // When the caller's bits under mask 14 are all zero, the composer compares imageUrl with
        // its last value: 4 means changed, 2 unchanged.
        if (($changed & 14) == 0) {
            $dirty = ($composer.changed(imageUrl) ? 4 : 2) | $changed;
        }
        // Same for text under mask 112: a changed text adds 32 and an unchanged one adds 16.
        if (($changed & 112) == 0) {
            $dirty |= $composer.changed(text) ? 32 : 16;
        }
        // 91 covers parts of both fields plus the low bit, and 18 is 2 | 16. The body is bypassed
        // only when that masked value is exactly 18 and $composer.getSkipping() is true.
        if (($dirty & 91) == 18 && $composer.getSkipping()) {
            // Skipping leaves the previously emitted card and everything inside it as it was.
            $composer.skipToGroupEnd();
        } else {
            if (n_2.H()) {
                n_2.P(-2019382374, $dirty, -1, "com.sylavel.taldatia.breachpage.ui.ArticleViewCard (ArticleViewCard.kt:35)");
            }
            // spacing is read once here and captured by ArticleCardContent, which takes every
            // inner size from it.
            final Space2 spacing = (Space2) $composer.consume(IconTokenProvider.getLocalSpacing());
            androidx.compose.ui.Modifier modifier = q_2.i(t_2.h(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), spacing.getS24());
            r0.q_2 cardDefaults = r0.q_2.a;
            c1_2 materialTheme = c1_2.a;
            int $changed$iv = c1_2.b;
            // The container color comes from ColorSchemeColors.surface of the theme's color scheme
            // and goes to cardDefaults.b with 0L in the three other color positions.
            long containerColor$iv = colorscheme.ColorSchemeColors.surface(materialTheme.a($composer, $changed$iv));
            androidx.compose.material3.CardColors colors = cardDefaults.b(containerColor$iv, 0L, 0L, 0L, $composer, r0.q_2.b << 12, 14);
            // Card body: thumbnail on the left, scrollable headline column on the right.
            final class ArticleCardContent extends v_2 implements t60.q_2 {
                ArticleCardContent() {
                    super(3);
                }

                /**
                 * Emits one Row node containing the image, and inside that Row one Column node
                 * holding the headline; both are closed at the end in reverse order.
                 */
                public final void cardContent(androidx.compose.foundation.layout.ColumnScope $this$Card, androidx.compose.runtime.Composer composer2, int changed) {
                    u60.t_2.h($this$Card, "$this$Card");
                    // The card body is bypassed only when changed masked with 81 equals 16 and
                    // composer2.getSkipping() is true.
                    if ((changed & 81) == 16 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (n_2.H()) {
                            n_2.P(-215497076, changed, -1, "com.sylavel.taldatia.breachpage.ui.ArticleViewCard.<anonymous> (ArticleViewCard.kt:44)");
                        }
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier rowModifier = q_2.i(t_2.h(companion, 0.0f, 1, null), spacing.getS16());
                        w.c_2 arrangement = w.c_2.a;
                        androidx.compose.foundation.layout.Arrangement.Horizontal start = arrangement.g();
                        h1.e_2 alignment = h1.e_2.a;
                        androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = w0_2.b(start, alignment.l(), composer2, 0);
                        int currentCompositeKeyHash = androidx.compose.runtime.h_2.a(composer2, 0);
                        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.c_2.e(composer2, rowModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion node = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0 factory$iv = node.getConstructor();
                        // startReusableNode opens the Row node: while inserting, a fresh node is
                        // made from the ComposeUiNode constructor; otherwise the existing one is
                        // reused.
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.h_2.c();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory$iv);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer $composer$iv = e4_2.a(composer2);
                        e4_2.c($composer$iv, rowMeasurePolicy, node.getSetMeasurePolicy());
                        e4_2.c($composer$iv, currentCompositionLocalMap, node.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash = node.getSetCompositeKeyHash();
                        // The composite key hash is written only on first insertion or when it
                        // differs from the remembered one, so unchanged recompositions skip that
                        // setter.
                        if ($composer$iv.getInserting() || !u60.t_2.c($composer$iv.rememberedValue(), currentCompositeKeyHash)) {
                            $composer$iv.updateRememberedValue(currentCompositeKeyHash);
                            $composer$iv.apply(currentCompositeKeyHash, setCompositeKeyHash);
                        }
                        e4_2.c($composer$iv, materializedModifier, node.getSetModifier());
                        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        // The thumbnail is S120 wide and S80 high (the spacing scale holds no image sizes). The
                        // same height is reused for the text column.
                        androidx.compose.ui.Modifier imageModifier = l1.e_2.a(t_2.s(companion, spacing.getS120(), spacing.getS80()), d0.g_2.c(spacing.getS08()));
                        // The same placeholder drawable becomes a painter twice, filling two
                        // adjacent argument positions of the image call next to imageUrl and the
                        // "Article Image" label.
                        int placeholder = R.drawable.ic_placeholder_temp;
                        l8.t_2.b(imageUrl, "Article Image", imageModifier, l2.d_2.c(placeholder, composer2, 0),
                                l2.d_2.c(placeholder, composer2, 0), null, null, null, null, null, e2.h_2.a.a(), 0.0f,
                                null, 0, false, null, composer2, 36912, 6, 64480);
                        // The text column takes the remaining row width with weight 1 and no fill,
                        // starts S16 after the image, and is given the same
                        // S80 as the image.
                        androidx.compose.ui.Modifier textColumnModifier = r0_2.g(y0_2.b(rowScope,
                                t_2.i(q_2.m(companion, spacing.getS16(), 0.0f, 0.0f, 0.0f, 14, null), spacing.getS80()), 1.0f, false, 2, null),
                                r0_2.c(0, composer2, 0, 1), false, null, false, 14, null);
                        // This Column node is opened while the Row node is still open, so it
                        // becomes a child of the Row.
                        androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = w.h_2.a(arrangement.h(), alignment.k(), composer2, 0);
                        int currentCompositeKeyHash2 = androidx.compose.runtime.h_2.a(composer2, 0);
                        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = composer2.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materializedModifier2 = androidx.compose.ui.c_2.e(composer2, textColumnModifier);
                        kotlin.jvm.functions.Function0 factory$iv2 = node.getConstructor();
                        if (!(composer2.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.h_2.c();
                        }
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(factory$iv2);
                        } else {
                            composer2.useNode();
                        }
                        androidx.compose.runtime.Composer $composer$iv2 = e4_2.a(composer2);
                        e4_2.c($composer$iv2, columnMeasurePolicy, node.getSetMeasurePolicy());
                        e4_2.c($composer$iv2, currentCompositionLocalMap2, node.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setCompositeKeyHash2 = node.getSetCompositeKeyHash();
                        if ($composer$iv2.getInserting() || !u60.t_2.c($composer$iv2.rememberedValue(), currentCompositeKeyHash2)) {
                            $composer$iv2.updateRememberedValue(currentCompositeKeyHash2);
                            $composer$iv2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
                        }
                        e4_2.c($composer$iv2, materializedModifier2, node.getSetModifier());
                        androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // A null text is replaced by an empty string, so the headline call always
                        // receives a non-null value.
                        String headline = text == null ? "" : text;
                        c1_2 theme = c1_2.a;
                        int themeChanged = c1_2.b;
                        // headlineStyle starts from getTitleSmall() and sets its color from
                        // ColorSchemeColors.onSurface; the other arguments are passed as shown.
                        androidx.compose.ui.text.TextStyle headlineStyle = q2.r0_2.c(theme.c(composer2, themeChanged).getTitleSmall(), colorscheme.ColorSchemeColors.onSurface(theme.a(composer2, themeChanged)), 0L, null, null, null, null, null,
                                0L, null, null, null, 0L, null, null, null, b3.j_2.b.f(), 0, w_2.d(1.25), null, null,
                                null, 0, 0, null, 16613374, null);
                        NewsText.Text(headline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, b3.t_2.a.e(), true, 0, 0, null,
                                headlineStyle, composer2, 0, 432, 59390);
                        // The first endNode closes the Column and the second closes the Row,
                        // matching the two startReusableNode calls in reverse.
                        composer2.endNode();
                        composer2.endNode();
                        if (n_2.H()) {
                            n_2.O();
                        }
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    cardContent((androidx.compose.foundation.layout.ColumnScope) p1, (androidx.compose.runtime.Composer) p2, ((Number) p3).intValue());
                    return j0_2.a;
                }
            }
            // The body is wrapped with key -215497076, the same key used inside cardContent. It is
            // passed with the modifier, the getMedium() value and colors, and a new
            // ArticleCardContent is built on each non-skipped pass.
            s_2.a(modifier, materialTheme.b($composer, $changed$iv).getMedium(), colors, null, null, c1.d_2.e(-215497076, true, new ArticleCardContent(), $composer, 54), $composer, 196608, 24);
            if (n_2.H()) {
                n_2.O();
            }
        }
        // endRestartGroup returns null when this group has nothing that could restart it, and then
        // no updater is registered.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            final class ArticleCardUpdater extends v_2 implements t60.p_2 {
                ArticleCardUpdater() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
                    return j0_2.a;
                }

                /**
                 * Re-runs ArticleViewCard with the captured imageUrl and text and with the
                 * original $changed, not $dirty, with bit 1 set; the changed argument received
                 * here is not read.
                 */
                public final void invoke(androidx.compose.runtime.Composer composer2, int changed) {
                    ArticleViewCardKt.ArticleViewCard(imageUrl, text, composer2, i2_2.a($changed | 1));
                }
            }
            endRestartGroup.updateScope(new ArticleCardUpdater());
        }
    }
}
