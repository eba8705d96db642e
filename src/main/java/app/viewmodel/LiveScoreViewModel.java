/*
 * Loads live cricket data for one fixture and exposes it as LiveData: batsmen, bowlers, match
 * stats, match info and a loading state. initCriteria must run before updateFixture. updateFixture
 * writes the match id and innings into the shared FixtureRequest, sets the state to IN_PROGRESS
 * and starts four requests through SportsDataService. Each request adds one to pendingRequests and
 * ends with one completeIfIdle call that subtracts it, and the state turns COMPLETED when the
 * count falls to zero. When the selected innings is the fixture's current one, the batsmen and
 * bowlers replies go through a second request that marks the striker and who is bowling before
 * publishing.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.sylavel.api.sports.model.CricketPlayerBatsman;
import com.sylavel.api.sports.model.CricketPlayerBowler;
import com.sylavel.api.sports.model.Fixture;
import com.sylavel.api.sports.model.Inning;
import com.sylavel.api.sports.service.SportsError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import m60.a_2;
import m60.b_2;
import retrofit2.Response;
import sportsapi.FixtureRequest;
import sportsapi.SportsResponseCallback;
import sportsdata.SportsDataService;
import u60.t_2;

public final class LiveScoreViewModel extends ViewModel {
    /**
     * Package-private so that BatsmenStrikerCallback can publish to it directly.
     */
    final MutableLiveData batsmen = new MutableLiveData();
    private final MutableLiveData bowlers = new MutableLiveData();
    private final MutableLiveData matchStats = new MutableLiveData();
    private final MutableLiveData matchInfo = new MutableLiveData();
    private final MutableLiveData state = new MutableLiveData();
    /**
     * Counts requests that have started but not finished. The four fetches and their callbacks,
     * including the two helper callback classes, all share it.
     */
    private final AtomicInteger pendingRequests = new AtomicInteger();
    /**
     * Built by initCriteria. It must exist before updateFixture runs, because updateFixture and
     * every fetch read it.
     */
    private FixtureRequest fixtureCriteria;
    private Fixture fixture;
    /**
     * Status of the fixture that triggered the last load; updateFixture compares the next
     * fixture's status against it.
     */
    private String matchStatus;
    /**
     * Innings chosen through setInnings. It is sent with each request and compared with the
     * fixture's current innings to decide whether striker and bowling data are added.
     */
    private int innings;

    public final LiveData<List<CricketPlayerBatsman>> getBatsmen() {
        return this.batsmen;
    }

    public final MutableLiveData<List<? extends CricketPlayerBowler>> getBowlers() {
        return this.bowlers;
    }

    public final MutableLiveData<List<Object>> getMatchInfo() {
        return this.matchInfo;
    }

    public final MutableLiveData<MatchState> getState() {
        return this.state;
    }

    public final MutableLiveData<Inning> getMatchStats() {
        return this.matchStats;
    }

    public final int getInnings() {
        return this.innings;
    }

    /**
     * Creates a fresh request each call, so any match id or innings set earlier is dropped until
     * updateFixture sets them again.
     */
    public final void initCriteria(String key) {
        t_2.h(key, "key");
        fixtureCriteria = new FixtureRequest();
        fixtureCriteria.setBaseUrl("https://scores.example/3.0/api/");
        fixtureCriteria.setApiKey(key);
    }

    public final void updateFixture(Fixture fixture) {
        this.fixture = fixture;
        // A null fixture, a null status or a changed status always goes on to a reload.
        if (fixture != null) {
            String status = fixture.getMatchStatus();
            // An unchanged status only triggers a reload for a live match in the selected innings.
            if (status != null && status.equals(this.matchStatus)) {
                Fixture latest = this.fixture;
                if (latest == null || !latest.isLiveMatch()) {
                    return;
                }

                // Example: the status stays the same, the match is live and the fixture's innings
                // is 2. With innings 2 selected the data reloads, but with innings 1 selected the
                // method returns here.
                latest = this.fixture;
                if (latest == null || this.innings != latest.getInnings()) {
                    return;
                }
            }
        }

        Fixture current = this.fixture;
        String matchId = null;
        String status;
        if (current != null) {
            status = current.getMatchStatus();
        } else {
            status = null;
        }

        // Stored before any request starts, so the next updateFixture call compares against this
        // load's status.
        this.matchStatus = status;
        FixtureRequest existing = this.fixtureCriteria;
        FixtureRequest criteria;
        if (existing == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        } else {
            criteria = existing;
        }

        current = this.fixture;
        if (current != null) {
            matchId = current.getMatchId();
        }

        // A null fixture sends a null match id.
        criteria.setMatchId(matchId);
        criteria = this.fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        criteria.setInnings(innings);
        // Set before the fetches start, so a COMPLETED written by their callbacks is not later
        // overwritten with IN_PROGRESS.
        this.state.setValue(MatchState.IN_PROGRESS);
        // Each of the four fetches adds one to pendingRequests. The state becomes COMPLETED only
        // after enough replies bring the count back to zero.
        this.fetchBatsmen();
        this.fetchBowlers();
        this.fetchMatchStats();
        this.fetchMatchInfo();
    }

    public final void setInnings(int innings) {
        this.innings = innings;
    }

    /**
     * Fetches the batting card and keeps only players whose batting order is below 12. A failure
     * or a null body publishes nothing and only lowers the pending count.
     */
    private final void fetchBatsmen() {
        pendingRequests.incrementAndGet();
        SportsDataService service = SportsDataService.Companion.getInstance();
        FixtureRequest criteria = fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        SportsResponseCallback responseLoader = new SportsResponseCallback() {
            @Override
            public void onError(SportsError error, String message) {
                completeIfIdle();
            }

            @Override
            public void onResponse(Response response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    Object body = response.body();
                    t_2.e(body);
                    Iterable players = (Iterable) body;
                    List result = new ArrayList();
                    Iterator iterator = players.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        CricketPlayerBatsman batsman = (CricketPlayerBatsman) element;
                        // For example, batting order 11 is kept and 12 is dropped.
                        if (batsman.getBattingOrder() < 12) {
                            result.add(element);
                        }
                    }
                    Fixture currentFixture = LiveScoreViewModel.this.fixture;
                    // Striker data is only added for the fixture's current innings; any other
                    // innings publishes the filtered list directly.
                    if (currentFixture != null && LiveScoreViewModel.this.getInnings() == currentFixture.getInnings()) {
                        // BatsmenStrikerCallback calls completeIfIdle, so this request still
                        // lowers the count exactly once.
                        updateBatsmen(result);
                    } else {
                        batsmen.setValue(result);
                        completeIfIdle();
                    }
                } else {
                    completeIfIdle();
                }
            }
        };
        service.getBatsmen(criteria, responseLoader);
    }

    /**
     * Follows the same flow as fetchBatsmen, but for bowlers, and the reply list is used without
     * filtering.
     */
    private final void fetchBowlers() {
        this.pendingRequests.incrementAndGet();
        SportsDataService service = SportsDataService.Companion.getInstance();
        FixtureRequest criteria = fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        SportsResponseCallback responseLoader = new SportsResponseCallback() {
            @Override
            public void onError(SportsError error, String message) {
                completeIfIdle();
            }

            @Override
            public void onResponse(Response response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    Fixture currentFixture = LiveScoreViewModel.this.fixture;
                    if (currentFixture != null && LiveScoreViewModel.this.getInnings() == currentFixture.getInnings()) {
                        // The body is cast to a list of bowlers. BowlersCallback then publishes
                        // the list and calls completeIfIdle.
                        updateBowlers((List) response.body());
                    } else {
                        bowlers.setValue(response.body());
                        completeIfIdle();
                    }
                } else {
                    completeIfIdle();
                }
            }
        };
        service.getBowlers(criteria, responseLoader);
    }


    /**
     * Second request that finds who is on strike. It does not add to pendingRequests, because it
     * continues the batsmen request that was already counted.
     */
    private final void updateBatsmen(final List<? extends CricketPlayerBatsman> list) {
        SportsDataService service = SportsDataService.Companion.getInstance();
        FixtureRequest criteria = fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        service.getCurrentBatsmen(criteria, new BatsmenStrikerCallback(list, this));
    }

    /**
     * Second request that finds who is bowling. Like updateBatsmen, it continues a request already
     * counted and adds nothing to pendingRequests.
     */
    private final void updateBowlers(final List<? extends CricketPlayerBowler> list) {
        SportsDataService service = SportsDataService.Companion.getInstance();
        FixtureRequest criteria = fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        service.getCurrentBowlers(criteria, new BowlersCallback(list, this));
    }

    /**
     * On a successful reply it publishes the body even when that body is null. Errors and
     * unsuccessful replies keep the previous value but still lower the count.
     */
    private final void fetchMatchInfo() {
        pendingRequests.incrementAndGet();
        SportsDataService service = SportsDataService.Companion.getInstance();
        FixtureRequest criteria = fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        SportsResponseCallback responseLoader = new SportsResponseCallback() {
            @Override
            public void onError(SportsError error, String message) {
                completeIfIdle();
            }

            @Override
            public void onResponse(Response response) {
                if (response != null && response.isSuccessful()) {
                    matchInfo.setValue(response.body());
                }

                completeIfIdle();
            }
        };
        service.getMatchInfo(criteria, responseLoader);
    }

    /**
     * Has the same shape as fetchMatchInfo and publishes the reply body to matchStats.
     */
    private final void fetchMatchStats() {
        pendingRequests.incrementAndGet();
        SportsDataService service = SportsDataService.Companion.getInstance();
        FixtureRequest criteria = fixtureCriteria;
        if (criteria == null) {
            t_2.y("fixtureCriteria");
            criteria = null;
        }

        SportsResponseCallback responseLoader = new SportsResponseCallback() {
            @Override
            public void onError(SportsError error, String message) {
                completeIfIdle();
            }

            @Override
            public void onResponse(Response response) {
                if (response != null && response.isSuccessful()) {
                    matchStats.setValue(response.body());
                }

                completeIfIdle();
            }
        };
        service.getMatchStats(criteria, responseLoader);
    }

    // Marks loading as completed once every pending request has finished.
    final void completeIfIdle() {
        // Because the check is <= 0, a count that drops below zero still ends as COMPLETED. With
        // four requests the count goes 4, 3, 2, 1, 0, and only the reply that reaches 0 sets the
        // state.
        if (pendingRequests.decrementAndGet() <= 0) {
            state.setValue(LiveScoreViewModel.MatchState.COMPLETED);
        }
    }

    /**
     * Loading state published through getState.
     */
    public enum MatchState {

        IN_PROGRESS,
        COMPLETED;

        /**
         * Built once from values(); getEntries returns this same object on every call.
         */
        private static final a_2 entries = b_2.a(values());

        public static a_2 getEntries() {
            return entries;
        }
    }
}
