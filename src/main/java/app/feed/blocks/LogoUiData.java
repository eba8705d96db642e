/*
 * Pairs a drawable resource id for a logo with a flag for applying a white tint, as a value type
 * compared field by field.
 */
package app.feed.blocks;

import com.sylavel.taldatia.topstories.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LogoUiData {
    private final boolean applyWhiteTint;
    private final int logoResId;

    /**
     * The id is stored as given, and nothing checks that it names a real drawable.
     */
    public LogoUiData(int logoResId, boolean applyWhiteTint) {
        this.logoResId = logoResId;
        this.applyWhiteTint = applyWhiteTint;
    }

    // set bits in mask select the parameters that take their default value
    public LogoUiData(int logoResId, boolean applyWhiteTint, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 3 yields the main masthead drawable with no tint, and mask 2 keeps the
        // given id and forces the tint off.
        this((mask & 1) != 0 ? R.drawable.logo_masthead_main : logoResId, (mask & 2) != 0 ? false : applyWhiteTint);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogoUiData)) {
            return false;
        }
        LogoUiData logoUiData = (LogoUiData) other;
        if (this.logoResId != logoUiData.logoResId || this.applyWhiteTint != logoUiData.applyWhiteTint) {
            return false;
        }
        return true;
    }

    public final boolean getApplyWhiteTint() {
        return this.applyWhiteTint;
    }

    public final int getLogoResId() {
        return this.logoResId;
    }

    public int hashCode() {
        // Combines the two fields with the usual factor of 31, consistent with equals comparing
        // the same two fields.
        return (Integer.hashCode(this.logoResId) * 31) + Boolean.hashCode(this.applyWhiteTint);
    }

    public String toString() {
        return "LogoUiData(logoResId=" + this.logoResId + ", applyWhiteTint=" + this.applyWhiteTint + ')';
    }
}
