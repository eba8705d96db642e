/*
 * Maps a row position to a content type: the item at that index in items is passed to contentType,
 * and a position outside the list makes List.get throw.
 */
package app.topstories.ui;

import java.util.List;

import t60.l_2;

import u60.v_2;

public final class ItemTypeLookup extends v_2 implements l_2 {
    final l_2 contentType;
    final List items;

    @Override
    public Object invoke(Object obj) {
        return invoke(((Number) obj).intValue());
    }

    public final Object invoke(int i) {
        return this.contentType.invoke(this.items.get(i));
    }

    public ItemTypeLookup(l_2 contentType, List items) {
        super(1);
        this.contentType = contentType;
        this.items = items;
    }
}
