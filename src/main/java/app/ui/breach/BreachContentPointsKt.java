/*
 * Emits a column of three text lines, each led by the ic_check_green drawable, choosing between
 * two sets of string resources by showDates. When showDates is true the point strings come from
 * the _dt_ resources and a subtitle line is added first; otherwise there is no subtitle. Bit 1 of
 * $default marks an omitted showDates, which then becomes false before anything is drawn.
 * BreachContentPointsUpdater is registered afterwards to re-run the function with the same
 * showDates value and default bits.
 */
package app.ui.breach;

import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.n_2;

import com.sylavel.taldatia.breachpage.R;


import f60.j0_2;

import g60.s_2;

import java.util.Iterator;
import java.util.List;

import o1.o1_2;

import q2.r0_2;

import r0.a1_2;
import r0.c1_2;


import u60.v_2;

import w.w0_2;

import app.cricket.NewsText;
import layout.IconTokenProvider;
import layout.Space2;

public abstract class BreachContentPointsKt {
    /**
     * $default uses bit 1 for showDates, and $changed follows the same change-bit scheme as in the
     * other card functions.
     */
    public static final void BreachContentPoints(boolean showDates, androidx.compose.runtime.Composer composer, final int $changed, final int $default) {
        int $dirty = $changed;
        List breachContentPoints;
        androidx.compose.runtime.Composer $composer = composer.startRestartGroup(1717453910);
        // showDatesDefault is nonzero exactly when the caller omitted showDates.
        int showDatesDefault = $default & 1;
        if (showDatesDefault != 0) {
            // An omitted showDates is marked settled without asking the composer, since its value
            // will be the fixed default.
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            // Otherwise, if the caller gave no bits under 14, the composer compares showDates with
            // its last value: 4 means changed, 2 unchanged.
            $dirty = ($composer.changed(showDates) ? 4 : 2) | $changed;
        }
        // 11 keeps bits 1, 2 and 8, and the body is bypassed only when they read 2 and
        // composer.getSkipping() is true. For example, $changed 0 with $default 1 gives $dirty 6, and 6 & 11
        // is 2.
        if (($dirty & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (showDatesDefault != 0) {
                // The default is applied only in the non-skipped branch; the updater still passes
                // $default, so a re-run applies it again.
                showDates = false;
            }
            if (n_2.H()) {
                n_2.P(1717453910, $dirty, -1, "com.sylavel.taldatia.breachpage.ui.BreachContentPoints (BreachContentPoints.kt:23)");
            }
            // spacing is read once and used for the column and for every row's spacing.
            final Space2 spacing = (Space2) $composer.consume(IconTokenProvider.getLocalSpacing());
            // The column takes S48, S24 and S48 from spacing in the first three of its four
            // positions, with 0.0f in the last.
            androidx.compose.ui.Modifier columnModifier = q_2.m(t_2.h(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), spacing.getS48(), spacing.getS24(), spacing.getS48(), 0.0f, 8, null);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = h1.e_2.a.g();
            androidx.compose.ui.layout.MeasurePolicy columnMeasurePolicy = w.h_2.a(w.c_2.a.h(), centerHorizontally, $composer, 48);
            int currentCompositeKeyHash = androidx.compose.runtime.h_2.a($composer, 0);
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.c_2.e($composer, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion companion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0 factory$iv = companion.getConstructor();
            if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            // Opens the column node; while inserting, a new node is created, otherwise the
            // existing one is reused, and the endNode after the loop closes it.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            androidx.compose.runtime.Composer $composer$iv = e4_2.a($composer);
            e4_2.c($composer$iv, columnMeasurePolicy, companion.getSetMeasurePolicy());
            e4_2.c($composer$iv, currentCompositionLocalMap, companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the remembered value differs, so a
            // steady recomposition leaves it alone.
            if ($composer$iv.getInserting() || !u60.t_2.c($composer$iv.rememberedValue(), currentCompositeKeyHash)) {
                $composer$iv.updateRememberedValue(currentCompositeKeyHash);
                $composer$iv.apply(currentCompositeKeyHash, setCompositeKeyHash);
            }
            e4_2.c($composer$iv, materializedModifier, companion.getSetModifier());
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // Both branches yield exactly three resource ids in display order, so the loop below
            // always emits three rows.
            if (showDates) {
                breachContentPoints = s_2.p(new Integer[]{Integer.valueOf(R.string.breach_content_point_dt_1), Integer.valueOf(R.string.breach_content_point_dt_2), Integer.valueOf(R.string.breach_content_point_dt_3)});
            } else {
                breachContentPoints = s_2.p(new Integer[]{Integer.valueOf(R.string.breach_content_point_1), Integer.valueOf(R.string.breach_content_point_2), Integer.valueOf(R.string.breach_content_point_3)});
            }
            // This replace group wraps the optional subtitle so that emitting it or not does not
            // shift the slots of the rows group that follows, which has its own key.
            $composer.startReplaceGroup(-45694421);
            if (showDates) {
                // The subtitle string is resolved from roadblock_article_sub_title only in the
                // showDates case.
                String roadblockArticleSubTitle = l2.h_2.a(R.string.roadblock_article_sub_title, $composer, 0);
                // The subtitle uses the same modifier shape as each point row, with S08 in the
                // last of its four positions.
                androidx.compose.ui.Modifier modifier = q_2.m(t_2.h(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, spacing.getS08(), 7, null);
                NewsText.Text(roadblockArticleSubTitle, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        r0_2.c(c1_2.a.c($composer, c1_2.b).getBodyLarge(), o1_2.b.j(), 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), $composer, 0, 0,
                        65532);
            }
            $composer.endReplaceGroup();
            $composer.startReplaceGroup(-45680913);
            // Each id becomes one Row node holding the icon and then its text; the rows are
            // siblings inside the column.
            Iterator it = breachContentPoints.iterator();
            while (it.hasNext()) {
                int breachContentPoint = ((Number) it.next()).intValue();
                androidx.compose.ui.Modifier rowModifier = q_2.m(t_2.h(androidx.compose.ui.Modifier.Companion, 0.0f, 1, null), 0.0f, 0.0f, 0.0f, spacing.getS08(), 7, null);
                androidx.compose.ui.Alignment.Vertical verticalAlignment = h1.e_2.a.l();
                androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = w0_2.b(w.c_2.a.g(), verticalAlignment, $composer, 48);
                int currentCompositeKeyHash2 = androidx.compose.runtime.h_2.a($composer, 0);
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap2 = $composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedModifier2 = androidx.compose.ui.c_2.e($composer, rowModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion companion2 = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0 factory$iv2 = companion2.getConstructor();
                if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.h_2.c();
                }
                // Each row node opened here is closed by the endNode at the bottom of the loop
                // body, so rows never nest inside each other.
                $composer.startReusableNode();
                if ($composer.getInserting()) {
                    $composer.createNode(factory$iv2);
                } else {
                    $composer.useNode();
                }
                androidx.compose.runtime.Composer $composer$iv2 = e4_2.a($composer);
                e4_2.c($composer$iv2, rowMeasurePolicy, companion2.getSetMeasurePolicy());
                e4_2.c($composer$iv2, currentCompositionLocalMap2, companion2.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setCompositeKeyHash2 = companion2.getSetCompositeKeyHash();
                if ($composer$iv2.getInserting() || !u60.t_2.c($composer$iv2.rememberedValue(), currentCompositeKeyHash2)) {
                    $composer$iv2.updateRememberedValue(currentCompositeKeyHash2);
                    $composer$iv2.apply(currentCompositeKeyHash2, setCompositeKeyHash2);
                }
                e4_2.c($composer$iv2, materializedModifier2, companion2.getSetModifier());
                androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                // The check drawable comes first in each row, with null as its second argument and
                // a size built from 24.
                a1_2.a(l2.d_2.c(R.drawable.ic_check_green, $composer, 0), null, t_2.q(androidx.compose.ui.Modifier.Companion, d3.h_2.i(24)), o1_2.b.i(), $composer, 3512, 0);
                // The point text is resolved from its id and styled with the same getBodyLarge()
                // and o1_2.b.j() call as the subtitle, after an S16 value from spacing.
                NewsText.Text(l2.h_2.a(breachContentPoint, $composer, 0), q_2.m(androidx.compose.ui.Modifier.Companion, spacing.getS16(), 0.0f, 0.0f, 0.0f, 14, null), 0L, 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        r0_2.c(c1_2.a.c($composer, c1_2.b).getBodyLarge(), o1_2.b.j(), 0L, null, null, null, null, null, 0L, null, null,
                        null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), $composer, 0, 0,
                        65532);
                $composer.endNode();
            }
            // endReplaceGroup closes the rows group, and the endNode after it closes the column
            // opened before the list was chosen.
            $composer.endReplaceGroup();
            $composer.endNode();
            if (n_2.H()) {
                n_2.O();
            }
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // showDates may be reassigned above, so this copy gives the local class a fixed value
            // to capture; it holds false when the default was applied.
            boolean showDatesArg = showDates;
            final class BreachContentPointsUpdater extends v_2 implements t60.p_2 {
                BreachContentPointsUpdater() {
                    super(2);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
                    return j0_2.a;
                }

                public final void invoke(androidx.compose.runtime.Composer composer2, int changed) {
                    // Passes $default unchanged, so an omitted showDates still counts as omitted
                    // on the re-run, and passes $changed with bit 1 set through i2_2.a.
                    BreachContentPointsKt.BreachContentPoints(showDatesArg, composer2, i2_2.a($changed | 1), $default);
                }
            }
            endRestartGroup.updateScope(new BreachContentPointsUpdater());
        }
    }
}
