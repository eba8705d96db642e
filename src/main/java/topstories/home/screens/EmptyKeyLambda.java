/*
 * Ignores its argument and returns null; through KeyLambda it gives every feed row a null content
 * type.
 */
package topstories.home.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyKeyLambda extends Lambda implements Function1 {
    public static final EmptyKeyLambda INSTANCE = new EmptyKeyLambda();

    @Override
    public final Void invoke(Object item) {
        return null;
    }

    public EmptyKeyLambda() {
        super(1);
    }
}
