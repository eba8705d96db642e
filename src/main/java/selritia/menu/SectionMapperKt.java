package selritia.menu;

import com.sylavel.taldatia.repo.model.config.Section;

import g60.s_2;

import gamecards.GamesCardUIModel;

import java.util.ArrayList;
import java.util.List;

import u60.Intrinsics;

public abstract class SectionMapperKt {
    /**
     * Builds one GamesCardUIModel per section from its title, icon, slug and URL, in list order.
     * An empty list gives an empty list.
     */
    public static final List toMenuItems(List list) {
        Intrinsics.h(list, "<this>");
        Iterable<Section> iterable = list;
        List arrayList = new ArrayList(s_2.x(iterable, 10));

        for (Section section : iterable) {
            String title = section.getTitle();
            String icon = section.getIcon();
            String slug = section.getSlug();
            arrayList.add(new GamesCardUIModel(title, icon, slug, section.getUrl()));
        }
        return arrayList;
    }
}
