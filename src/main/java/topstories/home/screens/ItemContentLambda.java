package topstories.home.screens;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;

import f60.j0_2;

import java.util.List;

import app.feed.blocks.FeedBlock;

import t60.r_2;

import u60.v_2;

/**
 * Body of each row of the feed list. It looks up the block by index and draws it with ToUiBlock.
 */
public final class ItemContentLambda extends v_2 implements r_2 {
    final List items;

    public ItemContentLambda(List items) {
        super(4);
        this.items = items;
    }

    public final void itemContent(y.c_2 $this$itemsIndexed, int index, k_2 composer, int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.W($this$itemsIndexed) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // The body runs unless the masked flags equal 146 and q allows skipping. In that case N is
        // called instead.
        if (composer.q((dirty & 147) != 146, dirty & 1)) {
            if (n_2.H()) {
                n_2.P(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)");
            }
            final FeedBlock it = (FeedBlock) this.items.get(index);
            composer.X(-2080039698);
            // Reads the width fraction ContentScreen wrote on its latest run, so rows drawn after
            // a rotation use the new value.
            final float fraction = LayoutConfig.INSTANCE.getWidthFraction();
            // (dirty & 14) >> 3 is at most 1, so masking with 14 always yields 0. ToUiBlock
            // therefore makes its own comparison of the block.
            TopStoriesHomeScreenKt.ToUiBlock(it, fraction, composer, (dirty & 14) >> 3 & 14, 0);
            composer.R();
            if (n_2.H()) {
                n_2.O();
            }
        } else {
            composer.N();
        }
    }

    @Override
    public Object invoke(Object scope, Object index, Object composer, Object changed) {
        itemContent((y.c_2) scope, ((Number) index).intValue(), (k_2) composer, ((Number) changed).intValue());
        return j0_2.a;
    }
}
