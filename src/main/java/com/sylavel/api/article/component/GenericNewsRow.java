/*
 * Holds the data and callbacks for one generic news carousel entry in a RecyclerView list and
 * binds it to a ComposeView. bind sets the view's content to a ThemedContent lambda, which renders
 * GenericNewsContent inside ComposableSurface. GenericNewsContent then reads the fields through
 * the static getters each time it runs.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.recyclerview.widget.RecyclerView;

import news.article.ArticleActions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ComposableSurface;

public final class GenericNewsRow extends ComposeViewRow {

    private String route;
    private List newsStories;
    private String sectionTitle;
    private boolean expanded;
    private final ArticleActions toggleListener;
    private Function1 onSeeAll;
    private final Function1 onNewsClick;

    /**
     * route, newsStories and sectionTitle must be non-null or checkNotNullParameter throws;
     * onSeeAll, onNewsClick and toggleListener are stored unchecked and may be null.
     */
    public GenericNewsRow(Context context, int lazyLoadingPosition, String route, List newsStories, String sectionTitle, boolean expanded, Function1 onSeeAll, Function1 onNewsClick, ArticleActions toggleListener) {
        super(context, ArticleRow.RowType.GENERIC_NEWS_CAROUSEL, lazyLoadingPosition);
        Intrinsics.checkNotNullParameter(route, "route");
        Intrinsics.checkNotNullParameter(newsStories, "news");
        Intrinsics.checkNotNullParameter(sectionTitle, "sectionTitle");
        this.route = route;
        this.newsStories = newsStories;
        this.sectionTitle = sectionTitle;
        this.expanded = expanded;
        this.onSeeAll = onSeeAll;
        this.onNewsClick = onNewsClick;
        this.toggleListener = toggleListener;
    }

    /**
     * These static getters give GenericNewsContent, a separate class in this package, read access
     * to the private fields.
     */
    public static final boolean getExpanded(GenericNewsRow row) {
        return row.expanded;
    }

    public static final ArticleActions getToggleListener(GenericNewsRow row) {
        return row.toggleListener;
    }

    public static final List getNews(GenericNewsRow row) {
        return row.newsStories;
    }

    public static final Function1 getOnSeeAll(GenericNewsRow row) {
        return row.onSeeAll;
    }

    public static final Function1 getOnNewsClick(GenericNewsRow row) {
        return row.onNewsClick;
    }

    public static final String getRoute(GenericNewsRow row) {
        return row.route;
    }

    public static final String getSectionTitle(GenericNewsRow row) {
        return row.sectionTitle;
    }

    @Override
    public void bind(RecyclerView.e0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The holder must be a ComposeViewRow.ComposeViewHolder; any other RecyclerView.e0_2 fails
        // the cast with ClassCastException.
        ComposeView composeView = ((ComposeViewRow.ComposeViewHolder) viewHolder).getComposeView();
        composeView.setViewCompositionStrategy(f4_2.d_2.b);
        // Wraps the news carousel content in the app surface
        final class ThemedContent extends Lambda implements Function2 {
            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((androidx.compose.runtime.k_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
                // Same 0xB mask test as GenericNewsContent: the draw is skipped only when the
                // masked bits equal 2 and composer.l() is true.
                if ((changed & 0xb) == 2 && composer.l()) {
                    composer.N();
                } else {
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.P(478406547, changed, -1, "com.sylavel.api.article.component.RowGenericNewsCarousal.bind.<anonymous>.<anonymous> (RowGenericNewsCarousal.kt:69)");
                    }
                    // The key 842008623 given to c1.d_2.e matches the key in GenericNewsContent's
                    // trace call, and 478406547 here matches the key passed to c1.d_2.c below.
                    ComposableSurface.render(false, c1.d_2.e(842008623, true, new GenericNewsContent(GenericNewsRow.this, composeView), composer, 54), composer, 48, 1);
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.O();
                    }
                }
            }

            ThemedContent() {
                super(2);
            }
        }
        // Content is set on every bind, even when newsStories is empty, unlike TrendingTopicsRow,
        // so a recycled holder gets this row's content each time.
        composeView.setContent(c1.d_2.c(478406547, true, new ThemedContent()));
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
