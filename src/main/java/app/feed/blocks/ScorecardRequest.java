/*
 * Groups the requests a view model can receive into one interface with three immutable variants.
 * Two variants carry the same five values (a sport type, series, season, round and route) and
 * differ only in type, so equality never matches across them even with identical fields. The third
 * asks for content with a fetch mode, a route, an optional author id and a pull-to-refresh flag.
 * Every variant implements field-by-field equals and hashCode, so equal requests can be compared
 * or deduplicated by value.
 */
package app.feed.blocks;

import com.sylavel.taldatia.common.viewmodel.ViewModelEvent;

import fetch.FetchMode;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface ScorecardRequest extends ViewModelEvent {

    /**
     * Carries ids for a cricket scorecard fixtures request. The non-null checks cover only the two
     * strings, and the integer ids are taken as given with no range check.
     */
    public final class FetchCricketScorecardFixtures implements ScorecardRequest {
        private final int round;
        private final String route;
        private final int seasonId;
        private final int series;
        private final String sportsType;

        /**
         * Arguments arrive in sportsType, series, seasonId, round, route order, which is also the
         * order that equals, hashCode and toString use.
         */
        public FetchCricketScorecardFixtures(String sportsType, int series, int seasonId, int round, String route) {
            Intrinsics.checkNotNullParameter(sportsType, "sportsType");
            Intrinsics.checkNotNullParameter(route, "route");
            this.sportsType = sportsType;
            this.series = series;
            this.seasonId = seasonId;
            this.round = round;
            this.route = route;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchCricketScorecardFixtures)) {
                return false;
            }
            FetchCricketScorecardFixtures fetchCricketScorecardFixtures = (FetchCricketScorecardFixtures) other;
            // Strings are compared by value through areEqual and ints with !=, and the first
            // mismatch ends the check.
            if (!Intrinsics.areEqual(this.sportsType, fetchCricketScorecardFixtures.sportsType) || this.series != fetchCricketScorecardFixtures.series || this.seasonId != fetchCricketScorecardFixtures.seasonId || this.round != fetchCricketScorecardFixtures.round || !Intrinsics.areEqual(this.route, fetchCricketScorecardFixtures.route)) {
                return false;
            }
            return true;
        }

        public final int getRound() {
            return this.round;
        }

        public final String getRoute() {
            return this.route;
        }

        public final int getSeasonId() {
            return this.seasonId;
        }

        public final int getSeries() {
            return this.series;
        }

        public final String getSportsType() {
            return this.sportsType;
        }

        public int hashCode() {
            // Folds the five fields in constructor order with factor 31, so requests that are
            // equal under equals always hash alike. Swapping the series and seasonId values would
            // change the hash.
            return (((((((this.sportsType.hashCode() * 31) + Integer.hashCode(this.series)) * 31) + Integer.hashCode(this.seasonId)) * 31) + Integer.hashCode(this.round)) * 31) + this.route.hashCode();
        }

        public String toString() {
            return "FetchCricketScorecardFixtures(sportsType=" + this.sportsType + ", series=" + this.series + ", seasonId=" + this.seasonId + ", round=" + this.round + ", route=" + this.route + ")";
        }
    }

    /**
     * Has the same fields and checks as the cricket variant but is a distinct type, so an instance
     * never equals a FetchCricketScorecardFixtures with the same values.
     */
    public final class FetchScorecardFixtures implements ScorecardRequest {
        private final int round;
        private final String route;
        private final int seasonId;
        private final int series;
        private final String sportsType;

        public FetchScorecardFixtures(String sportsType, int series, int seasonId, int round, String route) {
            Intrinsics.checkNotNullParameter(sportsType, "sportsType");
            Intrinsics.checkNotNullParameter(route, "route");
            this.sportsType = sportsType;
            this.series = series;
            this.seasonId = seasonId;
            this.round = round;
            this.route = route;
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FetchScorecardFixtures)) {
                return false;
            }
            FetchScorecardFixtures fetchScorecardFixtures = (FetchScorecardFixtures) other;
            if (!Intrinsics.areEqual(this.sportsType, fetchScorecardFixtures.sportsType) || this.series != fetchScorecardFixtures.series || this.seasonId != fetchScorecardFixtures.seasonId || this.round != fetchScorecardFixtures.round || !Intrinsics.areEqual(this.route, fetchScorecardFixtures.route)) {
                return false;
            }
            return true;
        }

        public final int getRound() {
            return this.round;
        }

        public final String getRoute() {
            return this.route;
        }

        public final int getSeasonId() {
            return this.seasonId;
        }

        public final int getSeries() {
            return this.series;
        }

        public final String getSportsType() {
            return this.sportsType;
        }

        public int hashCode() {
            return (((((((this.sportsType.hashCode() * 31) + Integer.hashCode(this.series)) * 31) + Integer.hashCode(this.seasonId)) * 31) + Integer.hashCode(this.round)) * 31) + this.route.hashCode();
        }

        public String toString() {
            // Closes with a char ')' where the cricket variant uses a string, and the output text
            // is the same.
            return "FetchScorecardFixtures(sportsType=" + this.sportsType + ", series=" + this.series + ", seasonId=" + this.seasonId + ", round=" + this.round + ", route=" + this.route + ')';
        }
    }

    /**
     * Requests content loading. Only fetchMode and route are required, while authorId may be null.
     */
    public final class LoadContent implements ScorecardRequest {
        private final String authorId;
        private final FetchMode fetchMode;
        private final boolean isPulledToRefresh;
        private final String route;

        /**
         * A null fetchMode or route fails at once through the non-null checks, before any field is
         * set.
         */
        public LoadContent(FetchMode fetchMode, String route, String authorId, boolean isPulledToRefresh) {
            Intrinsics.checkNotNullParameter(fetchMode, "fetchMode");
            Intrinsics.checkNotNullParameter(route, "route");
            this.fetchMode = fetchMode;
            this.route = route;
            this.authorId = authorId;
            this.isPulledToRefresh = isPulledToRefresh;
        }

        // set bits in mask select the parameters that take their default value
        public LoadContent(FetchMode fetchMode, String route, String authorId, boolean isPulledToRefresh, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Only bits 4 and 8 are read, because fetchMode and route have no defaults; bits 1 and
            // 2 are ignored. For example, mask 12 gives a null authorId and isPulledToRefresh
            // false.
            this(fetchMode, route, (mask & 4) != 0 ? null : authorId, (mask & 8) != 0 ? false : isPulledToRefresh);
        }


        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoadContent)) {
                return false;
            }
            LoadContent loadContent = (LoadContent) other;
            // authorId goes through areEqual, so two null author ids count as equal.
            if (this.fetchMode != loadContent.fetchMode || !Intrinsics.areEqual(this.route, loadContent.route) || !Intrinsics.areEqual(this.authorId, loadContent.authorId) || this.isPulledToRefresh != loadContent.isPulledToRefresh) {
                return false;
            }
            return true;
        }

        public final String getAuthorId() {
            return this.authorId;
        }

        public final FetchMode getFetchMode() {
            return this.fetchMode;
        }

        public final String getRoute() {
            return this.route;
        }

        public final boolean isPulledToRefresh() {
            return this.isPulledToRefresh;
        }

        public int hashCode() {
            // A null authorId contributes 0, so the hash stays defined for the optional field.
            // With authorId null, the result is (base + 0) * 31 plus the flag's hash.
            int hashCode = ((this.fetchMode.hashCode() * 31) + this.route.hashCode()) * 31;
            String str = this.authorId;
            return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + Boolean.hashCode(this.isPulledToRefresh);
        }

        public String toString() {
            return "LoadContent(fetchMode=" + this.fetchMode + ", route=" + this.route + ", authorId=" + this.authorId + ", isPulledToRefresh=" + this.isPulledToRefresh + ")";
        }
    }
}
