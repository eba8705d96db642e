/*
 * Result callback for toScorecardWithHeader. Given the ScoreCardUiModel the user picked, it calls
 * onScoreCardSelected with that card's fixture id and the block's sports type, and does nothing
 * when no callback was given.
 */
package ui.home.builders;

import app.feed.blocks.FeedBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import topics.ScoreCardUiModel;

final class ScorecardHeaderResultListener extends Lambda implements Function1 {
    final Function2 $onScoreCardSelected;
    final FeedBlock.ScoreCardWithHeaderUIModel $this_toScorecardWithHeader;

    ScorecardHeaderResultListener(Function2 function2, FeedBlock.ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel) {
        super(1);
        this.$onScoreCardSelected = function2;
        this.$this_toScorecardWithHeader = scoreCardWithHeaderUIModel;
    }

    public final void onScoreCardSelected(ScoreCardUiModel scoreCardUiModel) {
        // A null card fails checkNotNullParameter before the callback is looked at.
        Intrinsics.checkNotNullParameter(scoreCardUiModel, "scoreCardUiModel");
        Function2 function2 = this.$onScoreCardSelected;
        if (function2 != null) {
            function2.invoke(scoreCardUiModel.getFixtureId(), this.$this_toScorecardWithHeader.getSportsType());
        }
    }

    @Override
    public Object invoke(Object obj) {
        onScoreCardSelected((ScoreCardUiModel) obj);
        return Unit.INSTANCE;
    }
}
