/*
 * Holds an immutable snapshot of a location-editing screen: the location list, the search query,
 * the current and newly selected locations, and the save state. New states come from copy or
 * copy$default, which build fresh instances and leave the receiver as it was. equals, hashCode and
 * toString all cover the same five fields in the same order. The synthetic constructor fills in
 * null locations and a NotSaving state for omitted arguments.
 */
package app.viewmodel;

import com.sylavel.commonapi.model.location.Location;
import com.sylavel.handset.ui.states.NotSaving;
import com.sylavel.handset.ui.states.PreferenceSaveState;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EditLocalUiState {
    private final Location currentLocation;
    private final List locations;
    private Location newlySelectedLocation;
    private PreferenceSaveState preferenceSaveState;
    private final String searchQuery;

    public EditLocalUiState(List locations, String searchQuery, Location currentLocation, Location newlySelectedLocation, PreferenceSaveState preferenceSaveState) {
        this.locations = locations;
        this.searchQuery = searchQuery;
        this.currentLocation = currentLocation;
        this.newlySelectedLocation = newlySelectedLocation;
        this.preferenceSaveState = preferenceSaveState;
    }

    /**
     * Each mask bit makes the matching argument fall back to this object's value: 1 locations, 2
     * searchQuery, 4 currentLocation, 8 newlySelectedLocation, 16 preferenceSaveState. For
     * example, mask 6 (2|4) keeps the old query and current location and takes the other three
     * from the arguments. The trailing Object is ignored.
     */
    public static /* synthetic */ EditLocalUiState copy$default(EditLocalUiState editLocalUiState, List locations, String searchQuery, Location currentLocation, Location newlySelectedLocation, PreferenceSaveState preferenceSaveState, int mask, Object unused) {
        if ((mask & 1) != 0) {
            locations = editLocalUiState.locations;
        }
        if ((mask & 2) != 0) {
            searchQuery = editLocalUiState.searchQuery;
        }
        if ((mask & 4) != 0) {
            currentLocation = editLocalUiState.currentLocation;
        }
        if ((mask & 8) != 0) {
            newlySelectedLocation = editLocalUiState.newlySelectedLocation;
        }
        if ((mask & 16) != 0) {
            preferenceSaveState = editLocalUiState.preferenceSaveState;
        }
        // Whatever the mask, the result is a new instance, so callers holding the old state never
        // see it change.
        return editLocalUiState.copy(locations, searchQuery, currentLocation, newlySelectedLocation, preferenceSaveState);
    }

    public final EditLocalUiState copy(List locations, String searchQuery, Location currentLocation, Location newlySelectedLocation, PreferenceSaveState preferenceSaveState) {
        return new EditLocalUiState(locations, searchQuery, currentLocation, newlySelectedLocation, preferenceSaveState);
    }

    public final Location getCurrentLocation() {
        return this.currentLocation;
    }

    public final List getLocations() {
        return this.locations;
    }

    public final Location getNewlySelectedLocation() {
        return this.newlySelectedLocation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditLocalUiState)) {
            return false;
        }
        EditLocalUiState state = (EditLocalUiState) other;
        if (!Intrinsics.areEqual(this.locations, state.locations)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchQuery, state.searchQuery)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentLocation, state.currentLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.newlySelectedLocation, state.newlySelectedLocation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preferenceSaveState, state.preferenceSaveState)) {
            return false;
        }
        return true;
    }

    public final PreferenceSaveState getPreferenceSaveState() {
        return this.preferenceSaveState;
    }

    public final String getSearchQuery() {
        return this.searchQuery;
    }

    @Override
    public int hashCode() {
        // Mixes fields with the usual 31 multiplier in the same order as equals. locations,
        // searchQuery and preferenceSaveState are dereferenced directly, so a null in any of them
        // throws a NullPointerException.
        int hashCode = ((this.locations.hashCode() * 31) + this.searchQuery.hashCode()) * 31;
        Location location = this.currentLocation;
        int newlySelectedHash = 0;
        // A null location adds 0, so for example two states that differ only by null versus absent
        // selection hash alike.
        int hashCode2 = (hashCode + (location == null ? 0 : location.hashCode())) * 31;
        Location selected = this.newlySelectedLocation;
        if (selected != null) {
            newlySelectedHash = selected.hashCode();
        }
        return ((hashCode2 + newlySelectedHash) * 31) + this.preferenceSaveState.hashCode();
    }

    @Override
    public String toString() {
        return "EditLocalUiState(locations=" + this.locations + ", searchQuery=" + this.searchQuery + ", currentLocal=" + this.currentLocation + ", newlySelectedLocation=" + this.newlySelectedLocation + ", preferenceSaveState=" + this.preferenceSaveState + ")";
    }

    /**
     * Only bits 4, 8 and 16 are read: they substitute null, null and NotSaving.INSTANCE
     * respectively. For example, mask 24 gives a null selection and a NotSaving state, while
     * locations and searchQuery always come straight from the arguments.
     */
    public /* synthetic */ EditLocalUiState(List locations, String searchQuery, Location currentLocation, Location newlySelectedLocation, PreferenceSaveState preferenceSaveState, int mask, DefaultConstructorMarker marker) {
        this(locations, searchQuery, (mask & 4) != 0 ? null : currentLocation, (mask & 8) != 0 ? null : newlySelectedLocation, (mask & 16) != 0 ? NotSaving.INSTANCE : preferenceSaveState);
    }
}
