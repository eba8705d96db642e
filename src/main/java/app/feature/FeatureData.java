/*
 * Immutable value that holds a feature's title, description and optional icon URL, with equality,
 * hashing and text form built from all three fields.
 */
package app.feature;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureData {
    private final String title;
    private final String description;
    private final String iconImageUrl;

    /**
     * title and description must be non-null or the Kotlin null check throws during construction,
     * while iconImageUrl may be null.
     */
    public FeatureData(String title, String description, String iconImageUrl) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.iconImageUrl = iconImageUrl;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getIconImageUrl() {
        return this.iconImageUrl;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be a
        // FeatureData whose three fields match by null-aware equality.
        if (this != other) {
            if (!(other instanceof FeatureData)) {
                return false;
            }
            FeatureData featureData = (FeatureData) other;
            if (!Intrinsics.areEqual(this.title, featureData.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, featureData.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.iconImageUrl, featureData.iconImageUrl)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields combine as (title*31 + description)*31 + url, where a null URL adds 0; for
        // example, hashes 1 and 2 with a null URL give (1*31+2)*31 = 1023.
        int hashCode = ((this.title.hashCode() * 31) + this.description.hashCode()) * 31;
        String str = this.iconImageUrl;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "FeatureData(title=" + this.title + ", description=" + this.description + ", iconImageUrl=" + this.iconImageUrl + ")";
    }
}
