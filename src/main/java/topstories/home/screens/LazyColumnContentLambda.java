package topstories.home.screens;

import c1.d_2;

import f60.j0_2;

import app.feed.blocks.SectionContentUiModel;

import java.util.List;

import t60.l_2;

import u60.t_2;
import u60.v_2;

import y.w_2;

/**
 * Fills the feed list from uiState's blocks, one row per block in list order.
 */
final class LazyColumnContentLambda extends v_2 implements l_2 {
    final SectionContentUiModel uiState;

    LazyColumnContentLambda(SectionContentUiModel uiState) {
        super(1);
        this.uiState = uiState;
    }

    public final void content(w_2 $this$LazyColumn) {
        t_2.h($this$LazyColumn, "$this$LazyColumn");
        final List list = this.uiState.getBlocks();
        final EmptyKeyLambda emptyKeyLambda = EmptyKeyLambda.INSTANCE;
        // The count is taken when this runs, and KeyLambda and ItemContentLambda index into the
        // same list. That list must still hold that many items when they use it.
        final int size = list.size();
        $this$LazyColumn.d(size, null, new KeyLambda(emptyKeyLambda, list), d_2.c(-632812321, true, new ItemContentLambda(list)));
    }

    @Override
    public Object invoke(Object scope) {
        content((w_2) scope);
        return j0_2.a;
    }
}
