/*
 * Fills a list row's ComposeView with a themed news carousel built from a list of VideoListSource
 * objects. When that list is not empty, bind installs content that lays out a spacer, a padded
 * background box holding CarouselComposables.GenericCarousel, and a second spacer. Story taps,
 * see-all taps and visibility changes go through small handler classes that read the row's fields
 * when they fire. As a result the callbacks receive the row's full source list and header title,
 * not the merged list that is shown.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.runtime.e4_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import u60.t_2;

import news.article.ArticleActions;
import carouselmodel.VideoListSource;
import carouselui.CarouselComposables;
import theme.AppTheme;
import theme.ThemeColors;

import com.sylavel.api.content.model.NewsStory;

public final class GenericNewsCarouselRow extends ComposeViewRow {
    /**
     * Either callback may be null, and the matching click class then does nothing.
     */
    private t60.p_2 onSeeAllClick;
    private t60.p_2 onStoryClick;

    /**
     * Receives the carousel's visibility changes; may be null.
     */
    private final ArticleActions expandListener;
    private String headerTitle;
    private boolean showHeader;

    /**
     * Holds VideoListSource objects, since CarouselContent casts each element to that type. It is
     * replaced through setCarouselNews.
     */
    private List carouselNews;

    public GenericNewsCarouselRow(Context context, int spanSize, boolean showHeader, String headerTitle,
                                  ArticleActions expandListener, List carouselNews,
                                  t60.p_2 onStoryClick, t60.p_2 onSeeAllClick) {
        // The row type is fixed to GENERIC_NEWS_CAROUSEL, and spanSize goes to ComposeViewRow
        // unchanged.
        super(context, ArticleRow.RowType.GENERIC_NEWS_CAROUSEL, spanSize);
        t_2.h(carouselNews, "carouselNews");
        this.showHeader = showHeader;
        this.headerTitle = headerTitle;
        this.expandListener = expandListener;
        this.carouselNews = carouselNews;
        this.onStoryClick = onStoryClick;
        this.onSeeAllClick = onSeeAllClick;
    }

    /**
     * These static accessors let the nested handler classes read the row's current fields at call
     * time.
     */
    public static final List getCarouselNews(GenericNewsCarouselRow row) {
        return row.carouselNews;
    }

    public static final ArticleActions getExpandListener(GenericNewsCarouselRow row) {
        return row.expandListener;
    }

    public static final t60.p_2 getOnStoryClick(GenericNewsCarouselRow row) {
        return row.onStoryClick;
    }

    public static final t60.p_2 getOnSeeAllClick(GenericNewsCarouselRow row) {
        return row.onSeeAllClick;
    }

    public static final String getHeaderTitle(GenericNewsCarouselRow row) {
        return row.headerTitle;
    }

    public static final boolean getShowHeader(GenericNewsCarouselRow row) {
        return row.showHeader;
    }

    /**
     * Replaces the list that later compositions and clicks read; it does not touch the bound view
     * itself.
     */
    public final void setCarouselNews(List carouselNews) {
        t_2.h(carouselNews, "carouselNews");
        this.carouselNews = carouselNews;
    }

    @Override
    public boolean isFullWidth() {
        // Returns false regardless of spanSize.
        return false;
    }

    @Override
    public void bind(RecyclerView.e0_2 viewHolder) {
        t_2.h(viewHolder, "viewHolder");
        // The holder must be a ComposeViewRow.ComposeViewHolder; any other holder fails the cast
        // with ClassCastException.
        ComposeView composeView = ((ComposeViewRow.ComposeViewHolder) viewHolder).getComposeView();
        // The composition strategy f4_2.d_2.b is set on every bind, before setContent.
        composeView.setViewCompositionStrategy(f4_2.d_2.b);
        final class RowContent extends u60.v_2 implements t60.p_2 {
            @Override
            public Object invoke(Object composerArg, Object changedArg) {
                invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
                return f60.j0_2.a;
            }

            public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
                // Skips only when changed & 11 equals 2 and composer.l() is true. Changed 0 gives
                // 0, so the content is always drawn.
                if ((changed & 11) == 2 && composer.l()) {
                    composer.N();
                } else {
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.P(-482905805, changed, -1, "com.sylavel.api.article.component.RowVideoShortCarousal.bind.<anonymous>.<anonymous> (RowVideoShortCarousal.kt:43)");
                    }
                    // Wraps CarouselContent for this row in AppTheme.Theme, with false as its
                    // first argument. Key 929761487 matches the trace key inside CarouselContent.
                    AppTheme.Theme(false, c1.d_2.e(929761487, true, new CarouselContent(GenericNewsCarouselRow.this), composer, 54), composer, 48, 1);
                    if (androidx.compose.runtime.n_2.H()) {
                        androidx.compose.runtime.n_2.O();
                    }
                }
            }

            RowContent() {
                super(2);
            }
        }
        // Each bind replaces the view's content with a new RowContent tied to this row.
        composeView.setContent(c1.d_2.c(-482905805, true, new RowContent()));
    }

    static final class CarouselContent extends u60.v_2 implements t60.p_2 {
        /**
         * The row's fields are read through it on each invocation, not copied at construction.
         */
        final GenericNewsCarouselRow row;

        CarouselContent(GenericNewsCarouselRow row) {
            super(2);
            this.row = row;
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            invoke((androidx.compose.runtime.k_2) composerArg, ((Number) changedArg).intValue());
            return f60.j0_2.a;
        }

        public final void invoke(androidx.compose.runtime.k_2 composer, int changed) {
            if ((changed & 11) == 2 && composer.l()) {
                composer.N();
            } else {
                if (androidx.compose.runtime.n_2.H()) {
                    androidx.compose.runtime.n_2.P(929761487, changed, -1, "com.sylavel.api.article.component.RowVideoShortCarousal.bind.<anonymous>.<anonymous>.<anonymous> (RowVideoShortCarousal.kt:44)");
                }
                // For an empty list, nothing except the trace calls runs.
                if (!getCarouselNews(row).isEmpty()) {
                    GenericNewsCarouselRow currentRow = row;
                    androidx.compose.ui.e_2.a_2 modifier = androidx.compose.ui.e_2.a_5;
                    w.c_2.m_2 verticalArrangement = w.c_2.a.h();
                    h1.e_2.a_2 alignments = h1.e_2.a;
                    // Column policy from w.h_2.a, given w.c_2.a.h() and alignments.k(). The node
                    // setup below follows the same order as the box setup after it.
                    e2.f0_2 columnPolicy = w.h_2.a(verticalArrangement, alignments.k(), composer, 0);
                    int columnKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
                    androidx.compose.runtime.x_2 columnLocalMap = composer.u();
                    androidx.compose.ui.e_2 columnModifier = androidx.compose.ui.c_2.e(composer, modifier);
                    g2.g_2.a_2 nodeFactory = g2.g_2.i3;
                    t60.a_2 columnConstructor = nodeFactory.a();
                    if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                        androidx.compose.runtime.h_2.c();
                    }
                    composer.J();
                    if (composer.i()) {
                        composer.s(columnConstructor);
                    } else {
                        composer.v();
                    }
                    androidx.compose.runtime.k_2 columnUpdater = e4_2.a(composer);
                    e4_2.c(columnUpdater, columnPolicy, nodeFactory.e());
                    e4_2.c(columnUpdater, columnLocalMap, nodeFactory.g());
                    t60.p_2 setColumnKeyHash = nodeFactory.b();
                    if (columnUpdater.i() || !t_2.c(columnUpdater.E(), columnKeyHash)) {
                        columnUpdater.w(columnKeyHash);
                        columnUpdater.t(columnKeyHash, setColumnKeyHash);
                    }
                    e4_2.c(columnUpdater, columnModifier, nodeFactory.f());
                    w.k_2 columnScope = w.k_2.a;
                    // 18 is used for both spacers, one above the box and one after it inside the
                    // column.
                    float spacerHeight = 18;
                    w.a1_2.a(androidx.compose.foundation.layout.t_2.i(modifier, d3.h_2.i(spacerHeight)), composer, 6);
                    // The background is darkBackground when q.o_2.a(composer, 0) returns true and
                    // lightBackground otherwise. 16 is the only spacing value passed to q_2.k.
                    androidx.compose.ui.e_2 boxModifier = androidx.compose.foundation.layout.q_2.k(androidx.compose.foundation.b_2.d(modifier,
                            q.o_2.a(composer, 0) ? ThemeColors.darkBackground() : ThemeColors.lightBackground(), null, 2, null), 0.0F, d3.h_2.i(16), 1, null);
                    // Box policy from f_2.g, given alignments.o() and false.
                    e2.f0_2 boxPolicy = androidx.compose.foundation.layout.f_2.g(alignments.o(), false);
                    int boxKeyHash = androidx.compose.runtime.h_2.a(composer, 0);
                    androidx.compose.runtime.x_2 boxLocalMap = composer.u();
                    androidx.compose.ui.e_2 materializedBoxModifier = androidx.compose.ui.c_2.e(composer, boxModifier);
                    t60.a_2 boxConstructor = nodeFactory.a();
                    if (!(composer.m() instanceof androidx.compose.runtime.d_2)) {
                        androidx.compose.runtime.h_2.c();
                    }
                    composer.J();
                    if (composer.i()) {
                        composer.s(boxConstructor);
                    } else {
                        composer.v();
                    }
                    androidx.compose.runtime.k_2 boxUpdater = e4_2.a(composer);
                    e4_2.c(boxUpdater, boxPolicy, nodeFactory.e());
                    e4_2.c(boxUpdater, boxLocalMap, nodeFactory.g());
                    t60.p_2 setBoxKeyHash = nodeFactory.b();
                    if (boxUpdater.i() || !t_2.c(boxUpdater.E(), boxKeyHash)) {
                        boxUpdater.w(boxKeyHash);
                        boxUpdater.t(boxKeyHash, setBoxKeyHash);
                    }
                    e4_2.c(boxUpdater, materializedBoxModifier, nodeFactory.f());
                    androidx.compose.foundation.layout.h_2 boxScope = androidx.compose.foundation.layout.h_2.a;
                    // The header flag, title and list are read from the row at composition time.
                    boolean showHeader = GenericNewsCarouselRow.getShowHeader(currentRow);
                    String headerTitle = GenericNewsCarouselRow.getHeaderTitle(currentRow);
                    Iterable iterable = (Iterable) GenericNewsCarouselRow.getCarouselNews(currentRow);
                    // Takes at most five stories from each source into one combined list.
                    ArrayList arrayList = new ArrayList<>();
                    // Each element is cast to VideoListSource, and g60.s_2.C appends the result of
                    // U0(stories, 5) to arrayList, in source order.
                    for (VideoListSource source : (Iterable<VideoListSource>) iterable) {
                        g60.s_2.C(arrayList, (Iterable) g60.s_2.U0((Iterable) source.getStories(), 5));
                    }
                    // GenericCarousel receives one new VideoListSource around the combined list.
                    // It also gets fresh StoryClick, SeeAllClick and CarouselVisibilityChange
                    // instances for this row on every composition.
                    CarouselComposables.GenericCarousel(showHeader, headerTitle, g60.s_2.e(new VideoListSource(arrayList)), new StoryClick(currentRow), new SeeAllClick(currentRow),
                            new CarouselVisibilityChange(currentRow), false, composer, 1573376, 0);
                    // This y() closes the box; the second y() after the trailing spacer closes the
                    // column.
                    composer.y();
                    w.a1_2.a(androidx.compose.foundation.layout.t_2.i(androidx.compose.ui.e_2.a_5, d3.h_2.i(spacerHeight)), composer, 6);
                    composer.y();
                }
                if (androidx.compose.runtime.n_2.H()) {
                    androidx.compose.runtime.n_2.O();
                }
            }
        }
    }

    static final class StoryClick extends u60.v_2 implements t60.l_2 {
        final GenericNewsCarouselRow row;

        StoryClick(GenericNewsCarouselRow row) {
            super(1);
            this.row = row;
        }

        /**
         * Passes the tapped story together with the row's full carouselNews list, not the combined
         * list shown. Does nothing when onStoryClick is null.
         */
        public final void onStoryClick(NewsStory newsStory) {
            t_2.h(newsStory, "it");
            t60.p_2 onStoryClick = GenericNewsCarouselRow.getOnStoryClick(row);
            if (onStoryClick != null) {
                onStoryClick.invoke(newsStory, GenericNewsCarouselRow.getCarouselNews(row));
            }
        }

        @Override
        public Object invoke(Object value) {
            // The argument is cast to NewsStory, and any other type fails with ClassCastException.
            onStoryClick((NewsStory) value);
            return f60.j0_2.a;
        }
    }

    static final class SeeAllClick extends u60.v_2 implements t60.a_2 {
        final GenericNewsCarouselRow row;

        SeeAllClick(GenericNewsCarouselRow row) {
            super(0);
            this.row = row;
        }

        @Override
        public Object invoke() {
            onClick();
            return f60.j0_2.a;
        }

        /**
         * Passes the full source list and the header title. Does nothing when onSeeAllClick is
         * null.
         */
        public final void onClick() {
            t60.p_2 onSeeAllClick = GenericNewsCarouselRow.getOnSeeAllClick(row);
            if (onSeeAllClick != null) {
                onSeeAllClick.invoke(GenericNewsCarouselRow.getCarouselNews(row), GenericNewsCarouselRow.getHeaderTitle(row));
            }
        }
    }

    static final class CarouselVisibilityChange extends u60.v_2 implements t60.l_2 {
        final GenericNewsCarouselRow row;

        CarouselVisibilityChange(GenericNewsCarouselRow row) {
            super(1);
            this.row = row;
        }

        @Override
        public Object invoke(Object value) {
            invoke(((Boolean) value).booleanValue());
            return f60.j0_2.a;
        }

        /**
         * Forwards to expandListener.onVisibilityChanged, and ignores the change when the row has
         * no listener.
         */
        public final void invoke(boolean visible) {
            ArticleActions expandListener = GenericNewsCarouselRow.getExpandListener(row);
            if (expandListener != null) {
                expandListener.onVisibilityChanged(visible);
            }
        }
    }
}
