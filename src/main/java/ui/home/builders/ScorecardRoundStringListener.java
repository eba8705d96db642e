/*
 * Text-based round callback for the cricket scorecard. It parses the selected round text and sends
 * a FetchCricketScoreCard event for that round, using the same block fields as
 * ScorecardRoundListener.
 */
package ui.home.builders;

import app.feed.blocks.FeedBlock;
import homeui.TopStoriesHomeEvent;

import com.sylavel.taldatia.topstories.viewmodel.TopStoriesHomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ScorecardRoundStringListener extends Lambda implements Function1 {
    final TopStoriesHomeViewModel $viewModel;
    final FeedBlock.CricketScoreCardWithHeaderUIModel $this_toCricketScorecardWithHeader;

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String selectedRound) {
        Intrinsics.checkNotNullParameter(selectedRound, "selectedRound");
        // Parsing happens before the event is built. A value such as "R2" throws
        // NumberFormatException, and the view model receives nothing.
        this.$viewModel.setEvent(new TopStoriesHomeEvent.FetchCricketScoreCard(this.$this_toCricketScorecardWithHeader.getSportsType(), this.$this_toCricketScorecardWithHeader.getSeries(), this.$this_toCricketScorecardWithHeader.getSeasonId(), Integer.parseInt(selectedRound), this.$this_toCricketScorecardWithHeader.getRoute()));
    }

    ScorecardRoundStringListener(TopStoriesHomeViewModel topStoriesHomeViewModel, FeedBlock.CricketScoreCardWithHeaderUIModel cricketScoreCardWithHeaderUIModel) {
        super(1);
        this.$viewModel = topStoriesHomeViewModel;
        this.$this_toCricketScorecardWithHeader = cricketScoreCardWithHeaderUIModel;
    }
}
