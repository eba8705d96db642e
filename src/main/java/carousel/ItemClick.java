/*
 * Click handler for one card: click() passes item.getId() to onItemClick when the callback is
 * non-null, and does nothing for null, which is the CarousalNewsItem default.
 */
package carousel;

import f60.j0_2;

import model.CarouselItem;

final class ItemClick extends u60.v_2 implements t60.a_2 {
    final t60.l_2 onItemClick;
    final CarouselItem item;

    @Override
    public Object invoke() {
        click();
        return j0_2.a;
    }

    public final void click() {
        t60.l_2 callback = this.onItemClick;
        if (callback != null) {
            callback.invoke(this.item.getId());
        }
    }

    ItemClick(t60.l_2 $onItemClick, CarouselItem $item) {
        super(0);
        this.onItemClick = $onItemClick;
        this.item = $item;
    }
}
