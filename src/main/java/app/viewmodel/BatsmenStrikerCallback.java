/*
 * Finishes the batsmen step of a live-score load. It reads the current-batsmen reply, flags the
 * matching player in the batting list that was already fetched as striker, then publishes that
 * list to the view model's batsmen LiveData and calls completeIfIdle to lower the shared
 * pending-request count. The error path publishes the list unchanged, so each callback ends with
 * exactly one completeIfIdle call whichever way it finishes.
 */
package app.viewmodel;

import com.sylavel.api.sports.model.CricketPlayerBatsman;
import com.sylavel.api.sports.model.CricketPlayerCurrentBatsman;
import com.sylavel.api.sports.service.SportsError;

import java.util.List;

import retrofit2.Response;
import sportsapi.SportsResponseCallback;
import u60.t_2;

final class BatsmenStrikerCallback implements SportsResponseCallback {
    final List<? extends CricketPlayerBatsman> list;
    final LiveScoreViewModel viewModel;

    BatsmenStrikerCallback(List<? extends CricketPlayerBatsman> list, LiveScoreViewModel viewModel) {
        this.list = list;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(SportsError error, String message) {
        viewModel.batsmen.setValue(list);
        viewModel.completeIfIdle();
    }

    // Marks the reported current striker in the batting list.
    @Override
    public void onResponse(Response response) {
        // A value of -1 means no striker was found, so a failed reply, an empty body or a reply
        // with no batsmen leaves the list untouched.
        int strikerId = -1;
        if (response != null && response.isSuccessful()) {
            CricketPlayerCurrentBatsman current = (CricketPlayerCurrentBatsman) response.body();
            List<CricketPlayerBatsman> playerBatsmen;
            if (current != null) {
                playerBatsmen = current.getBatsmen();
            } else {
                playerBatsmen = null;
            }
            if (playerBatsmen != null) {
                for (CricketPlayerBatsman batsman : playerBatsmen) {
                    Boolean striker = batsman.isStriker();
                    t_2.g(striker, "isStriker(...)");
                    if (striker) {
                        strikerId = batsman.getId();
                        // Only the first striker in the reply counts.
                        break;
                    }
                }
            }
        }

        // Players are matched by id, and only a match is set to true; no player is set back to
        // false here.
        if (strikerId != -1) {
            for (CricketPlayerBatsman batsman : list) {
                if (batsman.getId() == strikerId) {
                    batsman.setStriker(true);
                    break;
                }
            }
        }

        viewModel.batsmen.setValue(list);
        viewModel.completeIfIdle();
    }
}
