package taste.ui.gallery;

import com.sylavel.torvitec.models.Content;

import kotlin.Unit;

import model.CarouselItem;

import kotlin.jvm.functions.Function1;
import t60.s_2;

import u60.Intrinsics;
import u60.Lambda;

final class ContentClickHandler extends Lambda implements Function1 {
    final s_2 onContentClick;
    final CarouselItem item;
    final int index;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(final String it) {
        Intrinsics.h(it, "it");

        final s_2 lhsOrNull = this.onContentClick;

        // When no content callback was given, the tap does nothing; Carousel passes null here when
        // bit 0x8 of its mask i is set.
        if (lhsOrNull != null) {
            final Content content = item.getContent();
            String type;
            // A missing content or a null field becomes "", so none of the four text arguments is
            // null. For example, content without a type gives type "".
            if (content == null || (type = content.getType()) == null) {
                type = "";
            }
            final Content content2 = item.getContent();
            String value;
            if (content2 == null || (value = content2.getValue()) == null) {
                value = "";
            }
            final Content content3 = item.getContent();
            String lhsOrNull2;
            if (content3 == null || (lhsOrNull2 = content3.getValue()) == null) {
                lhsOrNull2 = "";
            }
            final String title = item.getTitle();
            lhsOrNull.k(type, value, lhsOrNull2, title == null ? "" : title, index);
        }
    }

    ContentClickHandler(final s_2 onContentClick, final CarouselItem item, final int index) {
        super(1);
        this.onContentClick = onContentClick;
        this.item = item;
        this.index = index;
    }
}
