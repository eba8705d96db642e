/*
 * Builds the content of the carousel's lazy row: one entry per element of carousalData's items,
 * followed by one footer entry. CarousalNews creates it with every resolved style, size, colour,
 * callback and flag. It sends the item fields to CarousalItemsContent and the footer fields to
 * CarousalItemContent, and gives width and height to both so that items and footer share one size.
 * The footer is added after the items unconditionally, so an empty items list still yields a row
 * holding the footer alone.
 */
package carousel;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.CarouselData;

final class CarousalRowContent extends Lambda implements Function1 {
    final CarouselData carousalData;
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
    final TextStyle footerPrimaryStyle;
    final TextStyle footerSecondaryStyle;
    final long footerColor;
    final long footerSecondaryColor;
    final Function1 footerCallback;

    CarousalRowContent(CarouselData carousalData, TextStyle itemTextStyle, float itemWidth, float itemHeight,
                       TextStyle itemPrimaryStyle, TextStyle itemSecondaryStyle, long itemColor, Function1 itemCallback,
                       boolean itemFlag, boolean itemSecondFlag, TextStyle labelStyle, TextStyle footerPrimaryStyle,
                       TextStyle footerSecondaryStyle, long footerColor, long footerSecondaryColor,
                       Function1 footerCallback) {
        super(1);
        this.carousalData = carousalData;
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
        this.footerPrimaryStyle = footerPrimaryStyle;
        this.footerSecondaryStyle = footerSecondaryStyle;
        this.footerColor = footerColor;
        this.footerSecondaryColor = footerSecondaryColor;
        this.footerCallback = footerCallback;
    }

    public final void invoke(LazyListScope $this$LazyRow) {
        // The receiver is the lazy row scope. A null receiver throws before anything is added.
        Intrinsics.checkNotNullParameter($this$LazyRow, "$this$LazyRow");
        // The items list is read once, and the same instance feeds the count, the per-index lookup
        // and the item content, so index and element agree within one pass.
        List list = carousalData.getItems();
        CarousalNoKey noKey = CarousalNoKey.instance;
        // In LazyListScope.items, the second argument is the key, left null here, and the third is
        // the content-type function. Wrapping CarousalNoKey, it returns null for every index, so
        // all items share one content type. The keys -632812321 and -1213535679 given to the item
        // and footer lambdas match the trace keys inside CarousalItemsContent and
        // CarousalItemContent.
        $this$LazyRow.items(list.size(), null, new CarousalKeyLookup(noKey, list),
                ComposableLambdaKt.c(-632812321, true, new CarousalItemsContent(list, itemTextStyle, itemWidth,
                        itemHeight, itemPrimaryStyle, itemSecondaryStyle, itemColor, itemCallback, itemFlag,
                        itemSecondFlag, labelStyle)));

        // Trailing item after the list
        LazyListScope.e($this$LazyRow, null, null,
                ComposableLambdaKt.c(-1213535679, true, new CarousalItemContent(carousalData, footerPrimaryStyle,
                        footerSecondaryStyle, itemWidth, itemHeight, footerColor, footerSecondaryColor,
                        footerCallback)), 3, null);
    }

    @Override
    public Object invoke(Object p0) {
        // This bridge serves the generic Function1 call. The argument must be a LazyListScope,
        // otherwise the cast throws ClassCastException.
        this.invoke((LazyListScope) p0);
        return Unit.INSTANCE;
    }
}
