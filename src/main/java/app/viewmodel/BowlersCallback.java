/*
 * Finishes the bowlers step of a live-score load. It indexes the current-bowler reply by player
 * id, copies each matching player's bowling flag onto the list fetched earlier, then publishes
 * that list through getBowlers and calls completeIfIdle. The error path publishes the list
 * unchanged, so each callback lowers the pending count exactly once.
 */
package app.viewmodel;

import com.sylavel.api.sports.model.CricketPlayerBowler;
import com.sylavel.api.sports.model.CricketPlayerCurrentBowler;
import com.sylavel.api.sports.service.SportsError;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;
import sportsapi.SportsResponseCallback;
import u60.t_2;

final class BowlersCallback implements SportsResponseCallback {
    final List<? extends CricketPlayerBowler> list;
    final LiveScoreViewModel viewModel;

    BowlersCallback(List<? extends CricketPlayerBowler> list, LiveScoreViewModel viewModel) {
        this.list = list;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(SportsError error, String message) {
        viewModel.getBowlers().setValue(list);
        viewModel.completeIfIdle();
    }

    // Copies the current bowling state onto the matching bowlers of the list.
    @Override
    public void onResponse(Response response) {
        if (response != null && response.isSuccessful() && response.body() != null) {
            // Keyed by player id, so if the reply repeats an id, the later entry replaces the
            // earlier one.
            Map<Integer, CricketPlayerBowler> dict = new HashMap<>();
            CricketPlayerCurrentBowler currentBowlers = (CricketPlayerCurrentBowler) response.body();
            t_2.e(currentBowlers);
            Iterator iterator = currentBowlers.getBowlers().iterator();

            while (iterator.hasNext()) {
                CricketPlayerBowler bowler = (CricketPlayerBowler) iterator.next();
                dict.put(bowler.getId(), bowler);
            }

            // An empty reply changes no bowler.
            if (dict.size() > 0) {
                iterator = list.iterator();

                while (iterator.hasNext()) {
                    CricketPlayerBowler bowler = (CricketPlayerBowler) iterator.next();
                    if (dict.containsKey(bowler.getId())) {
                        CricketPlayerBowler current = dict.get(bowler.getId());
                        // Bowlers missing from the reply keep their old flag. For example, reply
                        // ids {7} against list ids {3, 7} update only player 7.
                        bowler.setIsBowling(current != null ? current.isBowling() : null);
                    }
                }
            }
        }

        viewModel.getBowlers().setValue(list);
        viewModel.completeIfIdle();
    }
}
