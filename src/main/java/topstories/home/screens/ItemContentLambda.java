/*
 * Draws one row of the feed list: for a row index it takes that FeedBlock from the captured list
 * and passes it to ToUiBlock with the width fraction ContentScreen last stored in LayoutConfig.
 * Arguments arrive boxed through invoke and are cast back.
 */
package topstories.home.screens;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.n_2;

import java.util.List;

import app.feed.blocks.FeedBlock;

public final class ItemContentLambda extends Lambda implements Function4 {
    final List items;

    public ItemContentLambda(List items) {
        super(4);
        this.items = items;
    }

    public final void itemContent(LazyItemScope $this$itemsIndexed, int index, Composer composer, int changed) {
        int dirty;
        // When changed holds no state for the scope, the composer compares it: 4 if it changed, 2
        // if not; index likewise gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed($this$itemsIndexed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Runs unless dirty & 147 is 146 (bits 2, 16 and 128 set, bit 1 clear) and the composer
        // may skip.
        if ((dirty & 147) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            final FeedBlock it = (FeedBlock) this.items.get(index);
            composer.startReplaceGroup(-2080039698);
            final float fraction = LayoutConfig.INSTANCE.getWidthFraction();
            // (dirty & 14) >> 3 & 14 is 0 for any dirty, so ToUiBlock compares the block itself.
            TopStoriesHomeScreenKt.ToUiBlock(it, fraction, composer, (dirty & 14) >> 3 & 14, 0);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        itemContent((LazyItemScope) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
