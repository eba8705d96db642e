/*
 * A stateless function that returns null for any item. instance is the shared copy that
 * CarousalRowContent passes to CarousalKeyLookup.
 */
package carousel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarousalNoKey extends Lambda implements Function1 {
    public static final CarousalNoKey instance = new CarousalNoKey();

    @Override
    public final Void invoke(Object item) {
        return null;
    }

    public CarousalNoKey() {
        super(1);
    }
}
