/*
 * Composes the whole news carousel: a column holding the carousel title, a spacer, and a lazy list
 * whose content comes from CarousalRowContent. First it resolves each optional argument against
 * the defaults bitmask, taking theme values through the composer or dimension resources when a bit
 * is set. It then emits the column node by hand and passes the resolved values down through
 * CarousalRowContent to the item, label and footer lambdas. Finally it registers a restart lambda
 * that calls CarousalNews again with the resolved values and the same defaults mask.
 */
package carousel;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.i2_2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import com.sylavel.commonui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import model.CarouselData;

import modifiers.ModifierExtensionsKt;

import r0.c1_2;

public abstract class CarousalNewsKt {
    public static final void CarousalNews(CarouselData carousalData, Arrangement.Horizontal horizontalArrangement,
                                          TextStyle titleStyle, TextStyle itemPrimaryStyle,
                                          TextStyle itemTextStyle, TextStyle itemSecondaryStyle,
                                          TextStyle labelStyle, long color,
                                          TextStyle footerPrimaryStyle, TextStyle footerSecondaryStyle,
                                          Function1 itemCallback, Function1 footerCallback,
                                          boolean itemFlag, Function1 rowCallback,
                                          boolean itemSecondFlag, long itemColor,
                                          long footerColor, long footerSecondaryColor,
                                          float carousalWidth, float carousalHeight,
                                          Composer composer,
                                          int changed, int changed1, int defaults) {
        // carousalData has no default bit, since bit 0 of defaults is never tested, and it must be
        // non-null. A null value throws here, before any group is started.
        Intrinsics.checkNotNullParameter(carousalData, "carousalData");
        // -78023339 is also the trace key below. The group started here is closed by
        // endRestartGroup at the end of the function.
        Composer startedComposer = composer.startRestartGroup(-78023339);

        // Each set bit of "defaults" means the matching argument was omitted and gets its default value
        Arrangement.Horizontal arrangement = (defaults & 2) != 0 ? Arrangement.INSTANCE.o(Dp.i(0)) : horizontalArrangement;

        TextStyle resolvedTitleStyle;
        int dirty;
        // changed packs three bits per parameter after bit 0. titleStyle is parameter 2, so its
        // bits are 7 to 9 (0x380 = 896), and -897 is ~896, which clears them. A value computed
        // here carries no change information from the caller.
        if ((defaults & 4) != 0) {
            resolvedTitleStyle = c1_2.a.c(startedComposer, c1_2.b).m();
            dirty = changed & -897;
        } else {
            resolvedTitleStyle = titleStyle;
            dirty = changed;
        }

        TextStyle resolvedItemPrimaryStyle;
        // This repeats the pattern one slot further along. Parameter 3 uses bits 10 to 12, 0x1C00
        // = 7168, which -7169 clears. Each later mask in changed moves up by three bits.
        if ((defaults & 8) != 0) {
            resolvedItemPrimaryStyle = c1_2.a.c(startedComposer, c1_2.b).o();
            dirty &= -7169;
        } else {
            resolvedItemPrimaryStyle = itemPrimaryStyle;
        }

        TextStyle resolvedItemTextStyle;
        if ((defaults & 16) != 0) {
            resolvedItemTextStyle = c1_2.a.c(startedComposer, c1_2.b).l();
            dirty &= -57345;
        } else {
            resolvedItemTextStyle = itemTextStyle;
        }

        TextStyle resolvedItemSecondaryStyle;
        if ((defaults & 32) != 0) {
            resolvedItemSecondaryStyle = c1_2.a.c(startedComposer, c1_2.b).l();
            dirty &= -458753;
        } else {
            resolvedItemSecondaryStyle = itemSecondaryStyle;
        }

        TextStyle resolvedLabelStyle;
        // The default label style is the theme style's I(...) applied to a new TextStyle whose
        // mask 16777214 (0xFFFFFE) leaves only its first argument, Color.Companion.j(), explicit.
        if ((defaults & 64) != 0) {
            resolvedLabelStyle = c1_2.a.c(startedComposer, c1_2.b).o()
                    .I(new TextStyle(Color.Companion.j(), 0L,
                    null, null, null, null, null,
                    0L, null, null, null, 0L,
                    null, null, null, 0,
                    0, 0L, null, null,
                    null, 0, 0, null, 16777214, null));
            dirty &= -3670017;
        } else {
            resolvedLabelStyle = labelStyle;
        }

        long resolvedColor;
        if ((defaults & 128) != 0) {
            resolvedColor = c1_2.a.a(startedComposer, c1_2.b).N();
            dirty &= -29360129;
        } else {
            resolvedColor = color;
        }

        TextStyle resolvedFooterPrimaryStyle;
        if ((defaults & 256) != 0) {
            resolvedFooterPrimaryStyle = c1_2.a.c(startedComposer, c1_2.b).i();
            dirty &= -234881025;
        } else {
            resolvedFooterPrimaryStyle = footerPrimaryStyle;
        }

        TextStyle resolvedFooterSecondaryStyle;
        if ((defaults & 512) != 0) {
            resolvedFooterSecondaryStyle = c1_2.a.c(startedComposer, c1_2.b).o();
            dirty &= -1879048193;
        } else {
            resolvedFooterSecondaryStyle = footerSecondaryStyle;
        }

        // The callbacks default to null and itemFlag defaults to false, while itemSecondFlag
        // defaults to true. None of these defaults clears any dirty bits.
        Function1 resolvedItemCallback;
        if ((defaults & 1024) != 0) {
            resolvedItemCallback = null;
        } else {
            resolvedItemCallback = itemCallback;
        }

        Function1 resolvedFooterCallback;
        if ((defaults & 2048) != 0) {
            resolvedFooterCallback = null;
        } else {
            resolvedFooterCallback = footerCallback;
        }

        boolean resolvedItemFlag;
        if ((defaults & 4096) != 0) {
            resolvedItemFlag = false;
        } else {
            resolvedItemFlag = itemFlag;
        }

        Function1 resolvedRowCallback;
        if ((defaults & 8192) != 0) {
            resolvedRowCallback = null;
        } else {
            resolvedRowCallback = rowCallback;
        }

        boolean resolvedItemSecondFlag;
        if ((defaults & 16384) != 0) {
            resolvedItemSecondFlag = true;
        } else {
            resolvedItemSecondFlag = itemSecondFlag;
        }

        long resolvedItemColor;
        int dirty1;
        // From parameter 10 on, change bits live in changed1. itemColor is parameter 15, the sixth
        // slot there, at bits 16 to 18 (0x70000 = 458752), which -458753 clears.
        if ((defaults & 32768) != 0) {
            resolvedItemColor = c1_2.a.a(startedComposer, c1_2.b).P();
            dirty1 = changed1 & -458753;
        } else {
            resolvedItemColor = itemColor;
            dirty1 = changed1;
        }

        long resolvedFooterColor;
        if ((defaults & 65536) != 0) {
            resolvedFooterColor = c1_2.a.a(startedComposer, c1_2.b).P();
            dirty1 &= -3670017;
        } else {
            resolvedFooterColor = footerColor;
        }

        long resolvedFooterSecondaryColor;
        if ((defaults & 131072) != 0) {
            resolvedFooterSecondaryColor = c1_2.a.a(startedComposer, c1_2.b).E();
            dirty1 &= -29360129;
        } else {
            resolvedFooterSecondaryColor = footerSecondaryColor;
        }

        float resolvedWidth;
        if ((defaults & 262144) != 0) {
            // The width and height defaults are read from the carousal_width and carousal_height
            // dimension resources rather than from constants.
            resolvedWidth = l2.e_2.a(R.dimen.carousal_width, startedComposer, 0);
            dirty1 &= -234881025;
        } else {
            resolvedWidth = carousalWidth;
        }

        float resolvedHeight;
        if ((defaults & 524288) != 0) {
            resolvedHeight = l2.e_2.a(R.dimen.carousal_height, startedComposer, 0);
            dirty1 &= -1879048193;
        } else {
            resolvedHeight = carousalHeight;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-78023339, dirty, dirty1, "com.sylavel.commonui.composables.CarousalNews (CarousalNews.kt:53)");
        }

        // Column holding the title, a spacer and the row of items
        Modifier.Companion companion = Modifier.Companion;
        // The column node is emitted inline. Its measure policy, composite key hash, composition
        // locals and modifier are gathered first, then the node is created or reused, and each
        // value is written to it.
        MeasurePolicy measurePolicy = ColumnKt.a(Arrangement.INSTANCE.h(), Alignment.Companion.k(), startedComposer, 0);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
        CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
        Modifier materializedModifier = ComposedModifierKt.materializeModifier(startedComposer, companion);
        ComposeUiNode.Companion uiNode = ComposeUiNode.Companion;
        Function0 nodeConstructor = uiNode.a();
        // An applier that is not an Applier is reported through invalidApplier before any node is
        // started.
        if (!(startedComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        startedComposer.startReusableNode();
        // On first insertion a new node is built from nodeConstructor. On recomposition the node
        // already at this position is reused.
        if (startedComposer.getInserting()) {
            startedComposer.createNode(nodeConstructor);
        } else {
            startedComposer.useNode();
        }
        Composer updater = Updater.a(startedComposer);
        Updater.c(updater, measurePolicy, uiNode.e());
        Updater.c(updater, localMap, uiNode.g());
        Function2 setCompositeKeyHash = uiNode.b();
        // The key hash is written only on insertion or when it differs from the remembered value.
        // A recomposition with the same hash skips setCompositeKeyHash.
        if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
            updater.updateRememberedValue(currentCompositeKeyHash);
            updater.apply(currentCompositeKeyHash, setCompositeKeyHash);
        }

        Updater.c(updater, materializedModifier, uiNode.f());
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        String title = carousalData.getTitle();
        // Shifting by 9 moves each three-bit slot up three positions so it lines up with the
        // callee's argument position. titleStyle's bits 7 to 9 become 16 to 18, which matches
        // 0x70000 for AppText's style at position 15. The arrangement's bits 4 to 6 become 13 to
        // 15, which matches 0xe000 for position 4 of the lazy list call.
        int shiftedDirty = dirty << 9;
        // 32766 is 0x7FFE, bits 1 to 14. So the title at position 0 and the style at position 15
        // are given, and positions 1 to 14 take their defaults.
        AppTextKt.AppText(title,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                resolvedTitleStyle,
                startedComposer,
                0,
                0x70000 & shiftedDirty,
                32766);
        SpacerKt.Spacer(SizeKt.i(companion, Dp.i(16)), startedComposer, 6);
        LazyListState listState = LazyListStateKt.b(0, 0, startedComposer, 0, 3);
        // All resolved values are captured into CarousalRowContent on each composition. A default
        // changed above reaches the items, labels and footer only through this object.
        CarousalRowContent rowContent = new CarousalRowContent(carousalData,
                resolvedItemTextStyle,
                resolvedWidth,
                resolvedHeight,
                resolvedItemPrimaryStyle,
                resolvedItemSecondaryStyle,
                resolvedItemColor,
                resolvedItemCallback,
                resolvedItemFlag,
                resolvedItemSecondFlag,
                resolvedLabelStyle,
                resolvedFooterPrimaryStyle,
                resolvedFooterSecondaryStyle,
                resolvedFooterColor,
                resolvedFooterSecondaryColor,
                resolvedFooterCallback);

        //LazyRow
        LazyDslKt.d(ModifierExtensionsKt.withCallback(companion, resolvedRowCallback),
                listState,
                null,
                false,
                arrangement,
                null,
                null,
                false,
                rowContent,
                startedComposer,
                shiftedDirty & 0xe000, 236);
        // endNode closes the node opened by startReusableNode and must run before endRestartGroup.
        startedComposer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        ScopeUpdateScope scope = startedComposer.endRestartGroup();
        // A null scope means no restart lambda is registered for this call.
        if (scope != null) {
            // Recomposes this function with the resolved arguments
            scope.updateScope(new Function2() {
                @Override
                public Object invoke(Object p1, Object p2) {
                    this.invoke((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer restartComposer, int changedFlags) {
                    // defaults is passed back unchanged, so on restart every argument whose bit is
                    // set is resolved again, and the value captured for it here is not used.
                    // changed is passed with bit 0 set, and changed1 is passed as it is.
                    CarousalNewsKt.CarousalNews(carousalData,
                            arrangement,
                            resolvedTitleStyle,
                            resolvedItemPrimaryStyle,
                            resolvedItemTextStyle,
                            resolvedItemSecondaryStyle,
                            resolvedLabelStyle,
                            resolvedColor,
                            resolvedFooterPrimaryStyle,
                            resolvedFooterSecondaryStyle,
                            resolvedItemCallback,
                            resolvedFooterCallback,
                            resolvedItemFlag,
                            resolvedRowCallback,
                            resolvedItemSecondFlag,
                            resolvedItemColor,
                            resolvedFooterColor,
                            resolvedFooterSecondaryColor,
                            resolvedWidth,
                            resolvedHeight,
                            restartComposer,
                            i2_2.a(changed | 1),
                            i2_2.a(changed1),
                            defaults);
                }
            });
        }
    }
}
