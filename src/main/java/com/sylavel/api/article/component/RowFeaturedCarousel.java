/*
 * A RecyclerView list row that shows a featured news carousel for one route slug through Jetpack
 * Compose. bind installs a composition on the holder's ComposeView whose tree runs from
 * ComposableContent to ComposableSurface to FeaturedCarouselContent. The nested lambdas read the
 * row's private state through the static accessors below. selectCarouselNews chooses which stories
 * appear, and updateNews swaps the stories and click callback between binds.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.taldatia.repo.model.config.FeaturedCarouselConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import news.article.ArticleActions;
import app.home.FeaturedCarouselNews;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.ui.ComposableSurfaceKt;
import featured.FeaturedStoriesKt;

public final class RowFeaturedCarousel extends ComposeViewRow {
    private final ArticleActions viewModel;
    private final String slug;
    /**
     * Mutable so updateNews can replace it; holds FeaturedCarouselNews configs that have not yet
     * been filtered by slug.
     */
    private List featuredNews;
    private Function1 onNewsClick;

    public RowFeaturedCarousel(
            Context context,
            int spanSize,
            ArticleActions viewModel,
            String slug
    ) {
        // Mask 48 is bits 0x10 and 0x20, so featuredNews starts as an empty list and onNewsClick
        // as null, while spanSize and viewModel are kept.
        this(context, spanSize, viewModel, slug, null, null, 48, null);
    }

    // Bits of defaultsMask mark the arguments that take their default value
    public RowFeaturedCarousel(
            Context context,
            int spanSize,
            ArticleActions viewModel,
            String slug,
            List featuredCarouselNews,
            Function1 onNewsClick,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // For example, mask 2 forces spanSize to 1 and mask 4 discards viewModel; slug and context
        // have no bit and always pass through.
        this(context, (defaultsMask & 2) != 0 ? 1 : spanSize, (defaultsMask & 4) != 0 ? null : viewModel, slug,
                (defaultsMask & 0x10) != 0 ? CollectionsKt.emptyList() : featuredCarouselNews,
                (defaultsMask & 0x20) != 0 ? null : onNewsClick);
    }

    public RowFeaturedCarousel(
            Context context,
            int spanSize,
            ArticleActions viewModel,
            String slug,
            List featuredCarouselNews,
            Function1 onNewsClick
    ) {
        super(context, ArticleRow.RowType.APP_CONFIG_FEATURED_CAROUSEL, spanSize);
        this.viewModel = viewModel;
        this.slug = slug;
        this.featuredNews = featuredCarouselNews;
        this.onNewsClick = onNewsClick;
    }

    /**
     * These static accessors let the nested lambda classes in this package read private state;
     * each returns the field's current value.
     */
    public static final ArticleActions getViewModel(RowFeaturedCarousel row) {
        return row.viewModel;
    }

    public static final List filterNews(RowFeaturedCarousel row, List configs) {
        return row.selectCarouselNews(configs);
    }

    public static final List getFeaturedNews(RowFeaturedCarousel row) {
        return row.featuredNews;
    }

    public static final Function1 getOnNewsClick(RowFeaturedCarousel row) {
        return row.onNewsClick;
    }

    /**
     * Every element must be a FeaturedCarouselNews. A config is kept when it has config data, its
     * linked routes contain this row's slug and it is enabled, and the first kept config with
     * non-empty news wins. Example with slug x: A (routes [x], enabled, no news) and B (routes
     * [x], enabled, news [s1]) yield B's stories converted by toCarouselStories. With no match the
     * result is an empty list.
     */
    private final List selectCarouselNews(List configs) {
        Iterable items = (Iterable) configs;
        Collection matching = new ArrayList();
        for (Object element : items) {
            FeaturedCarouselNews config = (FeaturedCarouselNews) element;
            FeaturedCarouselConfig data = config.getConfig();
            if (data != null) {
                List slugs = data.getLinkedRoutes();
                if (slugs != null && slugs.contains(slug) && config.getConfig().isEnabled()) {
                    matching.add(element);
                }
            }
        }

        Iterator iterator = ((List) matching).iterator();
        while (iterator.hasNext()) {
            List carouselNews = ((FeaturedCarouselNews) iterator.next()).getNews();
            if (!((Collection) carouselNews).isEmpty()) {
                return FeaturedStoriesKt.toCarouselStories(carouselNews);
            }
        }

        return CollectionsKt.emptyList();
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        ComposeViewRow.ComposeViewHolder holder = (ComposeViewRow.ComposeViewHolder) viewHolder;
        ComposeView view = holder.getComposeView();
        // The composition is disposed when the view tree's lifecycle is destroyed rather than when
        // the view is detached.
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        final class ComposableContent extends Lambda implements Function2 {
            ComposableContent() {
                super(2);
            }

            @Override
            public Object invoke(Object composer, Object changed) {
                invoke((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Skips the group when the masked change flags equal 2 and the composer is
                // skipping; otherwise it renders the surface.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(252990113, changed, -1,
                                "com.sylavel.api.article.component.RowFeaturedCarousel.bind.<anonymous>.<anonymous> (RowFeaturedCarousel.kt:38)");
                    }
                    ComposableSurfaceKt.ComposableSurface(false, c1.d_2.e(1578899517, true,
                            new FeaturedCarouselContent(RowFeaturedCarousel.this), composer, 54), composer, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // The key 252990113 matches the trace key in ComposableContent; each bind replaces the
        // view's previous content.
        view.setContent(c1.d_2.c(252990113, true, new ComposableContent()));
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    /**
     * These are plain fields, not observed state, so new values reach the screen only when
     * FeaturedCarouselContent next composes, for example after the next bind.
     */
    public final void updateNews(List featuredCarouselNews, Function1 onNewsClick) {
        this.featuredNews = featuredCarouselNews;
        this.onNewsClick = onNewsClick;
    }

}
