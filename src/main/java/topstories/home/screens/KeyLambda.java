package topstories.home.screens;

import java.util.List;

import t60.l_2;

import u60.v_2;

/**
 * Looks up the item at index and passes it to contentType. An index outside items throws from
 * List.get.
 */
public final class KeyLambda extends v_2 implements l_2 {
    final l_2 contentType;
    /**
     * Holds the caller's list itself, so the lookup reads whatever that list contains at call
     * time.
     */
    final List items;

    @Override
    public Object invoke(Object index) {
        return invoke(((Number) index).intValue());
    }

    public final Object invoke(int index) {
        return this.contentType.invoke(this.items.get(index));
    }

    public KeyLambda(l_2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }
}
