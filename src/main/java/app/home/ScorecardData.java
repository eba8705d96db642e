/*
 * Pairs a season response with the fixture results currently held for it. The results list can be
 * replaced after construction, while the season response cannot.
 */
package app.home;

import com.sylavel.api.sports.v2.models.fixturesndresults.Fixture;
import com.sylavel.api.sports.v2.models.SeasonResponseWrapper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ScorecardData {
    private final SeasonResponseWrapper seasonResponse;
    /**
     * Replacing this list changes equals and hashCode. An instance added to a hash-based set or
     * used as a map key before a replacement will not be found there afterwards.
     */
    private List<Fixture> currentFixtureResults;

    public ScorecardData(SeasonResponseWrapper seasonResponse, List currentFixtureResults) {
        Intrinsics.checkNotNullParameter(seasonResponse, "seasonResponse");
        Intrinsics.checkNotNullParameter(currentFixtureResults, "currentFixtureResults");
        this.seasonResponse = seasonResponse;
        this.currentFixtureResults = currentFixtureResults;
    }

    public final List<Fixture> getCurrentFixtureResults() {
        return this.currentFixtureResults;
    }

    public final SeasonResponseWrapper getSeasonResponse() {
        return this.seasonResponse;
    }

    /**
     * Accepts only a non-null list and stores it by reference. Instances sit in HomeCoreData's
     * scorecard maps, which snapshots share, so the change is seen through each snapshot holding
     * this instance.
     */
    public final void setCurrentFixtureResults(List currentFixtureResults) {
        Intrinsics.checkNotNullParameter(currentFixtureResults, "<set-?>");
        this.currentFixtureResults = currentFixtureResults;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ScorecardData)) {
            return false;
        } else {
            ScorecardData that = (ScorecardData)other;
            if (!Intrinsics.areEqual(this.seasonResponse, that.seasonResponse)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.currentFixtureResults, that.currentFixtureResults);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as season hash times 31 plus results hash, and recomputed on each call, so it
        // follows the current list.
        return this.seasonResponse.hashCode() * 31 + this.currentFixtureResults.hashCode();
    }

    @Override
    public String toString() {
        SeasonResponseWrapper seasonResponse = this.seasonResponse;
        List currentFixtureResults = this.currentFixtureResults;
        return "ScorecardData(seasonResponse=" + seasonResponse + ", currentFixtureResults=" + currentFixtureResults + ")";
    }
}
