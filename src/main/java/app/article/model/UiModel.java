/*
 * Base type for the article models: each subclass passes a null marker to the public constructor,
 * which runs the private one that assigns a random UUID string.
 */
package app.article.model;

import java.io.Serializable;
import java.util.UUID;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiModel implements Serializable {
    private final String uuid;

    public UiModel(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    // Every model instance gets its own random identifier.
    private UiModel() {
        String string = UUID.randomUUID().toString();
        // Deserialisation restores the stored uuid rather than running this constructor again.
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        this.uuid = string;
    }

    public String getUuid() {
        return this.uuid;
    }
}
