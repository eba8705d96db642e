/*
 * Content for the feed list: it declares one row per entry of uiState.getUiBlocks(), with no keys,
 * content types from KeyLambda over EmptyKeyLambda (null for every row), and rows drawn by
 * ItemContentLambda over the same list.
 */
package topstories.home.screens;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;



import app.feed.blocks.SectionContentUiModel;

import java.util.List;

import androidx.compose.foundation.lazy.LazyListScope;

final class LazyColumnContentLambda extends Lambda implements Function1 {
    final SectionContentUiModel uiState;

    LazyColumnContentLambda(SectionContentUiModel uiState) {
        super(1);
        this.uiState = uiState;
    }

    public final void content(LazyListScope $this$LazyColumn) {
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        final List list = this.uiState.getUiBlocks();
        final EmptyKeyLambda emptyKeyLambda = EmptyKeyLambda.INSTANCE;
        final int size = list.size();
        // With a null key, rows are identified by position. size and both lambdas share one list
        // reference, so every index below size is valid for it; the content lambda is wrapped
        // under the same key ItemContentLambda traces with.
        $this$LazyColumn.items(size, null, new KeyLambda(emptyKeyLambda, list), (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new ItemContentLambda(list)));
    }

    @Override
    public Object invoke(Object scope) {
        content((LazyListScope) scope);
        return Unit.INSTANCE;
    }
}
