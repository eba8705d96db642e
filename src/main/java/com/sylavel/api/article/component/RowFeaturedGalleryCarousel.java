/*
 * A list row that hosts a featured gallery carousel in a ComposeView. bind composes
 * ComposableContent, which passes the recipe view model's primary and secondary provided values to
 * w_2.b together with a GalleryCarouselContent. That class renders a surface around
 * GalleryFeatureContent, which draws the galleries. GalleryFeatureContent also wires the section,
 * header and toggle handlers back to this row through its static accessors. updateGalleries swaps
 * the list and click callbacks between binds.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.f4_2;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.torvitec.viewmodel.RecipeHomePageCarouselViewModel;

import java.util.List;

import news.article.ArticleActions;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class RowFeaturedGalleryCarousel extends ComposeViewRow {
    private final ArticleActions viewModel;

    /**
     * Fixed for the row's life and read by GalleryFeatureContent through getGalleryId.
     */
    private final Integer galleryId;
    private List galleries;
    private Function4 onSectionClick;
    private Function0 onHeaderClick;
    /**
     * Dereferenced without a check during composition, so it must be non-null by the time bind's
     * content runs.
     */
    private RecipeHomePageCarouselViewModel recipeViewModel;

    public RowFeaturedGalleryCarousel(
            ArticleActions viewModel,
            RecipeHomePageCarouselViewModel recipeHomePageCarouselViewModel,
            Context context,
            int spanSize,
            Integer galleryId
    ) {
        // Mask 224 is bits 0x20, 0x40 and 0x80, so galleries start empty and both click callbacks
        // start null, while viewModel and spanSize are kept.
        this(viewModel, recipeHomePageCarouselViewModel, context, spanSize, galleryId, null, null, null, 224, null);
    }

    // Bits of defaultsMask mark the arguments that take their default value
    public RowFeaturedGalleryCarousel(
            ArticleActions viewModel,
            RecipeHomePageCarouselViewModel recipeHomePageCarouselViewModel,
            Context context,
            int spanSize,
            Integer galleryId,
            List featuredGalleries,
            Function4 onSectionClick,
            Function0 onHeaderClick,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // Bit 1 drops viewModel and bit 8 forces spanSize to 1; the recipe view model, context and
        // galleryId have no bit and always pass through.
        this((defaultsMask & 1) != 0 ? null : viewModel, recipeHomePageCarouselViewModel, context,
                (defaultsMask & 8) != 0 ? 1 : spanSize, galleryId,
                (defaultsMask & 0x20) != 0 ? CollectionsKt.emptyList() : featuredGalleries,
                (defaultsMask & 0x40) != 0 ? null : onSectionClick, (defaultsMask & 0x80) != 0 ? null : onHeaderClick);
    }

    public RowFeaturedGalleryCarousel(
            ArticleActions viewModel,
            RecipeHomePageCarouselViewModel recipeHomePageCarouselViewModel,
            Context context,
            int spanSize,
            Integer galleryId,
            List featuredGalleries,
            Function4 onSectionClick,
            Function0 onHeaderClick
    ) {
        super(context, ArticleRow.RowType.TASTE_FEATURED_GALLERY_CAROUSEL, spanSize);
        this.viewModel = viewModel;
        this.recipeViewModel = recipeHomePageCarouselViewModel;
        this.galleryId = galleryId;
        this.galleries = featuredGalleries;
        this.onSectionClick = onSectionClick;
        this.onHeaderClick = onHeaderClick;
    }

    /**
     * These static accessors expose private state to the lambda classes in this package; each
     * returns the field's current value.
     */
    public static final ArticleActions getViewModel(RowFeaturedGalleryCarousel row) {
        return row.viewModel;
    }

    public static final List getGalleries(RowFeaturedGalleryCarousel row) {
        return row.galleries;
    }

    public static final Function4 getOnSectionClick(RowFeaturedGalleryCarousel row) {
        return row.onSectionClick;
    }

    public static final Function0 getOnHeaderClick(RowFeaturedGalleryCarousel row) {
        return row.onHeaderClick;
    }

    public static final RecipeHomePageCarouselViewModel getRecipeViewModel(RowFeaturedGalleryCarousel row) {
        return row.recipeViewModel;
    }

    /**
     * The fields are plain, so the new list appears only when GalleryFeatureContent next composes.
     * Handlers already created read onSectionClick and onHeaderClick at click time, so they pick
     * up the new callbacks at once.
     */
    public final void updateGalleries(
            List featuredGalleries,
            Function4 onSectionClick,
            Function0 onHeaderClick
    ) {
        this.galleries = featuredGalleries;
        this.onSectionClick = onSectionClick;
        this.onHeaderClick = onHeaderClick;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {

        ComposeView view = ((ComposeViewRow.ComposeViewHolder) viewHolder).getComposeView();
        view.setViewCompositionStrategy(f4_2.d_2.b);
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
                // skipping; otherwise it rebuilds the provided values and the gallery content.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2048171309, changed, -1,
                                "com.sylavel.api.article.component.RowFeaturedGalleryCarousel.bind.<anonymous>.<anonymous> (RowFeaturedGalleryCarousel.kt:36)");
                    }
                    // Both provided values are read from the recipe view model on each
                    // composition, so a row built with a null recipe model fails here.
                    androidx.compose.runtime.w_2.b(new androidx.compose.runtime.f2_2[]{
                            getRecipeViewModel(RowFeaturedGalleryCarousel.this).getPrimaryProvidedValue(),
                            getRecipeViewModel(RowFeaturedGalleryCarousel.this).getSecondaryProvidedValue()},
                            c1.d_2.e(881509907, true, new GalleryCarouselContent(RowFeaturedGalleryCarousel.this),
                                    composer, 54),
                            composer, androidx.compose.runtime.f2_2.i | 0x30);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
            }
        }
        // The key -2048171309 matches the trace key in ComposableContent; each bind replaces the
        // view's previous content.
        view.setContent(c1.d_2.c(-2048171309, true, new ComposableContent()));
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    public final Integer getGalleryId() {
        return galleryId;
    }
}
