/*
 * Turns a row index into the content type of the item at that index by applying contentType to
 * items.get(index); LazyColumnContentLambda passes it as the contentType argument of
 * LazyListScope.items, e.g. index 1 of [a, b] yields contentType(b).
 */
package topstories.home.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class KeyLambda extends Lambda implements Function1 {
    final Function1 contentType;
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.contentType.invoke(this.items.get(index));
    }

    public KeyLambda(Function1 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }
}
