/*
 * Implements FeatureFlag by returning the result of a single o_2.x call with fixed arguments.
 */
package app.garderio;

import app.resources.FeatureFlag;
import m90.o_2;

public final class CommentsEnabledFlag implements FeatureFlag {
    @Override
    public boolean isEnabled() {
        return o_2.x("northgazette", "harbourchronicle", true);
    }
}
