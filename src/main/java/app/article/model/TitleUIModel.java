/*
 * Holds a required SectionData with an optional parent section and a raw child section name.
 * getChildSection turns the raw value "ALL", in any letter case, into null. equals, hashCode and
 * toString work on the raw value, so a model built with "ALL" and one built with null report the
 * same child section yet are not equal.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TitleUIModel extends UiModel {
    @NotNull
    private final SectionData data;
    @Nullable
    private final String parentSection;
    /**
     * Kept exactly as received; getChildSection gives the normalised form.
     */
    @Nullable
    private final String rawChildSection;

    public TitleUIModel(@Nullable String parentSection, @Nullable String rawChildSection, @NotNull SectionData data) {
        super(null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.parentSection = parentSection;
        this.rawChildSection = rawChildSection;
        this.data = data;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TitleUIModel)) {
            return false;
        }
        TitleUIModel titleUIModel = (TitleUIModel) other;
        return Intrinsics.areEqual(this.parentSection, titleUIModel.parentSection) && Intrinsics.areEqual(this.rawChildSection, titleUIModel.rawChildSection) && Intrinsics.areEqual(this.data, titleUIModel.data);
    }

    // "ALL" (any case) means no specific child section.
    @Nullable
    public final String getChildSection() {
        // Matching ignores case, so "all" and "All" also map to null; a null raw value does not
        // match and is returned as null below anyway, while "Sports" comes back unchanged.
        if (StringsKt.equals(this.rawChildSection, "ALL", true)) {
            return null;
        }
        return this.rawChildSection;
    }

    @NotNull
    public final SectionData getData() {
        return this.data;
    }

    @Nullable
    public final String getParentSection() {
        return this.parentSection;
    }

    @Override
    public int hashCode() {
        String parentSection = this.parentSection;
        int parentSectionPart = (parentSection == null ? 0 : parentSection.hashCode()) * 31;
        String rawChildSection = this.rawChildSection;
        // Uses rawChildSection, not getChildSection, matching what equals compares.
        return ((parentSectionPart + (rawChildSection != null ? rawChildSection.hashCode() : 0)) * 31) + this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "TitleUIModel(parentSection=" + this.parentSection + ", rawChildSection=" + this.rawChildSection + ", data=" + this.data + ')';
    }
}
