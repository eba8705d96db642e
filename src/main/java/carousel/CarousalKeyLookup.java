/*
 * Turns a function of an item into a function of an index. invoke(index) fetches items.get(index)
 * and returns keyFactory's result for that element. The generic invoke first unboxes the Number
 * argument.
 */
package carousel;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarousalKeyLookup extends Lambda implements Function1 {
    final Function1 keyFactory;
    final List items;

    @Override
    public Object invoke(Object p1) {
        return this.invoke(((Number) p1).intValue());
    }

    public final Object invoke(int index) {
        return keyFactory.invoke(items.get(index));
    }

    public CarousalKeyLookup(Function1 keyFactory, List items) {
        super(1);
        this.keyFactory = keyFactory;
        this.items = items;
    }
}
