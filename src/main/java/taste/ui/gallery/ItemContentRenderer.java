/*
 * Draws one carousel card for a list position. It takes the CarouselItem at that index, builds a
 * ContentClickHandler for it, and calls CarouselItemCard with the title ("" when null), the index,
 * the shared selected-index state and that handler.
 */
package taste.ui.gallery;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.n_2;

import component.CarouselItemCardKt;

import kotlin.Unit;

import java.util.List;

import model.CarouselItem;

import kotlin.jvm.functions.Function4;
import t60.s_2;

import u60.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class ItemContentRenderer extends Lambda implements Function4 {
    final List<CarouselItem> items;
    final MutableIntState selectedIndex;
    final s_2 onContentClick;

    public ItemContentRenderer(final List<CarouselItem> items, final MutableIntState selectedIndex, final s_2 onContentClick) {
        super(4);
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onContentClick = onContentClick;
    }

    public final void drawItem(final LazyItemScope $this$itemsIndexed, final int index, final k_2 composer, final int $dirty) {
        int i;
        // If the 0x6 bits of $dirty are empty, 4 or 2 is added from composer.W on the scope. If
        // the 0x30 bits are empty, 32 or 16 is added from composer.d on the index. For example,
        // $dirty 0 can become 0x12.
        if (($dirty & 0x6) == 0x0) {
            i = ((composer.W($this$itemsIndexed) ? 4 : 2) | $dirty);
        } else {
            i = $dirty;
        }
        if (($dirty & 0x30) == 0x0) {
            i |= (composer.d(index) ? 32 : 16);
        }
        // For i = 0x92 (flags 2 and 16, bit 0x80 set, bit 0x1 clear) with composer.l() true, N()
        // is called and no card is drawn.
        if ((i & 0x93) == 0x92 && composer.l()) {
            composer.N();
        }
        else {
            if (n_2.H()) {
                n_2.P(-1091073711, i, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)");
            }
            final CarouselItem item = this.items.get(index);
            composer.X(751743620);
            final ContentClickHandler contentClickHandler = new ContentClickHandler(this.onContentClick, item, index);
            final String c = item.getTitle();
            String lhs;
            if ((lhs = c) == null) {
                lhs = "";
            }
            CarouselItemCardKt.CarouselItemCard(lhs, index, this.selectedIndex, contentClickHandler, composer,
                    (i & 0x70 | i & 0xE) & 0x70);
            composer.R();
            if (n_2.H()) {
                n_2.O();
            }
        }
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        drawItem((LazyItemScope) o, ((Number) o1).intValue(), (k_2) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
    }
}
