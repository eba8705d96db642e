/*
 * Gives every games card a string key, fixed at construction and read through getUniqueKey, that
 * is either passed in or generated as a random UUID.
 */
package games.card;

import java.io.Serializable;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseGamesCardModel implements Serializable {

    private final String uniqueKey;

    /**
     * Only bit 1 of defaults is read: when set, uniqueKey is discarded even if non-null; when
     * clear, it is stored as given, null included.
     */
    public BaseGamesCardModel(String uniqueKey, int defaults, DefaultConstructorMarker marker) {
        // Without a given key a random one is generated.
        this((defaults & 1) != 0 ? UUID.randomUUID().toString() : uniqueKey, null);
    }

    private BaseGamesCardModel(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public BaseGamesCardModel(String uniqueKey, DefaultConstructorMarker marker) {
        this(uniqueKey);
    }

    public final String getUniqueKey() {
        return this.uniqueKey;
    }
}
