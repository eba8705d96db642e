/*
 * Identifies one embedded infogram by a required URL and ID, comparing and hashing the URL first
 * and then the ID.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BodyInfogramData extends UiModel {
    @NotNull
    private final String id;
    /**
     * Not final, unlike id, though nothing in this class reassigns it; it still feeds equals and
     * hashCode.
     */
    @NotNull
    private String url;

    /**
     * Both arguments are null-checked, url first, so a null in either throws before any field is
     * set.
     */
    public BodyInfogramData(@NotNull String url, @NotNull String id) {
        super(null);
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(id, "id");
        this.url = url;
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getUrl() {
        return this.url;
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyInfogramData)) {
            return false;
        }
        BodyInfogramData bodyInfogramData = (BodyInfogramData) obj;
        if (!Intrinsics.areEqual(this.url, bodyInfogramData.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.id, bodyInfogramData.id);
    }

    /**
     * Example: url hash 3 and id hash 4 give 3*31+4 = 97.
     */
    public int hashCode() {
        return (this.url.hashCode() * 31) + this.id.hashCode();
    }

    @NotNull
    public String toString() {
        return "BodyInfogramData(url=" + this.url + ", id=" + this.id + ")";
    }
}
