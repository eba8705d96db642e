/*
 * Round selector callback for toCricketScorecardWithHeader. A chosen RoundOption becomes a
 * FetchCricketScoreCard event with the cricket block's sports type, series, season id, round
 * number and route, sent through the view model's setEvent.
 */
package ui.home.builders;

import app.feed.blocks.FeedBlock;
import homeui.TopStoriesHomeEvent;

import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import topics.RoundOption;

final class ScorecardRoundListener extends Lambda implements Function1 {
    final TopStoriesHomeViewModel $viewModel;
    final FeedBlock.CricketScoreCardWithHeaderUIModel $this_toCricketScorecardWithHeader;

    ScorecardRoundListener(TopStoriesHomeViewModel topStoriesHomeViewModel, FeedBlock.CricketScoreCardWithHeaderUIModel cricketScoreCardWithHeaderUIModel) {
        super(1);
        this.$viewModel = topStoriesHomeViewModel;
        this.$this_toCricketScorecardWithHeader = cricketScoreCardWithHeaderUIModel;
    }

    public final void onSelect(RoundOption it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The round number comes from parsing the option's value text, which
        // toCricketScorecardWithHeader built from Round.getNumber, so "5" yields 5. Text that is
        // not a number throws NumberFormatException.
        this.$viewModel.setEvent(new TopStoriesHomeEvent.FetchCricketScoreCard(this.$this_toCricketScorecardWithHeader.getSportsType(), this.$this_toCricketScorecardWithHeader.getSeries(), this.$this_toCricketScorecardWithHeader.getSeasonId(), Integer.parseInt(it.getValue()), this.$this_toCricketScorecardWithHeader.getRoute()));
    }

    @Override
    public Object invoke(Object obj) {
        onSelect((RoundOption) obj);
        return Unit.INSTANCE;
    }
}
