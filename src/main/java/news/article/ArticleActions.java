package news.article;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a feed block hands back to its host when the reader works it: a teams or featured carousel's toggle.
 * The host passes the toggle as a function taking the new state, so an ArticleActions is one.
 */
public interface ArticleActions extends Function1<Boolean, Unit> {
    default void onTeamsToggled(boolean toggled) {
        invoke(toggled);
    }

    default void onCarouselToggle(boolean toggled) {
        invoke(toggled);
    }
}
