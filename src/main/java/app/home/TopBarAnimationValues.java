package app.home;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * The top bar's measures for a window width: its height, the weights of the logo and of the boxes
 * beside it, and the search icon's end padding (heights and padding in dp).
 */
public final class TopBarAnimationValues {
    private final float height;
    private final float leftWeight;
    private final float rightWeight;
    private final float endPadding;

    public TopBarAnimationValues(float height, float leftWeight, float rightWeight, float endPadding, DefaultConstructorMarker marker) {
        this.height = height;
        this.leftWeight = leftWeight;
        this.rightWeight = rightWeight;
        this.endPadding = endPadding;
    }

    public final float component1() {
        return this.height;
    }

    public final float component2() {
        return this.leftWeight;
    }

    public final float component3() {
        return this.rightWeight;
    }

    public final float component4() {
        return this.endPadding;
    }
}
