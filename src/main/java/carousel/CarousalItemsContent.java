/*
 * Draws one entry of the carousel's item list, which the lazy row asks for by index. It looks up
 * the element in the shared items list and places a CarousalNewsItem between two equal spacers. It
 * passes along the styles, size, colour, callback and flags that CarousalNews hands down through
 * CarousalRowContent. It decides from the label text whether a label is present and supplies the
 * label slot as a composable lambda wrapping CarousalLabelContent.
 */
package carousel;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import model.CarouselItem;

public final class CarousalItemsContent extends Lambda implements Function4 {
    final List items;
    final TextStyle itemTextStyle;
    final float itemWidth;
    final float itemHeight;
    final TextStyle itemPrimaryStyle;
    final TextStyle itemSecondaryStyle;
    final long itemColor;
    final Function1 itemCallback;
    final boolean itemFlag;
    final boolean itemSecondFlag;
    final TextStyle labelStyle;

    public CarousalItemsContent(List items, TextStyle itemTextStyle, float itemWidth, float itemHeight,
                                TextStyle itemPrimaryStyle, TextStyle itemSecondaryStyle, long itemColor,
                                Function1 itemCallback, boolean itemFlag, boolean itemSecondFlag,
                                TextStyle labelStyle) {
        super(4);
        this.items = items;
        this.itemTextStyle = itemTextStyle;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.itemPrimaryStyle = itemPrimaryStyle;
        this.itemSecondaryStyle = itemSecondaryStyle;
        this.itemColor = itemColor;
        this.itemCallback = itemCallback;
        this.itemFlag = itemFlag;
        this.itemSecondFlag = itemSecondFlag;
        this.labelStyle = labelStyle;
    }

    public final void invoke(LazyItemScope $this$items, int index, Composer composer, int $changed) {
        int $dirty;
        // Bits 1 to 2 describe the scope argument. When the caller leaves them at 0, the composer
        // is asked whether the scope changed, and 4 (changed) or 2 (same) is recorded.
        if (($changed & 6) == 0) {
            $dirty = $changed | (composer.changed($this$items) ? 4 : 2);
        } else {
            $dirty = $changed;
        }

        // The index uses the next slot in the same way: 32 if it differs from the last
        // composition, 16 if not. Slot bits the caller has already set are kept.
        if (($changed & 48) == 0) {
            $dirty |= composer.changed(index) ? 32 : 16;
        }

        // 147 is bits 0, 1, 4 and 7, and 146 is the same without bit 0. Skipping needs the scope
        // unchanged (2), the index unchanged (16), bit 7 already set in $changed by the caller,
        // and no force bit. For example, dirty 2|16|128 = 146 skips, while a new index replaces 16
        // with 32 and the item is drawn again.
        if (($dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, $dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)");
            }

            // items is the list whose size CarousalRowContent gave as the count, so the index runs
            // from 0 to size minus 1. An element that is not a CarouselItem makes this cast throw
            // ClassCastException.
            CarouselItem item = (CarouselItem) items.get(index);
            composer.X(1363433159);
            Modifier.Companion companion = Modifier.Companion;
            float spacing = 8;
            SpacerKt.Spacer(SizeKt.v(companion, Dp.i(spacing)), composer, 6);
            CharSequence label = item.getLabel();
            // A null or zero-length label gives false. Any other text, even a single space, gives
            // true.
            boolean hasLabel = !(label == null || label.length() == 0);
            long textColor = itemTextStyle.h();
            // The key 568626640 passed for the label lambda is the same number
            // CarousalLabelContent uses as its trace key. Each CarousalNewsItem gets a fresh
            // CarousalLabelContent bound to this item and labelStyle.
            CarousalNewsItemKt.CarousalNewsItem(null, item, itemWidth, itemHeight, false, 0, 0, 0.0F, 0.0F, itemPrimaryStyle, null, null, itemSecondaryStyle, itemTextStyle, null, 0,
                    textColor, itemColor, hasLabel, ComposableLambdaKt.e(568626640, true, new CarousalLabelContent(item, labelStyle), composer,
                            54), null, itemCallback, null, 0.0F, null, itemFlag, null, null, itemSecondFlag,
                    null, null, null, 0.0F, false, 0.0F, null, null, composer, 64,
                    805306368, 0, 0, 1842400753, 63);
            // Reusing spacing keeps the gaps before and after each item the same.
            SpacerKt.Spacer(SizeKt.v(companion, Dp.i(spacing)), composer, 6);
            composer.R();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        this.invoke((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
