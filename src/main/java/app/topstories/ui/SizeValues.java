/*
 * Holds three float sizes for the top bar (height, horizontal padding and vertical padding) as an
 * immutable value with field-by-field equality, a matching hash and a readable string. The mask
 * constructor takes a default for each argument whose bit is set. The public four-argument
 * constructor passes its three values straight through.
 */
package app.topstories.ui;

import d3.h_2;

import u60.k_2;

public final class SizeValues {
    private final float horizontalPadding;
    private final float topBarHeight;
    private final float verticalPadding;

    public SizeValues(float topBarHeight, float horizontalPadding, float verticalPadding, k_2 marker) {
        this(topBarHeight, horizontalPadding, verticalPadding);
    }

    private SizeValues(float topBarHeight, float horizontalPadding, float verticalPadding) {
        this.topBarHeight = topBarHeight;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
    }

    public final float getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public final float getTopBarHeight() {
        return this.topBarHeight;
    }

    // Bits of mask select the default for each missing argument
    public SizeValues(float topBarHeight, float horizontalPadding, float verticalPadding, int mask, k_2 marker) {
        // Bit 1 replaces topBarHeight with h_2.i(56), bit 2 replaces horizontalPadding with
        // h_2.i(24), and bit 4 replaces verticalPadding with h_2.i(8). For example, mask 5 keeps
        // only the given horizontalPadding, and mask 7 keeps none of the three.
        this((mask & 1) != 0 ? h_2.i(56) : topBarHeight, (mask & 2) != 0 ? h_2.i(24) : horizontalPadding, (mask & 4) != 0 ? h_2.i(8) : verticalPadding, null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeValues)) {
            return false;
        }
        SizeValues sizeValues = (SizeValues) obj;
        if (!h_2.m(this.topBarHeight, sizeValues.topBarHeight)) {
            return false;
        }
        if (!h_2.m(this.horizontalPadding, sizeValues.horizontalPadding)) {
            return false;
        }
        return h_2.m(this.verticalPadding, sizeValues.verticalPadding);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, combined with the usual 31 multiplier, so equal
        // objects hash equally.
        return (((h_2.p(this.topBarHeight) * 31) + h_2.p(this.horizontalPadding)) * 31) + h_2.p(this.verticalPadding);
    }

    @Override
    public String toString() {
        return "SizeValues(topBarHeight=" + h_2.q(this.topBarHeight) + ", horizontalPadding=" + h_2.q(this.horizontalPadding) + ", verticalPadding=" + h_2.q(this.verticalPadding) + ")";
    }
}
