/*
 * Shows a Compose news carousel inside the article list. bind puts a ComposeContent lambda on the
 * holder's ComposeView, and that lambda wraps CarouselContentLambda in ComposableSurface.Content.
 * CarouselContentLambda and the three handler classes read this row's fields through the static
 * accessors when they run, not at bind time. Callbacks set by updateContent therefore reach taps
 * at once, and reach the drawn content the next time it runs.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.runtime.k_2;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.recyclerview.widget.RecyclerView;

import news.article.ArticleActions;
import surface.ComposableSurface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class DttvCarouselRow extends ComposeViewRow {
    private boolean loading;
    @NotNull
    private List carouselNews;
    @Nullable
    private t60.l_2 onStoryClick;
    @Nullable
    private t60.a_2 onMoreClick;
    @Nullable
    private String sectionTitle;
    @Nullable
    private final ArticleActions settingsListener;

    public DttvCarouselRow(@NotNull Context context, int spanSize, boolean loading, @Nullable String sectionTitle, @Nullable ArticleActions settingsListener) {
        // 224 is 0x20 + 0x40 + 0x80, so the delegate replaces the story list with g60.s_2.m() and
        // both click callbacks with null. Bits 2 and 0x10 are clear, so spanSize and
        // settingsListener pass through unchanged.
        this(context, spanSize, loading, sectionTitle, settingsListener, null, null, null, 224, null);
    }

    // Default-arguments constructor: each set bit in mask selects the default value of that parameter
    public DttvCarouselRow(@NotNull Context context, int spanSize, boolean loading, @Nullable String sectionTitle, @Nullable ArticleActions settingsListener, List carouselNews, t60.l_2 onStoryClick, t60.a_2 onMoreClick, int mask, u60.k_2 marker) {
        this(context, (mask & 2) != 0 ? 1 : spanSize, loading, sectionTitle, (mask & 0x10) != 0 ? null : settingsListener,
                (mask & 0x20) != 0 ? g60.s_2.m() : carouselNews, (mask & 0x40) != 0 ? null : onStoryClick,
                (mask & 0x80) != 0 ? null : onMoreClick);
    }

    public DttvCarouselRow(@NotNull Context context, int spanSize, boolean loading, @Nullable String sectionTitle, @Nullable ArticleActions settingsListener, @NotNull List carouselNews, @Nullable t60.l_2 onStoryClick, @Nullable t60.a_2 onMoreClick) {
        super(context, RowType.DTTV_CAROUSEL, spanSize);
        this.loading = loading;
        this.sectionTitle = sectionTitle;
        this.settingsListener = settingsListener;
        this.carouselNews = carouselNews;
        this.onStoryClick = onStoryClick;
        this.onMoreClick = onMoreClick;
    }

    /**
     * These static accessors give the carousel lambda and handler classes read access to the
     * private fields.
     */
    public static final List getCarouselNews(DttvCarouselRow row) {
        return row.carouselNews;
    }

    public static final ArticleActions getSettingsListener(DttvCarouselRow row) {
        return row.settingsListener;
    }

    public static final t60.l_2 getOnStoryClick(DttvCarouselRow row) {
        return row.onStoryClick;
    }

    public static final t60.a_2 getOnMoreClick(DttvCarouselRow row) {
        return row.onMoreClick;
    }

    public static final String getSectionTitle(DttvCarouselRow row) {
        return row.sectionTitle;
    }

    public static final boolean isLoading(DttvCarouselRow row) {
        return row.loading;
    }

    /**
     * Replaces the list and both callbacks but not loading or sectionTitle, which only the
     * constructor sets. It does not rebind; the handlers use the new callbacks at their next
     * invocation.
     */
    public final void updateContent(@NotNull List carouselNews, @Nullable t60.l_2 onStoryClick, @NotNull t60.a_2 onMoreClick) {
        this.carouselNews = carouselNews;
        this.onStoryClick = onStoryClick;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public void bind(@NotNull RecyclerView.ViewHolder viewHolder) {
        // The cast requires the holder built by ComposeViewRow.newViewHolder; any other holder
        // type throws ClassCastException.
        final ComposeView composeView = ((ComposeViewRow.ComposeViewHolder) viewHolder).getComposeView();
        composeView.setViewCompositionStrategy(f4_2.d_2.b);

        final class ComposeContent extends u60.v_2 implements t60.p_2 {
            ComposeContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((k_2) composer, ((Number) changed).intValue());
                return f60.j0_2.a;
            }

            public final void invoke(@Nullable k_2 composer, int changed) {
                // Same test as in CarouselContentLambda: only changed & 11 equal to 2 with
                // composer.l() true leads to composer.N().
                if ((changed & 11) != 2 || !composer.l()) {
                    if (n_2.H()) {
                        n_2.P(-142171495, changed, -1, "com.sylavel.api.article.component.RowDTTVCarousel.bind.<anonymous>.<anonymous> (RowDTTVCarousel.kt:32)");
                    }

                    // The lambda receives this row, so its reads go through the static accessors.
                    ComposableSurface.Content(false, c1.d_2.e(-276052939, true, new CarouselContentLambda(DttvCarouselRow.this), composer, 54), composer, 48, 1);
                    if (n_2.H()) {
                        n_2.O();
                    }

                } else {
                    composer.N();
                }
            }
        }

        // Each bind sets fresh content, replacing whatever the recycled ComposeView showed before.
        composeView.setContent(c1.d_2.c(-142171495, true, new ComposeContent()));
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
