/*
 * Wraps a concurrent map of section UI blocks together with a refresh id as one view-model UI
 * state. Equality and hashing include the refresh id, so two states holding the same map still
 * differ when their ids differ.
 */
package app.feed.blocks;

import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

import com.sylavel.taldatia.common.viewmodel.ViewModelUiState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SectionUiState implements ViewModelUiState {
    private final UUID refreshId;
    /**
     * The map is held by reference and returned as is by its getter, so changes made to it through
     * the getter show up in this state too.
     */
    private final ConcurrentMap sectionUiBlocks;

    public SectionUiState(ConcurrentMap sectionUiBlocks, UUID refreshId) {
        Intrinsics.checkNotNullParameter(sectionUiBlocks, "sectionUiBlocks");
        Intrinsics.checkNotNullParameter(refreshId, "refreshId");
        this.sectionUiBlocks = sectionUiBlocks;
        this.refreshId = refreshId;
    }

    // bit 2 of mask gives a fresh random refreshId
    public SectionUiState(ConcurrentMap someMap, UUID refreshId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A zero mask keeps the given refreshId. Only bit 2 is read, since the map has no default.
        this(someMap, (mask & 2) != 0 ? UUID.randomUUID() : refreshId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SectionUiState)) {
            return false;
        }
        SectionUiState sectionUiState = (SectionUiState) other;
        if (!Intrinsics.areEqual(this.sectionUiBlocks, sectionUiState.sectionUiBlocks) || !Intrinsics.areEqual(this.refreshId, sectionUiState.refreshId)) {
            return false;
        }
        return true;
    }

    public final ConcurrentMap getSectionUiBlocks() {
        return this.sectionUiBlocks;
    }

    public int hashCode() {
        return (this.sectionUiBlocks.hashCode() * 31) + this.refreshId.hashCode();
    }

    public String toString() {
        return "UIState(sectionUiBlocks=" + this.sectionUiBlocks + ", refreshId=" + this.refreshId + ')';
    }
}
