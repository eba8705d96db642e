/*
 * Wraps a single WebData as an article body model; equality, hashing and text form all delegate to
 * that one value.
 */
package app.article.model;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import web.WebData;

public final class BodyWebData extends UiModel {
    /**
     * Declared without final, but no method here reassigns it after the constructor.
     */
    @NotNull
    private WebData data;

    public BodyWebData(@NotNull WebData data) {
        super(null);
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    @NotNull
    public final WebData getData() {
        return this.data;
    }

    /**
     * Returns the same value as getData, for positional destructuring.
     */
    public final WebData component1() {
        return this.data;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BodyWebData)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((BodyWebData) other).data);
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "BodyWebData(data=" + this.data + ')';
    }
}
