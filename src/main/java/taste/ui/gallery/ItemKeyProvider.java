/*
 * Gives the carousel list a content type for each position. It looks the index up in the list, so
 * an index outside the list throws, and it returns null for every item.
 */
package taste.ui.gallery;

import java.util.List;

import model.CarouselItem;

import kotlin.jvm.functions.Function1;

import u60.Lambda;

// Content type for each carousel item; none is set.
public final class ItemKeyProvider extends Lambda implements Function1 {
    final List<CarouselItem> items;

    @Override
    public Object invoke(Object o) {
        return invoke(((Number) o).intValue());
    }

    public final Object invoke(final int it) {
        this.items.get(it);
        return null;
    }

    public ItemKeyProvider(final List<CarouselItem> items) {
        super(1);
        this.items = items;
    }
}
