/*
 * Round selector callback for toScorecardWithHeader. It turns a chosen RoundOption into a
 * FetchScoreCard event carrying the block's sports type, series, season id, round number and
 * route, and hands the event to the view model through setEvent.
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

final class ScorecardHeaderRoundListener extends Lambda implements Function1 {
    final TopStoriesHomeViewModel $viewModel;
    final FeedBlock.ScoreCardWithHeaderUIModel $this_toScorecardWithHeader;

    ScorecardHeaderRoundListener(TopStoriesHomeViewModel topStoriesHomeViewModel, FeedBlock.ScoreCardWithHeaderUIModel scoreCardWithHeaderUIModel) {
        super(1);
        this.$viewModel = topStoriesHomeViewModel;
        this.$this_toScorecardWithHeader = scoreCardWithHeaderUIModel;
    }

    public final void onSelect(RoundOption it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The option's value text is parsed with Integer.parseInt, so "3" gives 3. Text that is
        // not a decimal integer throws NumberFormatException before any event is sent.
        this.$viewModel.setEvent(new TopStoriesHomeEvent.FetchScoreCard(this.$this_toScorecardWithHeader.getSportsType(), this.$this_toScorecardWithHeader.getSeries(), this.$this_toScorecardWithHeader.getSeasonId(), Integer.parseInt(it.getValue()), this.$this_toScorecardWithHeader.getRoute()));
    }

    @Override
    public Object invoke(Object obj) {
        onSelect((RoundOption) obj);
        return Unit.INSTANCE;
    }
}
