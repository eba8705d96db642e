/*
 * Holds the data and callbacks for a trending topics carousel entry in a RecyclerView list and
 * binds it to a ComposeView. The short constructor forwards to a mask-based constructor that fills
 * in defaults, and that constructor calls the full one. bind either installs a ThemedContent
 * lambda that renders TrendingTopicsContent inside ComposableSurface or, when there are no topics,
 * installs empty content. updateTopics changes what the next bind sees.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.recyclerview.widget.RecyclerView;

import news.article.ArticleActions;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import theme.ComposableSurface;

public final class TrendingTopicsRow extends ComposeViewRow {

    /**
     * route and sectionTitle are not null-checked, so either may be null.
     */
    private String route;
    private String sectionTitle;
    private boolean expanded;
    private final ArticleActions toggleListener;
    private List trendingTopics;
    private Function1 onSelectionChanged;

    public TrendingTopicsRow(Context context, int lazyLoadingPosition, String route, String sectionTitle, boolean expanded, ArticleActions toggleListener) {
        // Mask 192 is 0x40 | 0x80, so trendingTopics becomes an empty list and onSelectionChanged
        // becomes null; bits 2 and 0x20 are clear, so lazyLoadingPosition and toggleListener pass
        // through unchanged.
        this(context, lazyLoadingPosition, route, sectionTitle, expanded, toggleListener, null, null, 192, null);
    }

    // Bits in defaultsMask select the default value of the matching parameter
    public TrendingTopicsRow(
            Context context,
            int lazyLoadingPosition,
            String route,
            String sectionTitle,
            boolean expanded,
            ArticleActions toggleListener,
            List trendingTopics,
            Function1 onSelectionChanged,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Bit 2 sets lazyLoadingPosition to 1, 0x20 sets toggleListener to null, 0x40 sets
        // trendingTopics to an empty list and 0x80 sets onSelectionChanged to null, and the marker
        // is ignored; for example mask 0x42 gives position 1 and an empty list.
        this(context, (defaultsMask & 2) != 0 ? 1 : lazyLoadingPosition, route, sectionTitle, expanded,
                (defaultsMask & 0x20) != 0 ? null : toggleListener,
                (defaultsMask & 0x40) != 0 ? CollectionsKt.emptyList() : trendingTopics,
                (defaultsMask & 0x80) != 0 ? null : onSelectionChanged);
    }

    public TrendingTopicsRow(
            Context context,
            int lazyLoadingPosition,
            String route,
            String sectionTitle,
            boolean expanded,
            ArticleActions toggleListener,
            List trendingTopics,
            Function1 onSelectionChanged
    ) {
        super(context, ArticleRow.RowType.TRENDING_TOPIC_CAROUSEL, lazyLoadingPosition);
        // Only trendingTopics is checked; because the mask constructor replaces the null list when
        // 0x40 is set, the short constructor's null never reaches this check.
        Intrinsics.checkNotNullParameter(trendingTopics, "trendingTopics");
        this.route = route;
        this.sectionTitle = sectionTitle;
        this.expanded = expanded;
        this.toggleListener = toggleListener;
        this.trendingTopics = trendingTopics;
        this.onSelectionChanged = onSelectionChanged;
    }

    /**
     * These static getters let TrendingTopicsContent and FollowChangeHandler, separate classes in
     * this package, read the private fields.
     */
    public static final ArticleActions getToggleListener(TrendingTopicsRow row) {
        return row.toggleListener;
    }

    public static final String getSectionTitle(TrendingTopicsRow row) {
        return row.sectionTitle;
    }

    public static final Function1 getOnSelectionChanged(TrendingTopicsRow row) {
        return row.onSelectionChanged;
    }

    public static final String getRoute(TrendingTopicsRow row) {
        return row.route;
    }

    public static final List getTrendingTopics(TrendingTopicsRow row) {
        return row.trendingTopics;
    }

    public static final boolean getExpanded(TrendingTopicsRow row) {
        return row.expanded;
    }

    /**
     * This only swaps the fields and does not redraw the row. The new list and callback appear the
     * next time the content lambda runs, for example on the next bind. With an empty list, that
     * next bind clears the view.
     */
    public final void updateTopics(
            List trendingTopics,
            Function1 onSelectionChanged
    ) {
        Intrinsics.checkNotNullParameter(trendingTopics, "trendingTopics");
        this.trendingTopics = trendingTopics;
        this.onSelectionChanged = onSelectionChanged;
    }

    @Override
    public void bind(RecyclerView.e0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The cast throws ClassCastException for any holder that is not a
        // ComposeViewRow.ComposeViewHolder.
        ComposeViewRow.ComposeViewHolder holder = (ComposeViewRow.ComposeViewHolder) viewHolder;
        // With no topics the ComposeView is given empty content, so a recycled holder does not
        // show content from an earlier bind.
        if (!((Collection) trendingTopics).isEmpty()) {
            // The empty check reads trendingTopics at bind time, so a list set through
            // updateTopics decides which branch the next bind takes.
            ComposeView composeView = holder.getComposeView();
            composeView.setViewCompositionStrategy(f4_2.d_2.b);
            // Wraps the trending topics content in the app surface
            final class ThemedContent extends Lambda implements Function2 {
                @Override
                public Object invoke(Object composer, Object changed) {
                    invoke((androidx.compose.runtime.k_2) composer, ((Number) changed).intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
                    if ((changed & 0xb) == 2 && composer.l()) {
                        composer.N();
                    } else {
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.P(-618253626, changed, -1, "com.sylavel.api.article.component.RowTrendingTopics.bind.<anonymous>.<anonymous> (RowTrendingTopics.kt:32)");
                        }
                        // Keys match across the chain: -618253626 given to c1.d_2.c below matches
                        // this lambda's trace call, and -254651550 given to c1.d_2.e matches the
                        // trace call in TrendingTopicsContent.
                        ComposableSurface.render(false, c1.d_2.e(-254651550, true, new TrendingTopicsContent(TrendingTopicsRow.this), composer, 54), composer, 48, 1);
                        if (androidx.compose.runtime.n_2.H()) {
                            androidx.compose.runtime.n_2.O();
                        }
                    }
                }

                ThemedContent() {
                    super(2);
                }
            }
            composeView.setContent(c1.d_2.c(-618253626, true, new ThemedContent()));
        } else {
            // The replacement content ignores both arguments and returns Unit.INSTANCE, so nothing
            // is drawn; this branch does not set the composition strategy.
            holder.getComposeView().setContent((composer, changed) -> Unit.INSTANCE);
        }
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
