/*
 * Long-click counterpart of ItemClick: longClick() passes item.getId() to onItemLongClick when it
 * is non-null and otherwise does nothing; CarousalCardContent installs it beside ItemClick.
 */
package carousel;

import f60.j0_2;

import model.CarouselItem;

final class ItemLongClick extends u60.v_2 implements t60.a_2 {
    final t60.l_2 onItemLongClick;
    final CarouselItem item;

    @Override
    public Object invoke() {
        longClick();
        return j0_2.a;
    }

    public final void longClick() {
        t60.l_2 callback = this.onItemLongClick;
        if (callback != null) {
            callback.invoke(this.item.getId());
        }
    }

    ItemLongClick(t60.l_2 $onItemLongClick, CarouselItem $item) {
        super(0);
        this.onItemLongClick = $onItemLongClick;
        this.item = $item;
    }
}
