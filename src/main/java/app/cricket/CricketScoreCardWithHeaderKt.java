/*
 * Renders a header row with a title and a round picker, then a body chosen by the kind of
 * ScoreResult: an error message with a retry button for Error, an x1_2.a element tinted with
 * progressColor for Empty, and a delegation to CricketScoreCardKt.cricketScoreCard for Success.
 * The selected round lives in one remembered p1_2 holder that is seeded from initialRoundValue.
 * The dropdown callback writes that holder and the retry click reads it, so retry reports whatever
 * round was picked last. Layout nodes are emitted by hand in strict start/end order: an outer
 * column, the row, and then each branch's nodes. A restart lambda registered at the end re-invokes
 * the whole function with the resolved arguments.
 */
package app.cricket;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.BorderStroke;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.p3_2;

import com.sylavel.designtoken.R;

import kotlin.Unit;

import java.util.List;

import topics.RoundOption;

import o1.o1_2;

import q2.r0_2;

import r0.c1_2;
import r0.i3_2;
import r0.x1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import u60.Intrinsics;
import kotlin.jvm.internal.Lambda;

import w.a1_2;
import w.w0_2;
import androidx.compose.foundation.layout.RowScope;
import w.z0_2;

/**
 * Static holder for the score card function and for the two public accessors that its local lambda
 * classes use to read and write the remembered round holder.
 */
public abstract class CricketScoreCardWithHeaderKt {

    /**
     * Composable for showing cricket scoreboard with header and rounds.
     */
    public static final void cricketScoreCardWithHeader(Modifier modifier, String headerTitle, List rounds,
            String initialRoundValue, ScoreResult scoreResult, long borderColor, float borderWidth, TextStyle headerTextStyle,
            TextStyle scoreTitleTextStyle, TextStyle scoreSubtitleTextStyle, TextStyle scoreBodyTextStyle, TextStyle scoreEmphasisTextStyle,
            TextStyle dropdownTextStyle, TextStyle dropdownItemTextStyle, TextStyle errorTextStyle, Function1 onRoundSelected,
            long progressColor, TextStyle scoreAccentTextStyle, BorderStroke retryButtonBorder, TextStyle retryTextStyle, long scoreColor,
            Function1 lastInputValueClick, Function1 onDataItemClick, androidx.compose.runtime.Composer composer, int changed,
            int changed1, int changed2, int defaults) {
        // Flag layout: parameter i owns three bits starting at bit 1+3*(i mod 10). changed covers
        // parameters 0–9, changed1 covers 10–19 and changed2 covers 20–22, so scoreColor is at 0xe
        // of changed2 and lastInputValueClick at 0x70. In defaults, bit i set means parameter i
        // takes its default; for example 0x20 is parameter 5, borderColor, and 0x8000 is parameter
        // 15, onRoundSelected.
        Intrinsics.h(headerTitle, "headerTitle");
        Intrinsics.h(rounds, "rounds");
        Intrinsics.h(initialRoundValue, "initialRoundValue");
        // Everything up to endRestartGroup belongs to this group, and its key must stay fixed so
        // that the slots stored on earlier passes are found again.
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-1201121794);
        // Resolve default values for the parameters flagged in defaults
        Modifier resolvedModifier;
        if ((defaults & 1) != 0) {
            resolvedModifier = Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        int dirty;
        // The default colour is computed here rather than passed by the caller, so the caller's
        // bits no longer describe it; clearing 0x70000 (parameter 5's slot) removes them from
        // dirty.
        if ((defaults & 0x20) != 0) {
            borderColor = colorscheme.ColorSchemeColors.onSurfaceVariant(c1_2.a.a(restartComposer, c1_2.b));
            dirty = changed & ~0x70000;
        } else {
            dirty = changed;
        }
        if ((defaults & 0x40) != 0) {
            // Unlike the style defaults, this branch leaves dirty untouched, as do the retryBorder
            // and scoreColor default branches.
            borderWidth = d3.h_2.i(1);
        }
        TextStyle headerStyle;
        if ((defaults & 0x80) != 0) {
            // The mask 0xfe3fffff clears 0x01c00000, which is parameter 7's slot (bits 22–24),
            // because the style now comes from the composition instead of the caller.
            headerStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty &= 0xfe3fffff;
        } else {
            headerStyle = headerTextStyle;
        }
        TextStyle scoreTitleStyle;
        if ((defaults & 0x100) != 0) {
            scoreTitleStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty &= 0xf1ffffff;
        } else {
            scoreTitleStyle = scoreTitleTextStyle;
        }
        TextStyle scoreSubtitleStyle;
        if ((defaults & 0x200) != 0) {
            scoreSubtitleStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty &= 0x8fffffff;
        } else {
            scoreSubtitleStyle = scoreSubtitleTextStyle;
        }
        TextStyle scoreBodyStyle;
        int dirty1;
        // From parameter 10 onward the bits live in changed1, so a second dirty word starts here.
        // The mask ~0xe clears slot 0, scoreBodyTextStyle's slot.
        if ((defaults & 0x400) != 0) {
            scoreBodyStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty1 = changed1 & ~0xe;
        } else {
            scoreBodyStyle = scoreBodyTextStyle;
            dirty1 = changed1;
        }
        TextStyle scoreEmphasisStyle;
        if ((defaults & 0x800) != 0) {
            scoreEmphasisStyle = r0_2.c((TextStyle) restartComposer.consume(i3_2.d()), 0L, 0L, u2.b0_2.e.b(), null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            dirty1 &= ~0x70;
        } else {
            scoreEmphasisStyle = scoreEmphasisTextStyle;
        }
        TextStyle dropdownStyle;
        if ((defaults & 0x1000) != 0) {
            dropdownStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty1 &= ~0x380;
        } else {
            dropdownStyle = dropdownTextStyle;
        }
        TextStyle dropdownItemStyle;
        if ((defaults & 0x2000) != 0) {
            dropdownItemStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty1 &= ~0x1c00;
        } else {
            dropdownItemStyle = dropdownItemTextStyle;
        }
        TextStyle errorStyle;
        if ((defaults & 0x4000) != 0) {
            errorStyle = (TextStyle) restartComposer.consume(i3_2.d());
            dirty1 &= ~0xe000;
        } else {
            errorStyle = errorTextStyle;
        }
        Function1 roundSelectedCallback;
        // A null callback is allowed: OnRoundSelected checks for null before invoking it and still
        // records the picked value in the local holder.
        if ((0x8000 & defaults) != 0) {
            roundSelectedCallback = null;
        } else {
            roundSelectedCallback = onRoundSelected;
        }
        if ((defaults & 0x10000) != 0) {
            // Clearing ~0x380000 drops parameter 16's slot in dirty1, for the same reason as the
            // other computed defaults.
            progressColor = colorscheme.ColorSchemeColors.onSurface(c1_2.a.a(restartComposer, c1_2.b));
            dirty1 &= ~0x380000;
        }
        TextStyle scoreAccentStyle;
        if ((defaults & 0x20000) != 0) {
            scoreAccentStyle = r0_2.c((TextStyle) restartComposer.consume(i3_2.d()), o1_2.b.g(), 0L, null, null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            dirty1 &= 0xfe3fffff;
        } else {
            scoreAccentStyle = scoreAccentTextStyle;
        }
        BorderStroke retryBorder;
        if ((0x40000 & defaults) != 0) {
            retryBorder = q.i_2.a(d3.h_2.i(1), o1_2.b.g());
        } else {
            retryBorder = retryButtonBorder;
        }
        TextStyle retryStyle;
        if ((0x80000 & defaults) != 0) {
            retryStyle = r0_2.c((TextStyle) restartComposer.consume(i3_2.d()), o1_2.b.g(), 0L, null, null, null, null, null, 0L,
                    null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            dirty1 &= 0x8fffffff;
        } else {
            retryStyle = retryTextStyle;
        }
        if ((0x100000 & defaults) != 0) {
            scoreColor = o1_2.b.a();
        }
        // When defaulted to null, the retry click runs without effect, because OnRetryClick only
        // invokes a non-null handler.
        Function1 retryClickHandler = (0x200000 & defaults) != 0 ? null : lastInputValueClick;
        Function1 dataItemClickHandler;
        if ((0x400000 & defaults) != 0) {
            dataItemClickHandler = null;
        } else {
            dataItemClickHandler = onDataItemClick;
        }
        // This guarded call is mirrored by the guarded n_2.O() call just before endRestartGroup;
        // the two must stay balanced if either is moved.
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(-1201121794, dirty, dirty1,
                    "com.example.designsystem.core.components.CricketScoreCardWithHeader (CricketScoreCardWithHeader.kt:64)");
        }
        // Remember the selected round across recompositions
        restartComposer.startReplaceGroup(1050821976);
        // The holder is created only when the slot is still empty, so later changes to
        // initialRoundValue do not reset a round the user has already picked. Only a fresh
        // composition re-seeds it.
        Object rememberedState = restartComposer.rememberedValue();
        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
        if (rememberedState == composerCompanion.getEmpty()) {
            rememberedState = p3_2.j(initialRoundValue, null, 2, null);
            restartComposer.updateRememberedValue(rememberedState);
        }
        // This same holder instance is captured by both OnRoundSelected and OnRetryClick, which is
        // how a dropdown pick reaches a later retry.
        p1_2 selectedRoundState = (p1_2) rememberedState;
        restartComposer.endReplaceGroup();
        // Outer column
        w.c_2 arrangement = w.c_2.a;
        Arrangement.Vertical verticalArrangement = arrangement.h();
        h1.e_2 alignment = h1.e_2.a;
        Alignment.Horizontal horizontalAlignment = alignment.k();
        int columnFlags = (dirty & 0xe) >> 3;
        MeasurePolicy columnMeasurePolicy = w.h_2.a(verticalArrangement, horizontalAlignment, restartComposer,
                columnFlags & 0xe | columnFlags & 0x70);
        int columnKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
        androidx.compose.runtime.CompositionLocalMap columnLocalMap = restartComposer.getCurrentCompositionLocalMap();
        Modifier columnModifier = androidx.compose.ui.c_2.e(restartComposer, resolvedModifier);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Modifier finalModifier = resolvedModifier;
        Function0 columnConstructor = uiNode.getConstructor();
        if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        // On first insertion a new node is built from the constructor; otherwise the node already
        // in this slot is reused. Every startReusableNode here needs a matching endNode, in
        // nesting order.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnConstructor);
        } else {
            restartComposer.useNode();
        }
        androidx.compose.runtime.Composer columnUpdater = e4_2.a(restartComposer);
        e4_2.c(columnUpdater, columnMeasurePolicy, uiNode.getSetMeasurePolicy());
        e4_2.c(columnUpdater, columnLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 columnSetKeyHash = uiNode.getSetCompositeKeyHash();
        // The key hash is written only while inserting or when the stored value differs, so an
        // unchanged node skips the apply.
        if (columnUpdater.getInserting() || !Intrinsics.c(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, columnSetKeyHash);
        }
        e4_2.c(columnUpdater, columnModifier, uiNode.getSetModifier());
        w.k_2 columnScope = w.k_2.a;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Header row with title and round dropdown
        Modifier rowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null);
        MeasurePolicy rowMeasurePolicy = w0_2.b(arrangement.e(), alignment.i(), restartComposer, 54);
        int rowKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
        androidx.compose.runtime.CompositionLocalMap rowLocalMap = restartComposer.getCurrentCompositionLocalMap();
        Modifier materializedRowModifier = androidx.compose.ui.c_2.e(restartComposer, rowModifier);
        Function0 rowConstructor = uiNode.getConstructor();
        if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(rowConstructor);
        } else {
            restartComposer.useNode();
        }
        androidx.compose.runtime.Composer rowUpdater = e4_2.a(restartComposer);
        e4_2.c(rowUpdater, rowMeasurePolicy, uiNode.getSetMeasurePolicy());
        e4_2.c(rowUpdater, rowLocalMap, uiNode.getSetResolvedCompositionLocals());
        Function2 rowSetKeyHash = uiNode.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.c(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, rowSetKeyHash);
        }
        e4_2.c(rowUpdater, materializedRowModifier, uiNode.getSetModifier());
        z0_2 rowScope = z0_2.a;
        // Shifting by 3 moves headerTitle's slot (parameter 1, bits 4–6) into the callee's slot 0
        // (0xe). It also moves headerStyle's bits 22–24 to 0x380000, which is the slot that style
        // occupies in the callee's second flags int.
        int headerFlags = dirty >> 3;
        i3_2.b(headerTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, headerStyle,
                restartComposer, headerFlags & 0xe, headerFlags & 0x380000, 65534);
        // The value 16 is reused for the dropdown outline, the gap after the header row, and the
        // error box's extra modifier, so changing it affects all three.
        float largeSpacing = 16;
        // The outline is built from borderWidth and borderColor plus a shape derived from 16, then
        // q_2.j is applied with 10 and 6 on top; swapping the two wrappers changes which one is
        // applied to the other.
        Modifier dropdownModifier = androidx.compose.foundation.layout.q_2.j(q.f_2
                .f(modifierCompanion, borderWidth, borderColor, d0.g_2.c(d3.h_2.i(largeSpacing))), d3.h_2.i(10),
                d3.h_2.i(6));
        restartComposer.startReplaceGroup(-289393539);
        // The callback is rebuilt when onRoundSelected's slot in changed1 reads 0x20000, or when
        // it is 0 or has bit 0x40000 set and composer.changed reports a change. Example: with slot
        // 0, 0 ^ 0x30000 = 0x30000 > 0x20000, so composer.changed decides. With slot 0x10000,
        // 0x20000 is not greater and 0x10000 != 0x20000, so the remembered lambda is kept.
        int invalidRoundCallback = (changed1 & 0x70000 ^ 0x30000) > 131072 && restartComposer.changed(roundSelectedCallback)
                || (changed1 & 0x30000) == 131072 ? 1 : 0;
        Object rememberedCallback = restartComposer.rememberedValue();
        if (invalidRoundCallback != 0 || rememberedCallback == composerCompanion.getEmpty()) {
            Function1 roundCallback = roundSelectedCallback;
            // The caller's callback runs first and the local holder is written afterwards, so the
            // callback sees the new option before the holder changes.
            final class OnRoundSelected extends Lambda implements Function1 {
                OnRoundSelected() {
                    super(1);
                }

                public final void invoke(RoundOption it) {
                    Intrinsics.h(it, "it");
                    Function1 callback = roundCallback;
                    if (callback != null) {
                        callback.invoke(it);
                    }
                    // Only the option's value string is kept, and that string is what OnRetryClick
                    // later hands to lastInputValueClick.
                    CricketScoreCardWithHeaderKt.setStateText(selectedRoundState, it.getValue());
                }

                @Override
                public Object invoke(Object p1) {
                    invoke((RoundOption) p1);
                    return Unit.INSTANCE;
                }
            }
            rememberedCallback = new OnRoundSelected();
            restartComposer.updateRememberedValue(rememberedCallback);
        }
        Function1 onRoundChange = (Function1) rememberedCallback;
        restartComposer.endReplaceGroup();
        // Shifting changed1 by 3 moves dropdownStyle (0x380) to 0x1c00 and dropdownItemStyle
        // (0x1c00) to 0xe000, matching their argument positions 3 and 4. dirty << 6 moves
        // initialRoundValue's 0x1c00 to 0x70000 (position 5), and rounds gets a fixed 0x40.
        int dropdownFlags = dirty1 << 3;
        SimpleDropdownKt.SimpleDropdown(dropdownModifier, rounds, null, dropdownStyle, dropdownItemStyle,
                initialRoundValue, 0L, onRoundChange, restartComposer,
                dropdownFlags & 0x1c00 | 0x40 | dropdownFlags & 0xe000 | dirty << 6 & 0x70000, 68);
        // This closes the header row node opened above; the outer column stays open until the
        // final endNode.
        restartComposer.endNode();
        a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(largeSpacing)), restartComposer, 6);
        // Each branch uses its own replace group key, so when the result switches kind, the slots
        // stored by the previous branch are not reused for the new one.
        if (scoreResult instanceof ScoreResult.Error) {
            restartComposer.startReplaceGroup(1558379127);
            // Only the error branch adds q_2.m with 16 on top of the t_2.h modifier; the Empty
            // branch box uses t_2.h alone.
            Modifier boxModifier = androidx.compose.foundation.layout.q_2.m(
                    androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                    d3.h_2.i(largeSpacing), 7, null);
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.e(), false);
            int boxKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedBoxModifier = androidx.compose.ui.c_2.e(restartComposer, boxModifier);
            Function0 boxConstructor = uiNode.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer boxUpdater = e4_2.a(restartComposer);
            e4_2.c(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
            e4_2.c(boxUpdater, boxLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.c(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            e4_2.c(boxUpdater, materializedBoxModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // Error message with retry button
            Alignment.Horizontal errorAlignment = alignment.g();
            MeasurePolicy errorColumnMeasurePolicy = w.h_2.a(arrangement.h(), errorAlignment, restartComposer, 48);
            int errorColumnKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap errorColumnLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier errorColumnModifier = androidx.compose.ui.c_2.e(restartComposer, modifierCompanion);
            Function0 errorColumnConstructor = uiNode.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(errorColumnConstructor);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer errorColumnUpdater = e4_2.a(restartComposer);
            e4_2.c(errorColumnUpdater, errorColumnMeasurePolicy, uiNode.getSetMeasurePolicy());
            e4_2.c(errorColumnUpdater, errorColumnLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 errorColumnSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (errorColumnUpdater.getInserting() || !Intrinsics.c(errorColumnUpdater.rememberedValue(), errorColumnKeyHash)) {
                errorColumnUpdater.updateRememberedValue(errorColumnKeyHash);
                errorColumnUpdater.apply(errorColumnKeyHash, errorColumnSetKeyHash);
            }
            e4_2.c(errorColumnUpdater, errorColumnModifier, uiNode.getSetModifier());
            // The shift dirty1 << 6 moves errorStyle's slot (parameter 14, 0xe000) to 0x380000,
            // the slot it occupies in the callee's second flags int.
            i3_2.b(((ScoreResult.Error) scoreResult).getErrorMessage(), null, 0L, 0L, null, null, null, 0L, null,
                    b3.j_2.h(b3.j_2.b.a()), 0L, 0, false, 0, 0, null, errorStyle, restartComposer, 0,
                    dirty1 << 6 & 0x380000, 65022);
            a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(8)), restartComposer, 6);
            restartComposer.startReplaceGroup(-39983538);
            // This is the same test as for the round callback, applied to lastInputValueClick's
            // slot 0x70 in changed2. A value of 0x20 forces a rebuild, and 0 leaves the decision
            // to composer.changed.
            int invalidRetry = (changed2 & 0x70 ^ 0x30) > 32 && restartComposer.changed(retryClickHandler)
                    || (changed2 & 0x30) == 32 ? 1 : 0;
            Object rememberedRetry = restartComposer.rememberedValue();
            if (invalidRetry != 0 || rememberedRetry == composerCompanion.getEmpty()) {
                Function1 retryCallback = retryClickHandler;
                // The round is read when the button is clicked, not when this lambda is built, so
                // a remembered instance still reports the latest dropdown pick without being
                // rebuilt.
                final class OnRetryClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        performRetry();
                        return Unit.INSTANCE;
                    }

                    public final void performRetry() {
                        Function1 callback = retryCallback;
                        if (callback != null) {
                            callback.invoke(CricketScoreCardWithHeaderKt.getStateText(selectedRoundState));
                        }
                    }

                    OnRetryClick() {
                        super(0);
                    }
                }
                rememberedRetry = new OnRetryClick();
                restartComposer.updateRememberedValue(rememberedRetry);
            }
            Function0 onRetry = (Function0) rememberedRetry;
            restartComposer.endReplaceGroup();
            TextStyle retryLabelStyle = retryStyle;
            // No remembered slot guards this class: a new instance is created on every pass and
            // handed to c1.d_2.e with key -904568870, which is the same key its own guarded n_2.P
            // call uses.
            final class RetryButtonContent extends Lambda implements Function3 {
                RetryButtonContent() {
                    super(3);
                }

                public final void invoke(RowScope $this$OutlinedButton, androidx.compose.runtime.Composer innerComposer,
                        int innerChanged) {
                    Intrinsics.h($this$OutlinedButton, "$this$OutlinedButton");
                    // The body is skipped only when the masked bits equal 16 and the composer is
                    // skipping. Example: innerChanged 16 gives 16 & 0x51 = 16, so it may skip; 17
                    // gives 17, so bit 0 forces the body to run.
                    if ((innerChanged & 0x51) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.P(-904568870, innerChanged, -1,
                                    "com.example.designsystem.core.components.CricketScoreCardWithHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CricketScoreCardWithHeader.kt:114)");
                        }
                        // The label text is resolved from R.string.retry on each run and styled
                        // with retryStyle, which is captured through retryLabelStyle.
                        i3_2.b(l2.h_2.a(R.string.retry, innerComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, retryLabelStyle, innerComposer, 0, 0, 65534);
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.O();
                        }
                    }
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    invoke((RowScope) p1, (androidx.compose.runtime.Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The shift dirty1 >> 6 moves retryButtonBorder's slot (parameter 18, 0xe000000) to
            // 0x380000, matching retryBorder's argument position 6 in this call.
            r0.o_2.c(onRetry, null, false, null, null, null, retryBorder, null, null,
                    c1.d_2.e(-904568870, true, new RetryButtonContent(), restartComposer, 54), restartComposer,
                    dirty1 >> 6 & 0x380000 | 0x30000000, 446);
            // Two nodes close here, first the inner error column and then the outer box, before
            // the replace group ends.
            restartComposer.endNode();
            restartComposer.endNode();
            restartComposer.endReplaceGroup();
        } else if (Intrinsics.c(scoreResult, ScoreResult.Empty.INSTANCE)) {
            // In the Empty case only a box is emitted, holding an x1_2.a element that uses
            // progressColor, and no retry or data callbacks are involved.
            restartComposer.startReplaceGroup(1559477519);
            Modifier boxModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1,
                    null);
            MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.f_2.g(alignment.e(), false);
            int boxKeyHash = androidx.compose.runtime.h_2.a(restartComposer, 0);
            androidx.compose.runtime.CompositionLocalMap boxLocalMap = restartComposer.getCurrentCompositionLocalMap();
            Modifier materializedBoxModifier = androidx.compose.ui.c_2.e(restartComposer, boxModifier);
            Function0 boxConstructor = uiNode.getConstructor();
            if (!(restartComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            restartComposer.startReusableNode();
            if (restartComposer.getInserting()) {
                restartComposer.createNode(boxConstructor);
            } else {
                restartComposer.useNode();
            }
            androidx.compose.runtime.Composer boxUpdater = e4_2.a(restartComposer);
            e4_2.c(boxUpdater, boxMeasurePolicy, uiNode.getSetMeasurePolicy());
            e4_2.c(boxUpdater, boxLocalMap, uiNode.getSetResolvedCompositionLocals());
            Function2 boxSetKeyHash = uiNode.getSetCompositeKeyHash();
            if (boxUpdater.getInserting() || !Intrinsics.c(boxUpdater.rememberedValue(), boxKeyHash)) {
                boxUpdater.updateRememberedValue(boxKeyHash);
                boxUpdater.apply(boxKeyHash, boxSetKeyHash);
            }
            e4_2.c(boxUpdater, materializedBoxModifier, uiNode.getSetModifier());
            androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
            // The shift dirty1 >> 15 moves progressColor's slot (parameter 16, 0x380000) to 0x70,
            // the slot of argument position 1 where progressColor is passed.
            x1_2.a(androidx.compose.foundation.layout.t_2.q(modifierCompanion, d3.h_2.i(32)), progressColor, 0.0F, 0L, 0,
                    restartComposer, dirty1 >> 15 & 0x70 | 6, 28);
            restartComposer.endNode();
            restartComposer.endReplaceGroup();
        } else if (scoreResult instanceof ScoreResult.Success) {
            restartComposer.startReplaceGroup(1559826827);
            // Success supplies the list as is, and all styling and click handling for it is passed
            // on to cricketScoreCard.
            List scoreUiModels = ((ScoreResult.Success) scoreResult).getScoreUiModels();
            // dirty >> 21 moves scoreTitleStyle (bits 25–27) to 0x70 and scoreSubtitleStyle
            // (28–30) to 0x380. dirty1 << 9 moves scoreBodyStyle 0xe to 0x1c00 and
            // scoreEmphasisStyle 0x70 to 0xe000. dirty1 >> 6 maps scoreAccentStyle to 0x70000, and
            // changed2 supplies scoreColor at 0x380000 and onDataItemClick at 0x1c00000.
            int styleFlags = dirty >> 21;
            int shiftedFlags = dirty1 << 9;
            CricketScoreCardKt.cricketScoreCard(scoreUiModels, scoreTitleStyle, scoreSubtitleStyle, scoreBodyStyle,
                    scoreEmphasisStyle, scoreAccentStyle, scoreColor, dataItemClickHandler, restartComposer,
                    dirty1 >> 6 & 0x70000 | (styleFlags & 0x380 | (styleFlags & 0x70 | 8) | shiftedFlags & 0x1c00
                            | shiftedFlags & 0xe000) | changed2 << 18 & 0x380000 | changed2 << 15 & 0x1c00000, 0);
            restartComposer.endReplaceGroup();
        } else {
            // Any other result kind gets an empty group, so nothing is drawn below the header and
            // gap, and the group sequence still matches across passes.
            restartComposer.startReplaceGroup(1560415703);
            restartComposer.endReplaceGroup();
        }
        // This closes the outer column opened before the header row; the endNode calls above must
        // already have balanced every inner node.
        restartComposer.endNode();
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        // A null scope means there is nothing to restart, and only then is no restart lambda
        // registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // These locals hold the resolved values. Because defaults is passed back unchanged,
            // every flagged parameter is resolved again on restart, replacing the captured value.
            long restartBorderColor = borderColor;
            float restartBorderWidth = borderWidth;
            TextStyle restartHeaderStyle = headerStyle;
            TextStyle restartScoreTitleStyle = scoreTitleStyle;
            TextStyle restartScoreSubtitleStyle = scoreSubtitleStyle;
            TextStyle restartScoreBodyStyle = scoreBodyStyle;
            TextStyle restartScoreEmphasisStyle = scoreEmphasisStyle;
            TextStyle restartDropdownStyle = dropdownStyle;
            TextStyle restartDropdownItemStyle = dropdownItemStyle;
            TextStyle restartErrorStyle = errorStyle;
            Function1 restartRoundSelected = roundSelectedCallback;
            long restartProgressColor = progressColor;
            TextStyle restartScoreAccentStyle = scoreAccentStyle;
            BorderStroke restartRetryBorder = retryBorder;
            TextStyle restartRetryStyle = retryStyle;
            long restartScoreColor = scoreColor;
            Function1 restartRetryClick = retryClickHandler;
            Function1 restartDataItemClick = dataItemClickHandler;
            // Recomposes this function with the same arguments
            final class RestartGroup extends Lambda implements Function2 {
                @Override
                public Object invoke(Object p1, Object p2) {
                    invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.Composer innerComposer, int innerChanged) {
                    // OR-ing 1 into changed sets bit 0, which forces the restarted call to run
                    // instead of skipping.
                    CricketScoreCardWithHeaderKt.cricketScoreCardWithHeader(finalModifier, headerTitle, rounds,
                            initialRoundValue, scoreResult, restartBorderColor, restartBorderWidth, restartHeaderStyle,
                            restartScoreTitleStyle, restartScoreSubtitleStyle, restartScoreBodyStyle,
                            restartScoreEmphasisStyle, restartDropdownStyle, restartDropdownItemStyle, restartErrorStyle,
                            restartRoundSelected, restartProgressColor, restartScoreAccentStyle, restartRetryBorder,
                            restartRetryStyle, restartScoreColor, restartRetryClick, restartDataItemClick, innerComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
                }

                RestartGroup() {
                    super(2);
                }
            }
            scope.updateScope(new RestartGroup());
        }
    }

    /**
     * The holder's value is cast to String; the only value ever stored through these helpers is a
     * round value string, or initialRoundValue at creation.
     */
    private static final String readStateText(p1_2 state) {
        return (String) state.getValue();
    }

    private static final void writeStateText(p1_2 state, String value) {
        state.setValue(value);
    }

    /**
     * This public bridge lets the local class OnRetryClick read the holder without reaching the
     * private helper directly.
     */
    public static final String getStateText(p1_2 state) {
        return readStateText(state);
    }

    /**
     * This public bridge lets the local class OnRoundSelected write the picked round into the
     * holder.
     */
    public static final void setStateText(p1_2 state, String value) {
        writeStateText(state, value);
    }
}
