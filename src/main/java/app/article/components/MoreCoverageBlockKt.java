/*
 * Renders the more-coverage section: a headline from a string resource above a flow row with one
 * clickable row per coverage item. Each row shows the item's title and, when the item has a
 * non-empty image URL, a cropped thumbnail beside it. Tapping a row hands the item's URL to the
 * callback. MoreCoverageBlock emits the outer column node itself. The flow row's content is a
 * remembered composable lambda that walks moreCoverage each time it composes and emits every row
 * node directly. A restart lambda re-invokes the function with the same list and callback.
 */
package app.article.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.q_2;
import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.e4_2;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import com.sylavel.taldatia.article.R;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.Unit;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Alignment;

import java.util.List;

import model.CoverageItem;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.unit.TextUnitKt;
import layout.IconTokenProvider;
import layout.Space2;

import androidx.compose.ui.text.TextStyles;

import androidx.compose.material3.MaterialTheme;

import app.cricket.NewsText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;

public abstract class MoreCoverageBlockKt {

    public static final void MoreCoverageBlock(final List moreCoverage, final Function1 function1, Composer composer, final int i11) {
        // Both arguments must be non-null. An empty list still yields the headline and an empty
        // flow row. Elements are cast to CoverageItem in the loop, so any other element type fails
        // there.
        Intrinsics.checkNotNullParameter(moreCoverage, "moreCoverage");
        Intrinsics.checkNotNullParameter(function1, "onArticleClicked");
        Composer composer2 = composer.startRestartGroup(-1722203173);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1722203173, i11, -1, "com.sylavel.taldatia.article.ui.components.MoreCoverageBlock (MoreCoverageBlock.kt:31)");
        }
        // Final so FlowContent can capture the spacing tokens along with the list and callback.
        final Space2 space2 = (Space2) composer2.consume(IconTokenProvider.getLocalSpace());
        Modifier.Companion companion = Modifier.Companion;
        // The outer column node opened here is closed by the endNode after FlowRow returns.
        MeasurePolicy a11 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer2, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer2, 0);
        CompositionLocalMap compositionLocalMap = composer2.getCurrentCompositionLocalMap();
        Modifier materialize = ComposedModifierKt.materializeModifier(composer2, companion);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0 constructor = companion2.getConstructor();
        if (!(composer2.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer2.startReusableNode();
        if (composer2.getInserting()) {
            composer2.createNode(constructor);
        } else {
            composer2.useNode();
        }
        Composer a12 = e4_2.a(composer2);
        e4_2.c(a12, a11, companion2.getSetMeasurePolicy());
        e4_2.c(a12, compositionLocalMap, companion2.getSetResolvedCompositionLocals());
        Function2 setCompositeKeyHash = companion2.getSetCompositeKeyHash();
        if (a12.getInserting() || !Intrinsics.areEqual(a12.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            a12.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash));
            a12.apply(Integer.valueOf(currentCompositeKeyHash), setCompositeKeyHash);
        }
        e4_2.c(a12, materialize, companion2.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The headline text takes full width before the modifier call passing null and false, and
        // gets S16 padding. The style is the theme's headlineMedium.
        NewsText.Text(StringResources_androidKt.stringResource(R.string.more_coverage, composer2, 0), q_2.i(t_2.z(t_2.h(companion, 0.0f, 1, null), null, false, 3, null), space2.getS16()), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(composer2, MaterialTheme.$stable).getHeadlineMedium(), composer2, 0, 0, 65532);
        // FlowContent is the flow row's content: it takes the row scope, a composer and a flag
        // int. It reads moreCoverage, space2 and function1 straight from the enclosing call rather
        // than through parameters.
        class FlowContent extends Lambda implements Function3 {

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                this.content((FlowRowScope) p1, (Composer) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            public final void content(FlowRowScope flowRowScope, Composer composer3, int i12) {
                Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                // When the flag bits under mask 81 equal 16 and the composer allows skipping, the
                // whole item loop is skipped.
                if ((i12 & 81) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                    return;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1998154336, i12, -1, "com.sylavel.taldatia.article.ui.components.MoreCoverageBlock.<anonymous>.<anonymous> (MoreCoverageBlock.kt:49)");
                }
                Iterable iterable2 = moreCoverage;
                Space2 space22 = space2;
                Function1 function12 = function1;
                // Rows are emitted in list order, one node per item, with no explicit key.
                for (CoverageItem coverage : (Iterable<CoverageItem>) iterable2) {
                    Modifier.Companion instance = Modifier.Companion;
                    // Opens the article behind the tapped coverage item when it has a URL
                    final class OnCoverageClick extends Lambda implements Function0 {
                        /**
                         * The item and callback are held in fields so each row's click handler
                         * stays bound to its own coverage item.
                         */
                        final CoverageItem item;
                        final Function1 onItemClicked;

                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke_2() {
                            String url = item.getUrl();
                            if (url != null) {
                                onItemClicked.invoke(url);
                            }
                        }

                        OnCoverageClick(CoverageItem coverageItem, Function1 function13) {
                            super(0);
                            this.item = coverageItem;
                            this.onItemClicked = function13;
                        }
                    }
                    // A new OnCoverageClick is allocated for every item on every pass rather than
                    // remembered. The row's clickable modifier therefore receives a fresh lambda
                    // each time.
                    Modifier instance2 = androidx.compose.foundation.d_2.f(q_2.k(t_2.h(instance, 0.0f, 1, null), 0.0f, space22.getS08(), 1, null), false, null, null, new OnCoverageClick(coverage, function12), 7, null);
                    // Each row is a start-aligned, top-aligned row node. Its startReusableNode is
                    // paired with the endNode at the bottom of this loop iteration.
                    MeasurePolicy a22 = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), composer3, 0);
                    int currentCompositeKeyHash2 = ComposablesKt.getCurrentCompositeKeyHash(composer3, 0);
                    CompositionLocalMap compositionLocalMap2 = composer3.getCurrentCompositionLocalMap();
                    Modifier materialize2 = ComposedModifierKt.materializeModifier(composer3, instance2);
                    ComposeUiNode.Companion companion5 = ComposeUiNode.Companion;
                    Function0 constructor2 = companion5.getConstructor();
                    if (!(composer3.getApplier() instanceof Applier)) {
                        ComposablesKt.invalidApplier();
                    }
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(constructor2);
                    } else {
                        composer3.useNode();
                    }
                    Composer a32 = e4_2.a(composer3);
                    e4_2.c(a32, a22, companion5.getSetMeasurePolicy());
                    e4_2.c(a32, compositionLocalMap2, companion5.getSetResolvedCompositionLocals());
                    Function2 setCompositeKeyHash2 = companion5.getSetCompositeKeyHash();
                    // Same rule as for the column: the key hash is reapplied only on insertion or
                    // when it changed.
                    if (a32.getInserting() || !Intrinsics.areEqual(a32.rememberedValue(), Integer.valueOf(currentCompositeKeyHash2))) {
                        a32.updateRememberedValue(Integer.valueOf(currentCompositeKeyHash2));
                        a32.apply(Integer.valueOf(currentCompositeKeyHash2), setCompositeKeyHash2);
                    }
                    e4_2.c(a32, materialize2, companion5.getSetModifier());
                    RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
                    // A null title becomes an empty string, so the text slot is always emitted and
                    // the row keeps its layout.
                    String str = coverage.getTitle();
                    if (str == null) {
                        str = "";
                    }
                    // The title receives 0.75f and the thumbnail below receives 0.25f, both passed
                    // with the row scope. Together they add up to 1.
                    Modifier instance3 = w.y0_2.b(rowScope, instance, 0.75f, false, 2, null);
                    float f11 = space22.getS08();
                    // S08 is given at two positions of this padding call, on top of the 0.75f
                    // modifier.
                    Modifier padded = q_2.m(instance3, 0.0f, space22.getS08(), f11, 0.0f, 9, null);
                    // The title style is headlineSmall copied with an 18 sp font size and an extra
                    // 32 sp override.
                    NewsText.Text(str, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 3, 0, null, TextStyles.copy(MaterialTheme.INSTANCE.getTypography(composer3, MaterialTheme.$stable).getHeadlineSmall(), 0L, TextUnitKt.getSp(18), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, TextUnitKt.getSp(32), null, null, null, 0, 0, null, 16646141, null), composer3, 0, 3072, 57340);
                    // The thumbnail sits in its own replace group, so items with and without
                    // images differ only inside this group.
                    composer3.startReplaceGroup(-606008250);
                    CharSequence imageUrl = coverage.getImageUrl();
                    // Null and empty URLs are treated alike: no thumbnail is emitted, and the
                    // title's modifier is unchanged.
                    if (imageUrl != null && imageUrl.length() != 0) {
                        // The thumbnail modifier starts from the 0.25f share, is clipped using the
                        // S08 token, and is then given the thumbnailSize spacing token.
                        Modifier thumbnail = t_2.q(ClipKt.clip(w.y0_2.b(rowScope, instance, 0.25f, false, 2, null), d0.g_2.c(space22.getS08())), space22.getThumbnailSize());
                        // ContentScale.Crop fills the thumbnail box. null stands where ImageBlock
                        // passes "title image", and the same placeholder drawable is passed twice.
                        l8.t_2.b(coverage.getImageUrl(), null, thumbnail, PainterResources_androidKt.painterResource(com.sylavel.designtoken.R.drawable.ic_placeholder_temp, composer3, 0), PainterResources_androidKt.painterResource(com.sylavel.designtoken.R.drawable.ic_placeholder_temp, composer3, 0), null, null, null, null, null, ContentScale.Companion.getCrop(), 0.0f, null, 0, false, null, composer3, 36912, 6, 64480);
                    }
                    composer3.endReplaceGroup();
                    // Closes this item's row node; skipping it would unbalance the next item's
                    // node.
                    composer3.endNode();
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }

            FlowContent() {
                super(3);
            }
        }

        // The composable lambda is remembered with the same key used by its trace call and with
        // tracking enabled. The flow row gets full width and S16 as its padding token.
        FlowLayoutKt.FlowRow(q_2.k(t_2.h(companion, 0.0f, 1, null), space2.getS16(), 0.0f, 2, null), null, null, 0, 0, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1998154336, true, new FlowContent(), composer2, 54), composer2, 1572864, 62);
        composer2.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        // A null scope means no restart lambda is needed.
        if (endRestartGroup != null) {
            class UpdateCoverage extends Lambda implements Function2 {

                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer $composer, int i) {
                    // The restart re-runs with the same list and callback, marking the call with
                    // bit 0 via i11 | 1.
                    MoreCoverageBlockKt.MoreCoverageBlock(moreCoverage, function1, $composer, RecomposeScopeImplKt.updateChangedFlags(i11 | 1));
                }

                UpdateCoverage() {
                    super(2);
                }
            }

            endRestartGroup.updateScope(new UpdateCoverage());
        }
    }
}
