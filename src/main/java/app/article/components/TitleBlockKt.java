/*
 * Lays out an article's title block as a Compose column. It holds an optional label built from the
 * two label strings, an optional last-updated caption inside a box, then the title and subtitle
 * from articleTitleData. When no modifier is given, it builds one from the local spacing's S24
 * value and clears the change bits for that parameter. Nothing here tests for skipping, so each
 * call rebuilds every child. It still registers a restart lambda that reruns it with the same
 * arguments. The spacing local is read twice: once for the default modifier, once for the gaps
 * between the texts.
 */
package app.article.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyles;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.article.model.SectionData;
import app.cricket.CaptionText;
import app.cricket.NewsText;
import app.util.StringExtKt;

import com.sylavel.taldatia.article.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import layout.IconTokenProvider;
import layout.Space2;

import r0.c1_2;

import ui.theme.color.ThemeColorsKt;

/**
 * Holds the title block composable as a static method and keeps no state.
 */
public abstract class TitleBlockKt {

    /**
     * articleTitleData must be non-null. Only the modifier has a default, chosen by bit 1 of
     * defaults.
     */
    public static final void titleBlock(Modifier modifier, String primaryLabel, String secondaryLabel,
            SectionData articleTitleData, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(articleTitleData, "articleTitleData");
        Composer restartComposer = composer.startRestartGroup(-1996405053);
        Modifier blockModifier;
        int dirty;
        // Bit 1 of defaults means the caller left out the modifier. The default is built from S24
        // spacing, and ~0xe clears the modifier's change bits because the value did not come from
        // the caller.
        if ((defaults & 1) != 0) {
            blockModifier = q_2.k(Modifier.Companion,
                    ((Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing())).getS24(), 0.0F, 2, null);
            dirty = changed & ~0xe;
        } else {
            blockModifier = modifier;
            dirty = changed;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1996405053, dirty, -1,
                    "com.sylavel.taldatia.article.ui.components.TitleBlock (TitleBlock.kt:30)");
        }
        // This spacing sets the vertical gaps below: S16 above the label and title, S08 above the
        // caption and subtitle.
        Space2 spacing = (Space2) restartComposer.consume(IconTokenProvider.getLocalSpacing());
        Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
        Alignment.Companion alignments = Alignment.Companion;
        Alignment.Horizontal horizontalAlignment = alignments.getStart();
        int policyFlags = (dirty & 0xe) >> 3;
        // Top arrangement with start alignment, so the children stack from the top-left in source
        // order.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, horizontalAlignment, restartComposer,
                policyFlags & 0x70 | policyFlags & 0xe);
        int columnKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
        Modifier columnModifier = ComposedModifierKt.materializeModifier(restartComposer, blockModifier);
        ComposeUiNode.Companion node = ComposeUiNode.Companion;
        Function0 columnFactory = node.getConstructor();
        // Composition fails here unless the composer's applier is an Applier, before the column
        // node is created.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        restartComposer.startReusableNode();
        // A new node is created on first composition; later passes reuse it, and the setters below
        // update it.
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnFactory);
        } else {
            restartComposer.useNode();
        }
        Composer columnComposer = e4_2.a(restartComposer);
        e4_2.c(columnComposer, columnPolicy, node.getSetMeasurePolicy());
        e4_2.c(columnComposer, columnLocalMap, node.getSetResolvedCompositionLocals());
        Function2 setColumnKeyHash = node.getSetCompositeKeyHash();
        // The key hash reaches the node only when inserting or when it changed since the last
        // pass.
        if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), columnKeyHash)) {
            columnComposer.updateRememberedValue(columnKeyHash);
            columnComposer.apply(columnKeyHash, setColumnKeyHash);
        }
        e4_2.c(columnComposer, columnModifier, node.getSetModifier());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The label is drawn only when the combined string is non-empty. An empty result emits
        // nothing inside the replace group below.
        String label = StringExtKt.combine(primaryLabel, secondaryLabel);
        // The replace group keeps the slot table in step whether or not the label is emitted, so
        // later children keep their slots.
        restartComposer.startReplaceGroup(42969751);
        if (label.length() > 0) {
            NewsText.Text(label,
                    q_2.m(t_2.z(t_2.h(Modifier.Companion,
                    0.0F, 1, null), null, false, 3, null), 0.0F, spacing.getS16(), 0.0F, 0.0F, 13, null), 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyles.copy(c1_2.a.c(restartComposer, c1_2.b).getLabelLarge(),
                    ThemeColorsKt.getPinkWhenDarkElseBlue(restartComposer, 0), 0L, FontWeight.Companion.getSemiBold(), null,
                    null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                    null, 16777210, null),
                    restartComposer, 0, 3072, 57340);
        }
        restartComposer.endReplaceGroup();
        restartComposer.startReplaceGroup(42986867);
        // The caption box exists only when hasLastUpdated is true. The surrounding replace group
        // lets it appear or vanish between compositions.
        if (articleTitleData.hasLastUpdated()) {
            String lastUpdatedTimeStampText = articleTitleData.getLastUpdatedTimeStamp();
            Modifier boxModifier = q_2.m(Modifier.Companion, 0.0F, spacing.getS08(), 0.0F, 0.0F, 13, null);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignments.getTopStart(), false);
            int boxKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedBoxModifier = ComposedModifierKt.materializeModifier(restartComposer, boxModifier);
            Function0 boxFactory = node.getConstructor();
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxFactory);
            } else {
                restartComposer.useNode();
            }
            Composer boxComposer = e4_2.a(restartComposer);
            e4_2.c(boxComposer, boxPolicy, node.getSetMeasurePolicy());
            e4_2.c(boxComposer, boxLocalMap, node.getSetResolvedCompositionLocals());
            Function2 setBoxKeyHash = node.getSetCompositeKeyHash();
            if (boxComposer.getInserting() || !Intrinsics.areEqual(boxComposer.rememberedValue(), boxKeyHash)) {
                boxComposer.updateRememberedValue(boxKeyHash);
                boxComposer.apply(boxKeyHash, setBoxKeyHash);
            }
            e4_2.c(boxComposer, materializedBoxModifier, node.getSetModifier());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The caption is the localized last_updated string, then one space, then the stored
            // timestamp text, joined in that order.
            CaptionText.captionText(StringResources_androidKt.stringResource(R.string.last_updated, restartComposer, 0)
                    + " " + lastUpdatedTimeStampText, null, 0L, null, 0L, restartComposer, 0, 30);
            // Closes the box node inside the same branch that opened it, so both calls are skipped
            // together.
            restartComposer.endNode();
            Unit unit = Unit.INSTANCE;
        }
        restartComposer.endReplaceGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier titleModifier = q_2.m(t_2.z(t_2.h(
                modifierCompanion, 0.0F, 1, null), null, false, 3, null), 0.0F, spacing.getS16(), 0.0F, 0.0F, 13, null);
        String title = articleTitleData.getTitle();
        c1_2 theme = c1_2.a;
        int themeStable = c1_2.b;
        TextStyle titleBaseStyle = theme.c(restartComposer, themeStable).getHeadlineLarge();
        // A 1.33 em line height replaces headlineLarge's own, and the colour follows the theme
        // through the helper.
        long titleLineHeight = TextUnitKt.getEm(1.33);
        NewsText.Text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyles.copy(titleBaseStyle, ThemeColorsKt.getTextDarkWhenDarkElseTextLight(restartComposer, 0), 0L,
                null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, titleLineHeight, null,
                null, null, 0, 0, null, 16646142, null), restartComposer, 0, 0, 65532);
        Modifier subtitleModifier = q_2.m(t_2.z(t_2.h(
                modifierCompanion, 0.0F, 1, null), null, false, 3, null), 0.0F, spacing.getS08(), 0.0F, 0.0F, 13, null);
        String subtitle = articleTitleData.getSubtitle();
        TextStyle subtitleBaseStyle = theme.c(restartComposer, themeStable).getHeadlineMedium();
        // The subtitle replaces headlineMedium's size, weight and line height with 18 sp, normal
        // weight and 32 sp, so these three no longer follow the theme style.
        long subtitleFontSize = TextUnitKt.getSp(18);
        FontWeight subtitleWeight = FontWeight.Companion.getNormal();
        long subtitleLineHeight = TextUnitKt.getSp(32);
        NewsText.Text(subtitle, subtitleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, TextStyles.copy(subtitleBaseStyle, ThemeColorsKt.getTextDarkWhenDarkElseTextLight(restartComposer, 0),
                subtitleFontSize, subtitleWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null,
                0, 0, subtitleLineHeight, null, null, null, 0, 0, null, 16646136, null), restartComposer, 0, 0, 65532);
        // Closes the column node opened above, after all its children are emitted.
        restartComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means nothing read here can invalidate this call, so no restart lambda is
        // stored.
        ScopeUpdateScope updateScope = restartComposer.endRestartGroup();
        if (updateScope != null) {
            // The modifier already in use is captured. Because defaults is passed again unchanged,
            // a defaulted call rebuilds the S24 modifier on restart anyway.
            Modifier finalModifier = blockModifier;
            final class Restart extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    invoke((Composer) composerArg, ((Number) forceArg).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer nextComposer, int force) {
                    // Re-enters with changed|1 and the same defaults, so a restart recomposes with
                    // the caller's original arguments.
                    TitleBlockKt.titleBlock(finalModifier, primaryLabel, secondaryLabel, articleTitleData, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                Restart() {
                    super(2);
                }
            }
            updateScope.updateScope(new Restart());
        }
    }
}
