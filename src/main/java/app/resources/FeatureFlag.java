/*
 * Reports whether a single feature is switched on.
 */
package app.resources;

public interface FeatureFlag {
    boolean isEnabled();
}
