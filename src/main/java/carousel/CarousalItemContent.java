/*
 * Renders the trailing footer entry of the carousel row. It draws a spacer sized from Dp.i(8),
 * then a headline built from the footer title, subtitle and content of carousalData, then a spacer
 * sized from Dp.i(16). CarousalRowContent creates it with the same item width and height that the
 * list items use, so the footer matches their size. The lazy row calls the generic invoke, which
 * unboxes the flags and forwards to the typed invoke.
 */
package carousel;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.CarouselData;

final class CarousalItemContent extends Lambda implements Function3 {
    final CarouselData carousalData;
    final TextStyle footerPrimaryStyle;
    final TextStyle footerSecondaryStyle;
    final float itemWidth;
    final float itemHeight;
    final long footerColor;
    final long footerSecondaryColor;
    final Function1 footerCallback;

    CarousalItemContent(CarouselData carousalData, TextStyle footerPrimaryStyle, TextStyle footerSecondaryStyle,
                        float itemWidth, float itemHeight, long footerColor, long footerSecondaryColor,
                        Function1 footerCallback) {
        // The arity is 3, matching Function3: the item scope, the composer and the change flags.
        super(3);
        this.carousalData = carousalData;
        this.footerPrimaryStyle = footerPrimaryStyle;
        this.footerSecondaryStyle = footerSecondaryStyle;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.footerColor = footerColor;
        this.footerSecondaryColor = footerSecondaryColor;
        this.footerCallback = footerCallback;
    }

    public final void invoke(LazyItemScope $this$item, Composer composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // 81 is 0x51, which is bits 0, 4 and 6. Drawing is skipped only when the masked flags
        // equal exactly 16 and the composer reports that it may skip. With bit 0 set the check
        // fails, for example $changed 17 gives 17 & 81 = 17, so the footer is drawn again.
        if (($changed & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1213535679, $changed, -1, "com.sylavel.commonui.composables.CarousalNews.<anonymous>.<anonymous>.<anonymous> (CarousalNews.kt:144)");
            }

            Modifier.Companion companion = Modifier.Companion;
            SpacerKt.Spacer(SizeKt.v(companion, Dp.i(8)), composer, 6);
            // All three footer values are read from carousalData on every pass that is not
            // skipped. Nothing is cached in this lambda.
            String footerTitle = carousalData.getFooterTitle();
            String footerSubtitle = carousalData.getFooterSubtitle();
            Object footerContent = carousalData.getFooterContent();
            // 417153 is 0x65D81, which sets bits 0, 7, 8, 10 to 12, 14, 17 and 18. These are
            // exactly the argument positions that hold null, 0, 0L or false here. Positions 1 to
            // 6, 9, 13, 15 and 16, which carry the footer data, styles, sizes, colours and
            // callback, are left clear.
            CarousalHeadline.Headline(null, footerTitle, footerSubtitle, footerPrimaryStyle, footerSecondaryStyle, itemWidth, itemHeight, 0.0F, 0.0F, footerColor, null, 0L, null, footerContent, false, footerSecondaryColor, footerCallback,
                    0.0F, null, composer, 0, 4096, 417153);
            SpacerKt.Spacer(SizeKt.v(companion, Dp.i(16)), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // This bridge serves the generic Function3 call. The third argument must be a Number,
        // otherwise the cast throws ClassCastException. The result is always Unit.
        this.invoke((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
