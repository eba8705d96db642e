/*
 * Header round callback that receives the round number as text instead of a RoundOption. It builds
 * the same FetchScoreCard event from the block's sports type, series, season id and route, and
 * sends it to the view model.
 */
package ui.home.builders;

import app.feed.blocks.FeedBlock;
import homeui.TopStoriesHomeEvent;

import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScorecardHeaderRoundStringListener extends Lambda implements Function1 {
    final TopStoriesHomeViewModel $viewModel;
    final FeedBlock.ScoreCardWithHeaderUIModel $this_toScorecardWithHeader;

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String selectedRound) {
        Intrinsics.checkNotNullParameter(selectedRound, "selectedRound");
        // Integer.parseInt turns the text into the round number, so "12" gives 12. Any other text
        // throws NumberFormatException, and then no event reaches the view model.
        this.$viewModel.setEvent(new TopStoriesHomeEvent.FetchScoreCard(this.$this_toScorecardWithHeader.getSportsType(), this.$this_toScorecardWithHeader.getSeries(), this.$this_toScorecardWithHeader.getSeasonId(), Integer.parseInt(selectedRound), this.$this_toScorecardWithHeader.getRoute()));
    }

    ScorecardHeaderRoundStringListener(TopStoriesHomeViewModel topStoriesHomeViewModel, FeedBlock.ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel) {
        super(1);
        this.$viewModel = topStoriesHomeViewModel;
        this.$this_toScorecardWithHeader = scoreCardWithHeaderUIModel;
    }
}
