/*
 * Builds a score card: a header row with the title and a bordered round dropdown, a gap, then one
 * section picked by `result`. An Error result shows its message and a retry button, Empty shows
 * the section marked as a progress indicator, Success hands the score models to ScoreList, and any
 * other value adds nothing. The chosen round lives in one remembered state object. The dropdown
 * callback writes to it, and the retry callback reads it and passes the value to onRetry. Defaults
 * are resolved first, the node tree is emitted next, and a restart callback is registered last so
 * the card can recompose itself with the same arguments.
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
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.runtime.e4_2;
import androidx.compose.runtime.i2_2;
import androidx.compose.runtime.p1_2;
import androidx.compose.runtime.p3_2;

import com.sylavel.designtoken.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import o1.o1_2;

import q2.r0_2;

import r0.c1_2;
import r0.i3_2;
import r0.x1_2;

import topics.RoundOption;

import w.a1_2;
import w.w0_2;
import androidx.compose.foundation.layout.RowScope;
import w.z0_2;

/**
 * Holds the card composable and the static accessors that its local callback classes use to read
 * and write the remembered round state.
 */
public abstract class ScoreCardWithHeaderKt {
    /**
     * Bit i of defaults marks the parameter at position i as omitted. The changed, changed1 and
     * changed2 masks give each parameter a three-bit slot. changed holds positions 0–9 starting at
     * bit 1, changed1 holds positions 10–19 and changed2 holds positions 20–23, so headerTitle
     * uses 0x70, onRoundSelected uses 0x70000 of changed1 and onRetry uses 0x380 of changed2.
     */
    public static final void ScoreCardWithHeader(Modifier modifier, String headerTitle, List rounds,
            String initialRoundValue, ScoreResult result, long borderColor, float borderWidth, TextStyle headerStyle,
            TextStyle roundStyle, TextStyle dropdownLabelStyle, TextStyle dropdownTextStyle, TextStyle dropdownMenuStyle,
            TextStyle dropdownItemStyle, TextStyle dropdownSelectedStyle, TextStyle errorTextStyle, Function1 onRoundSelected,
            long progressColor, TextStyle primaryScoreStyle, TextStyle secondaryScoreStyle, BorderStroke retryBorder,
            TextStyle retryButtonTextStyle, long scoreColor, Function1 onRetry, Function1 onScoreClick,
            androidx.compose.runtime.Composer parentComposer, int changed, int changed1, int changed2, int defaults) {
        // dirty2 is only rewritten when retryButtonTextStyle falls back to its default.
        int dirty2 = changed2;
        Intrinsics.checkNotNullParameter(headerTitle, "headerTitle");
        Intrinsics.checkNotNullParameter(rounds, "rounds");
        Intrinsics.checkNotNullParameter(initialRoundValue, "initialRoundValue");
        // Opened with a fixed key and closed by endRestartGroup near the end. Every node and group
        // opened in between must be closed before that call.
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(1302775492);
        Modifier actualModifier;
        // Example: defaults = 0x1 | 0x8000 gives Modifier.Companion for the modifier and null for
        // onRoundSelected, and every other argument is used as passed.
        if ((defaults & 1) != 0) {
            actualModifier = Modifier.Companion;
        } else {
            actualModifier = modifier;
        }
        int dirty;
        // When a value is computed here instead of passed in, its three-bit slot in the dirty mask
        // is cleared. Here 0x70000 is borderColor's slot, so any caller-supplied change
        // information for that position is dropped.
        if ((defaults & 0x20) != 0) {
            borderColor = colorscheme.ColorSchemeColors.onSurfaceVariant(c1_2.a.a(composer, c1_2.b));
            dirty = changed & ~0x70000;
        } else {
            dirty = changed;
        }
        if ((defaults & 0x40) != 0) {
            borderWidth = d3.h_2.i(1);
        }
        TextStyle actualHeaderStyle;
        if ((defaults & 0x80) != 0) {
            actualHeaderStyle = (TextStyle) composer.consume(i3_2.d());
            dirty &= 0xfe3fffff;
        } else {
            actualHeaderStyle = headerStyle;
        }
        TextStyle actualRoundStyle;
        if ((defaults & 0x100) != 0) {
            actualRoundStyle = (TextStyle) composer.consume(i3_2.d());
            dirty &= 0xf1ffffff;
        } else {
            actualRoundStyle = roundStyle;
        }
        TextStyle actualDropdownLabelStyle;
        if ((defaults & 0x200) != 0) {
            actualDropdownLabelStyle = (TextStyle) composer.consume(i3_2.d());
            dirty &= 0x8fffffff;
        } else {
            actualDropdownLabelStyle = dropdownLabelStyle;
        }
        TextStyle actualDropdownTextStyle;
        int dirty1;
        if ((defaults & 0x400) != 0) {
            actualDropdownTextStyle = (TextStyle) composer.consume(i3_2.d());
            // Slot 0xe of changed1 belongs to dropdownTextStyle, the first parameter counted in
            // changed1.
            dirty1 = changed1 & ~0xe;
        } else {
            actualDropdownTextStyle = dropdownTextStyle;
            dirty1 = changed1;
        }
        TextStyle actualDropdownMenuStyle;
        if ((defaults & 0x800) != 0) {
            // 16777211 is 0xFFFFFB, which has all 24 low bits set except bit 2. That bit matches
            // the only argument given here, the third one after the consumed style.
            actualDropdownMenuStyle = r0_2.c((TextStyle) composer.consume(i3_2.d()), 0L, 0L, u2.b0_2.e.b(), null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777211, null);
            dirty1 &= ~0x70;
        } else {
            actualDropdownMenuStyle = dropdownMenuStyle;
        }
        TextStyle actualDropdownItemStyle;
        if ((defaults & 0x1000) != 0) {
            actualDropdownItemStyle = (TextStyle) composer.consume(i3_2.d());
            dirty1 &= ~0x380;
        } else {
            actualDropdownItemStyle = dropdownItemStyle;
        }
        TextStyle actualDropdownSelectedStyle;
        if ((defaults & 0x2000) != 0) {
            actualDropdownSelectedStyle = (TextStyle) composer.consume(i3_2.d());
            dirty1 &= ~0x1c00;
        } else {
            actualDropdownSelectedStyle = dropdownSelectedStyle;
        }
        TextStyle actualErrorTextStyle;
        if ((defaults & 0x4000) != 0) {
            actualErrorTextStyle = (TextStyle) composer.consume(i3_2.d());
            dirty1 &= ~0xe000;
        } else {
            actualErrorTextStyle = errorTextStyle;
        }
        Function1 actualOnRoundSelected;
        // A null listener is tolerated: the dropdown callback skips it and still updates the
        // remembered round.
        if ((0x8000 & defaults) != 0) {
            actualOnRoundSelected = null;
        } else {
            actualOnRoundSelected = onRoundSelected;
        }
        if ((defaults & 0x10000) != 0) {
            progressColor = colorscheme.ColorSchemeColors.onSurface(c1_2.a.a(composer, c1_2.b));
            // 0x380000 is progressColor's slot in changed1.
            dirty1 &= ~0x380000;
        }
        TextStyle actualPrimaryScoreStyle;
        if ((defaults & 0x20000) != 0) {
            // 16777214 is 0xFFFFFE, which leaves only bit 0 clear. That bit matches the one
            // explicit argument right after the consumed style.
            actualPrimaryScoreStyle = r0_2.c((TextStyle) composer.consume(i3_2.d()), o1_2.b.g(), 0L, null, null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            dirty1 &= 0xfe3fffff;
        } else {
            actualPrimaryScoreStyle = primaryScoreStyle;
        }
        TextStyle actualSecondaryScoreStyle;
        if ((0x40000 & defaults) != 0) {
            actualSecondaryScoreStyle = r0_2.c((TextStyle) composer.consume(i3_2.d()), o1_2.b.a(), 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                    null);
            dirty1 &= 0xf1ffffff;
        } else {
            actualSecondaryScoreStyle = secondaryScoreStyle;
        }
        BorderStroke actualRetryBorder;
        if ((0x80000 & defaults) != 0) {
            // With no retryBorder given, the border is built from the value 1 and the same color
            // used by the primary score and retry text defaults.
            actualRetryBorder = q.i_2.a(d3.h_2.i(1), o1_2.b.g());
        } else {
            actualRetryBorder = retryBorder;
        }
        TextStyle actualRetryButtonTextStyle;
        if ((0x100000 & defaults) != 0) {
            actualRetryButtonTextStyle = r0_2.c((TextStyle) composer.consume(i3_2.d()), o1_2.b.g(), 0L, null, null, null, null,
                    null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214,
                    null);
            // Starts from changed2 again and clears slot 0xe, which is retryButtonTextStyle's slot
            // and the first one in changed2.
            dirty2 = changed2 & ~0xe;
        } else {
            actualRetryButtonTextStyle = retryButtonTextStyle;
        }
        if ((0x200000 & defaults) != 0) {
            scoreColor = o1_2.b.a();
        }
        // A null onRetry leaves the retry button clickable; its callback just does nothing.
        Function1 actualOnRetry = (0x400000 & defaults) != 0 ? null : onRetry;
        Function1 actualOnScoreClick;
        if ((0x800000 & defaults) != 0) {
            actualOnScoreClick = null;
        } else {
            actualOnScoreClick = onScoreClick;
        }
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.P(1302775492, dirty, dirty1,
                    "com.example.designsystem.core.components.ScoreCardWithHeader (ScoreCardWithHeader.kt:71)");
        }
        // The selected round is remembered across recompositions
        composer.startReplaceGroup(1020908541);
        Object remembered = composer.rememberedValue();
        androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
        // The state is created only while the slot is empty, so a later call with a different
        // initialRoundValue does not reset an existing selection.
        if (remembered == composerCompanion.getEmpty()) {
            remembered = p3_2.j(initialRoundValue, null, 2, null);
            composer.updateRememberedValue(remembered);
        }
        // Both the dropdown callback and the retry callback close over this same object. Changing
        // its type or recreating it per pass would break the link between selecting a round and
        // retrying it.
        p1_2 roundValue = (p1_2) remembered;
        composer.endReplaceGroup();
        // Outer column holding the header row and the result section
        w.c_2 arrangement = w.c_2.a;
        Arrangement.Vertical verticalArrangement = arrangement.h();
        h1.e_2 alignment = h1.e_2.a;
        Alignment.Horizontal horizontalAlignment = alignment.k();
        int columnFlags = (dirty & 0xe) >> 3;
        MeasurePolicy columnPolicy = w.h_2.a(verticalArrangement, horizontalAlignment, composer,
                columnFlags & 0xe | columnFlags & 0x70);
        // The composite key hash is read before the node starts and is pushed into the node below
        // only on first insertion or when it differs from the stored value.
        int columnKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
        androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnModifier = androidx.compose.ui.c_2.e(composer, actualModifier);
        ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
        Modifier finalModifier = actualModifier;
        Function0 columnFactory = nodeCompanion.getConstructor();
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        composer.startReusableNode();
        // On the first pass a new layout node is created from the factory. On later passes the
        // existing node is reused and only the changed properties are updated.
        if (composer.getInserting()) {
            composer.createNode(columnFactory);
        } else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer columnUpdater = e4_2.a(composer);
        e4_2.c(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
        e4_2.c(columnUpdater, columnLocals, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
        // Skipping the write when the stored hash is equal avoids re-applying the same key to a
        // reused node.
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnKeyHash)) {
            columnUpdater.updateRememberedValue(columnKeyHash);
            columnUpdater.apply(columnKeyHash, setColumnKeyHash);
        }
        e4_2.c(columnUpdater, columnModifier, nodeCompanion.getSetModifier());
        w.k_2 columnScope = w.k_2.a;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // Header row: title and round dropdown
        Modifier rowModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1,
                null);
        MeasurePolicy rowPolicy = w0_2.b(arrangement.e(), alignment.i(), composer, 54);
        int rowKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
        androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = androidx.compose.ui.c_2.e(composer, rowModifier);
        Function0 rowFactory = nodeCompanion.getConstructor();
        if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.h_2.c();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(rowFactory);
        } else {
            composer.useNode();
        }
        androidx.compose.runtime.Composer rowUpdater = e4_2.a(composer);
        e4_2.c(rowUpdater, rowPolicy, nodeCompanion.getSetMeasurePolicy());
        e4_2.c(rowUpdater, rowLocals, nodeCompanion.getSetResolvedCompositionLocals());
        Function2 setRowKeyHash = nodeCompanion.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowKeyHash)) {
            rowUpdater.updateRememberedValue(rowKeyHash);
            rowUpdater.apply(rowKeyHash, setRowKeyHash);
        }
        e4_2.c(rowUpdater, rowMaterialized, nodeCompanion.getSetModifier());
        z0_2 rowScope = z0_2.a;
        int headerFlags = dirty >> 3;
        // 65534 is 0xFFFE, which marks positions 1–15 as defaults. Only the title at position 0
        // and the header style at position 16 are passed explicitly. headerFlags shifts dirty
        // right by 3, so the title's 0x70 slot lands at 0xe and the header style's 0x1c00000 slot
        // lands at 0x380000.
        i3_2.b(headerTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                actualHeaderStyle, composer, headerFlags & 0xe, headerFlags & 0x380000, 65534);
        // The value 16 is reused for the dropdown shape, the gap after the header and the last
        // float of the error box modifier. Changing it changes all three together.
        float spacing = 16;
        RoundedCornerShape borderShape = d0.g_2.c(d3.h_2.i(spacing));
        // These local copies hold the resolved values that the restart callback at the end passes
        // back in.
        long capturedBorderColor = borderColor;
        Modifier borderedModifier = q.f_2.f(modifierCompanion, borderWidth, capturedBorderColor,
                borderShape);
        float horizontalPadding = d3.h_2.i(10);
        TextStyle capturedHeaderStyle = actualHeaderStyle;
        float capturedBorderWidth = borderWidth;
        Modifier dropdownModifier = androidx.compose.foundation.layout.q_2.j(borderedModifier,
                horizontalPadding, d3.h_2.i(6));
        composer.startReplaceGroup(234955810);
        // This test reads onRoundSelected's slot in changed1. With slot value 1 (0x10000) it
        // reports no change without comparing. With slot value 2 (0x20000) it reports a change
        // without comparing. With slot 0 or any value with the 0x40000 bit set, it asks
        // composer.changed to compare against the stored value.
        boolean roundCallbackChanged = (changed1 & 0x70000 ^ 0x30000) > 131072 && composer.changed(actualOnRoundSelected)
                || (changed1 & 0x30000) == 131072;
        Object rememberedRoundCallback = composer.rememberedValue();
        // The callback is rebuilt only when onRoundSelected changed or nothing is stored yet, so
        // the dropdown keeps receiving the same instance across passes.
        if (roundCallbackChanged || rememberedRoundCallback == composerCompanion.getEmpty()) {
            Function1 selectionListener = actualOnRoundSelected;
            final class RoundSelectedCallback extends Lambda implements Function1 {
                RoundSelectedCallback() {
                    super(1);
                }

                /**
                 * The external listener runs before the remembered round is updated. During the
                 * listener call, the state still holds the previous round, while `it` carries the
                 * new one.
                 */
                public final void invoke(RoundOption it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    Function1 listener = selectionListener;
                    if (listener != null) {
                        listener.invoke(it);
                    }
                    ScoreCardWithHeaderKt.updateRoundValue(roundValue, it.getValue());
                }

                @Override
                public Object invoke(Object value) {
                    invoke((RoundOption) value);
                    return Unit.INSTANCE;
                }
            }
            // Stored in the slot table so later passes can reuse this instance instead of
            // allocating a new one.
            rememberedRoundCallback = new RoundSelectedCallback();
            composer.updateRememberedValue(rememberedRoundCallback);
        }
        Function1 roundCallback = (Function1) rememberedRoundCallback;
        composer.endReplaceGroup();
        // Shifting dirty1 left by 3 moves dropdownItemStyle's slot from 0x380 to 0x1c00 and
        // dropdownSelectedStyle's slot from 0x1c00 to 0xe000. dirty << 6 moves initialRoundValue's
        // slot from 0x1c00 to 0x70000, which lines up with the argument positions in
        // SimpleDropdown's call.
        int dropdownFlags = dirty1 << 3;
        // 68 is 0x44, bits 2 and 6, which match the third argument (null) and the seventh (0L)
        // under the same bit-per-position layout. The initial value is passed as
        // initialRoundValue, not as the remembered state.
        SimpleDropdownKt.SimpleDropdown(dropdownModifier, rounds, null, actualDropdownItemStyle,
                actualDropdownSelectedStyle, initialRoundValue, 0L, roundCallback, composer,
                dropdownFlags & 0x1c00 | 0x40 | dropdownFlags & 0xe000 | dirty << 6 & 0x70000, 68);
        // Closes the header row node started before the title; the outer column is still open.
        composer.endNode();
        a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(spacing)), composer, 6);
        // Each branch opens its own replace group with a distinct key. When the result type
        // changes between passes, the old section's groups are replaced rather than matched
        // against the new ones.
        if (result instanceof ScoreResult.Error) {
            // Error message with a retry button
            composer.startReplaceGroup(-927986286);
            Modifier errorBoxModifier = androidx.compose.foundation.layout.q_2.m(
                    androidx.compose.foundation.layout.t_2.h(modifierCompanion, 0.0F, 1, null), 0.0F, 0.0F, 0.0F,
                    d3.h_2.i(spacing), 7, null);
            MeasurePolicy errorBoxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.e(), false);
            int errorBoxKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            androidx.compose.runtime.CompositionLocalMap errorBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier errorBoxMaterialized = androidx.compose.ui.c_2.e(composer, errorBoxModifier);
            Function0 errorBoxFactory = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(errorBoxFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer errorBoxUpdater = e4_2.a(composer);
            e4_2.c(errorBoxUpdater, errorBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(errorBoxUpdater, errorBoxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setErrorBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (errorBoxUpdater.getInserting() || !Intrinsics.areEqual(errorBoxUpdater.rememberedValue(), errorBoxKeyHash)) {
                errorBoxUpdater.updateRememberedValue(errorBoxKeyHash);
                errorBoxUpdater.apply(errorBoxKeyHash, setErrorBoxKeyHash);
            }
            e4_2.c(errorBoxUpdater, errorBoxMaterialized, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.h_2 errorBoxScope = androidx.compose.foundation.layout.h_2.a;
            Alignment.Horizontal errorColumnAlignment = alignment.g();
            // Inside the error box, a nested column stacks the message, a small gap and the retry
            // button using the alignment from alignment.g().
            MeasurePolicy errorColumnPolicy = w.h_2.a(arrangement.h(), errorColumnAlignment, composer, 48);
            int errorColumnKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            androidx.compose.runtime.CompositionLocalMap errorColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier errorColumnMaterialized = androidx.compose.ui.c_2.e(composer, modifierCompanion);
            Function0 errorColumnFactory = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(errorColumnFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer errorColumnUpdater = e4_2.a(composer);
            e4_2.c(errorColumnUpdater, errorColumnPolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(errorColumnUpdater, errorColumnLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setErrorColumnKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (errorColumnUpdater.getInserting() || !Intrinsics.areEqual(errorColumnUpdater.rememberedValue(), errorColumnKeyHash)) {
                errorColumnUpdater.updateRememberedValue(errorColumnKeyHash);
                errorColumnUpdater.apply(errorColumnKeyHash, setErrorColumnKeyHash);
            }
            e4_2.c(errorColumnUpdater, errorColumnMaterialized, nodeCompanion.getSetModifier());
            // 65022 is 0xFDFE, which is 65534 with bit 9 cleared. Position 9 is the one extra
            // argument given for the error text. dirty1 << 6 moves errorTextStyle's slot from
            // 0xe000 to 0x380000.
            i3_2.b(((ScoreResult.Error) result).getErrorMessage(), null, 0L, 0L, null, null, null, 0L, null,
                    b3.j_2.h(b3.j_2.b.a()), 0L, 0, false, 0, 0, null, actualErrorTextStyle, composer, 0,
                    dirty1 << 6 & 0x380000, 65022);
            a1_2.a(androidx.compose.foundation.layout.t_2.i(modifierCompanion, d3.h_2.i(8)), composer, 6);
            composer.startReplaceGroup(-1281071917);
            // Applies the same slot test as the round callback, but to onRetry's slot 0x380 of
            // changed2: slot 1 (0x80) is unchanged, slot 2 (0x100) is changed, and other values
            // are compared.
            boolean retryChanged = (changed2 & 0x380 ^ 0x180) > 256 && composer.changed(actualOnRetry)
                    || (changed2 & 0x180) == 256;
            Object rememberedRetry = composer.rememberedValue();
            if (retryChanged || rememberedRetry == composerCompanion.getEmpty()) {
                Function1 retryListener = actualOnRetry;
                final class RetryClickCallback extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        onRetryClick();
                        return Unit.INSTANCE;
                    }

                    /**
                     * The current round value is read at click time, not when the callback is
                     * built, so a retry always sends the round most recently picked in the
                     * dropdown.
                     */
                    public final void onRetryClick() {
                        Function1 listener = retryListener;
                        if (listener != null) {
                            listener.invoke(ScoreCardWithHeaderKt.currentRoundValue(roundValue));
                        }
                    }

                    RetryClickCallback() {
                        super(0);
                    }
                }
                rememberedRetry = new RetryClickCallback();
                composer.updateRememberedValue(rememberedRetry);
            }
            Function0 retryClick = (Function0) rememberedRetry;
            composer.endReplaceGroup();
            TextStyle capturedRetryStyle = actualRetryButtonTextStyle;
            // The button content is a restartable lambda that shows the localized retry string in
            // the resolved retry text style.
            final class RetryButtonContent extends Lambda implements Function3 {
                RetryButtonContent() {
                    super(3);
                }

                public final void invoke(RowScope $this$OutlinedButton, androidx.compose.runtime.Composer contentComposer,
                        int contentChanged) {
                    Intrinsics.checkNotNullParameter($this$OutlinedButton, "$this$OutlinedButton");
                    // If, of the bits in 0x51, only 0x10 is set and the composer is skipping, the
                    // content from the last pass is kept.
                    if ((contentChanged & 0x51) == 16 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.P(1933254304, contentChanged, -1,
                                    "com.example.designsystem.core.components.ScoreCardWithHeader.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ScoreCardWithHeader.kt:121)");
                        }
                        i3_2.b(l2.h_2.a(R.string.retry, contentComposer, 0), null, 0L, 0L, null, null, null, 0L, null,
                                null, 0L, 0, false, 0, 0, null, capturedRetryStyle, contentComposer, 0, 0, 65534);
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.O();
                        }
                    }
                }

                @Override
                public Object invoke(Object scope, Object contentComposer, Object contentChanged) {
                    invoke((RowScope) scope, (androidx.compose.runtime.Composer) contentComposer,
                            ((Number) contentChanged).intValue());
                    return Unit.INSTANCE;
                }
            }
            // 446 is 0x1BE, which marks positions 1–5, 7 and 8 as defaults. Only the click
            // callback, the border at position 6 and the content at position 9 are given. dirty1
            // >> 9 moves retryBorder's slot from 0x70000000 to 0x380000.
            r0.o_2.c(retryClick, null, false, null, null, null, actualRetryBorder, null, null,
                    c1.d_2.e(1933254304, true, new RetryButtonContent(), composer, 54), composer,
                    dirty1 >> 9 & 0x380000 | 0x30000000, 446);
            // These two calls close the inner column and then the error box, in reverse order of
            // opening.
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
        } else if (Intrinsics.areEqual(result, ScoreResult.Empty.INSTANCE)) {
            // Progress indicator
            composer.startReplaceGroup(-926887894);
            Modifier loadingBoxModifier = androidx.compose.foundation.layout.t_2.h(modifierCompanion,
                    0.0F, 1, null);
            // The Empty branch needs a single box that holds one fixed-size element drawn in
            // progressColor.
            MeasurePolicy loadingBoxPolicy = androidx.compose.foundation.layout.f_2.g(alignment.e(), false);
            int loadingBoxKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
            androidx.compose.runtime.CompositionLocalMap loadingBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier loadingBoxMaterialized = androidx.compose.ui.c_2.e(composer, loadingBoxModifier);
            Function0 loadingBoxFactory = nodeCompanion.getConstructor();
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.h_2.c();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(loadingBoxFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer loadingBoxUpdater = e4_2.a(composer);
            e4_2.c(loadingBoxUpdater, loadingBoxPolicy, nodeCompanion.getSetMeasurePolicy());
            e4_2.c(loadingBoxUpdater, loadingBoxLocals, nodeCompanion.getSetResolvedCompositionLocals());
            Function2 setLoadingBoxKeyHash = nodeCompanion.getSetCompositeKeyHash();
            if (loadingBoxUpdater.getInserting() || !Intrinsics.areEqual(loadingBoxUpdater.rememberedValue(), loadingBoxKeyHash)) {
                loadingBoxUpdater.updateRememberedValue(loadingBoxKeyHash);
                loadingBoxUpdater.apply(loadingBoxKeyHash, setLoadingBoxKeyHash);
            }
            e4_2.c(loadingBoxUpdater, loadingBoxMaterialized, nodeCompanion.getSetModifier());
            androidx.compose.foundation.layout.h_2 loadingBoxScope = androidx.compose.foundation.layout.h_2.a;
            // dirty1 >> 15 moves progressColor's slot from 0x380000 to 0x70. 28 is 0x1C, which
            // marks the three trailing arguments as defaults.
            x1_2.a(androidx.compose.foundation.layout.t_2.q(modifierCompanion, d3.h_2.i(32)), progressColor, 0.0F, 0L,
                    0, composer, dirty1 >> 15 & 0x70 | 6, 28);
            composer.endNode();
            composer.endReplaceGroup();
        } else if (result instanceof ScoreResult.Success) {
            composer.startReplaceGroup(-926536664);
            List scoreModels = ((ScoreResult.Success) result).getScoreUiModels();
            // These shifts move each forwarded parameter's slot to its position in ScoreList.
            // dirty >> 21 moves roundStyle from 0xe000000 to 0x70 and dropdownLabelStyle from
            // 0x70000000 to 0x380.
            int shiftedDirty = dirty >> 21;
            int shiftedDirty1Left = dirty1 << 9;
            int shiftedDirty1Right = dirty1 >> 6;
            // More slot moves: dirty1 << 9 sends dropdownTextStyle 0xe to 0x1c00 and menu style
            // 0x70 to 0xe000. dirty1 >> 6 sends the primary score style 0x1c00000 to 0x70000 and
            // the secondary 0xe000000 to 0x380000. dirty2 shifts send scoreColor 0x70 to 0x1c00000
            // and onScoreClick 0x1c00 to 0xe000000.
            ScoreListKt.ScoreList(scoreModels, actualRoundStyle, actualDropdownLabelStyle, actualDropdownTextStyle,
                    actualDropdownMenuStyle, actualPrimaryScoreStyle, actualSecondaryScoreStyle, scoreColor,
                    actualOnScoreClick, composer,
                    shiftedDirty1Right & 0x380000 | (shiftedDirty & 0x380 | (shiftedDirty & 0x70 | 8)
                            | shiftedDirty1Left & 0x1c00 | shiftedDirty1Left & 0xe000 | 0x70000 & shiftedDirty1Right)
                            | dirty2 << 18 & 0x1c00000 | dirty2 << 15 & 0xe000000,
                    0);
            composer.endReplaceGroup();
        } else {
            // An empty group keeps the group structure uniform when the result matches none of the
            // three cases.
            composer.startReplaceGroup(-925888206);
            composer.endReplaceGroup();
        }
        // Closes the outer column, the last node still open.
        composer.endNode();
        if (androidx.compose.runtime.n_2.H()) {
            androidx.compose.runtime.n_2.O();
        }
        // Returns null when nothing in this scope can trigger a restart; in that case no callback
        // is registered.
        ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            TextStyle capturedRoundStyle = actualRoundStyle;
            TextStyle capturedDropdownLabelStyle = actualDropdownLabelStyle;
            TextStyle capturedDropdownTextStyle = actualDropdownTextStyle;
            TextStyle capturedDropdownMenuStyle = actualDropdownMenuStyle;
            TextStyle capturedDropdownItemStyle = actualDropdownItemStyle;
            TextStyle capturedDropdownSelectedStyle = actualDropdownSelectedStyle;
            TextStyle capturedErrorTextStyle = actualErrorTextStyle;
            Function1 capturedOnRoundSelected = actualOnRoundSelected;
            long capturedProgressColor = progressColor;
            TextStyle capturedPrimaryScoreStyle = actualPrimaryScoreStyle;
            TextStyle capturedSecondaryScoreStyle = actualSecondaryScoreStyle;
            BorderStroke capturedRetryBorder = actualRetryBorder;
            TextStyle capturedRetryButtonTextStyle = actualRetryButtonTextStyle;
            long capturedScoreColor = scoreColor;
            Function1 capturedOnRetry = actualOnRetry;
            Function1 capturedOnScoreClick = actualOnScoreClick;
            // Restarts this composable when its scope is recomposed
            final class RecomposeCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object nextComposer, Object force) {
                    invoke((androidx.compose.runtime.Composer) nextComposer, ((Number) force).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Calls the composable again with the captured arguments and the original defaults
                 * mask, so defaulted values are recomputed rather than reused. changed | 1 sets
                 * bit 0 of the first mask on each restart.
                 */
                public final void invoke(androidx.compose.runtime.Composer nextComposer, int force) {
                    ScoreCardWithHeaderKt.ScoreCardWithHeader(finalModifier, headerTitle, rounds, initialRoundValue,
                            result, capturedBorderColor, capturedBorderWidth, capturedHeaderStyle, capturedRoundStyle,
                            capturedDropdownLabelStyle, capturedDropdownTextStyle, capturedDropdownMenuStyle,
                            capturedDropdownItemStyle, capturedDropdownSelectedStyle, capturedErrorTextStyle,
                            capturedOnRoundSelected, capturedProgressColor, capturedPrimaryScoreStyle,
                            capturedSecondaryScoreStyle, capturedRetryBorder, capturedRetryButtonTextStyle,
                            capturedScoreColor, capturedOnRetry, capturedOnScoreClick, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2), defaults);
                }

                RecomposeCallback() {
                    super(2);
                }
            }
            scopeUpdate.updateScope(new RecomposeCallback());
        }
    }

    /**
     * Casts the state's value to String; it holds initialRoundValue or the value of the last round
     * selected.
     */
    private static final String readRoundValue(p1_2 state) {
        return (String) state.getValue();
    }

    private static final void writeRoundValue(p1_2 state, String value) {
        state.setValue(value);
    }

    // Accessors used by the callback classes
    public static final String currentRoundValue(p1_2 state) {
        return readRoundValue(state);
    }

    /**
     * Called from the dropdown callback with the selected option's value; the next retry click
     * reads what it writes.
     */
    public static final void updateRoundValue(p1_2 state, String value) {
        writeRoundValue(state, value);
    }
}
