/*
 * Hosts a Compose recipe carousel inside a RecyclerView row. bind gives the holder's ComposeView
 * nested content. The content provides two composition locals taken from the view model, wraps
 * everything in ComposableSurface, and shows GalleryRecipeCarousel with the current recipes and
 * three callbacks. The callbacks read this row's fields at the moment they fire, not when bind
 * ran. So listeners swapped in through updateRecipes take effect on the existing content without a
 * new bind. The recipes field is read whenever the innermost content lambda runs, for example on
 * the next bind.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavel.torvitec.viewmodel.RecipeHomePageCarouselViewModel;

import java.util.List;

import compose.ComposableSurface;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import news.article.ArticleActions;
import taste.ui.gallery.GalleryRecipeCarousel;

public final class RecipeCarouselRow extends ComposeViewRow {
    private final ArticleActions actions;
    private RecipeHomePageCarouselViewModel carouselViewModel;
    /**
     * Starts as an empty list when the short constructor is used. It is replaced by updateRecipes.
     */
    private List recipes;
    private Function1<? super String, Unit> onItemSelected;
    private Function0<Unit> onMoreClick;

    public RecipeCarouselRow(ArticleActions actions, RecipeHomePageCarouselViewModel carouselViewModel, Context context, int layoutResId) {
        // Passes 112, which sets bits 16, 32 and 64 (16 + 32 + 64). That makes the recipes an
        // empty list and both listeners null, while actions and layoutResId are kept as given
        // because bits 1 and 8 are clear.
        this(actions, carouselViewModel, context, layoutResId, null, null, null, 112, null);
    }

    public /* synthetic */ RecipeCarouselRow(ArticleActions actions, RecipeHomePageCarouselViewModel carouselViewModel, Context context, int layoutResId, List list, Function1 onItemSelected, Function0 onMoreClick, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument with its default. Bit 1 makes actions null, bit 8
        // makes layoutResId 1, bit 16 gives an empty list, and bits 32 and 64 make the two
        // listeners null.
        this((defaults & 1) != 0 ? null : actions, carouselViewModel, context, (defaults & 8) != 0 ? 1 : layoutResId, (defaults & 16) != 0 ? CollectionsKt.emptyList() : list, (defaults & 32) != 0 ? null : onItemSelected, (defaults & 64) != 0 ? null : onMoreClick);
    }

    public RecipeCarouselRow(final ArticleActions actions, RecipeHomePageCarouselViewModel carouselViewModel, Context context, int layoutResId, List recipes, Function1<? super String, Unit> onItemSelected, Function0<Unit> onMoreClick) {
        super(context, ArticleRow.RowType.TASTE_TRENDING_RECIPE_CAROUSEL, layoutResId);
        this.actions = actions;
        this.carouselViewModel = carouselViewModel;
        this.recipes = recipes;
        this.onItemSelected = onItemSelected;
        this.onMoreClick = onMoreClick;
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        // Content is set anew on every bind, so a reused holder always shows this row's view model
        // and data.
        ComposeView composeView = ((ComposeViewHolder) viewHolder).getComposeView();
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.d_2.b);
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(1942895137, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                invoke(composer, changed.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changed) {
                // Lets the runtime skip this group, when the composer allows skipping, instead of
                // re-running its body.
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // The trace start and end calls run only while a trace is in progress, and each
                // start is matched by an end at the bottom of the same lambda.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1942895137, changed, -1, "com.sylavel.api.article.component.RowRecipeCarousel.bind.<anonymous>.<anonymous> (RowRecipeCarousel.kt:32)");
                }
                // Both values come from the view model, so the carousel below sees them as
                // composition locals.
                CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{carouselViewModel.primaryLocalValue(), carouselViewModel.secondaryLocalValue()}, ComposableLambdaKt.rememberComposableLambda(-1766068895, true, new Function2<Composer, Integer, Unit>() {
                    @Override
                    public Unit invoke(Composer composer, Integer changed) {
                        invoke(composer, changed.intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer, int changed) {
                        if ((changed & 11) == 2 && composer.getSkipping()) {
                            composer.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1766068895, changed, -1, "com.sylavel.api.article.component.RowRecipeCarousel.bind.<anonymous>.<anonymous>.<anonymous> (RowRecipeCarousel.kt:36)");
                        }
                        ComposableSurface.wrap(false, ComposableLambdaKt.rememberComposableLambda(260171261, true, new Function2<Composer, Integer, Unit>() {
                            @Override
                            public Unit invoke(Composer composer, Integer changed) {
                                invoke(composer, changed.intValue());
                                return Unit.INSTANCE;
                            }

                            public final void invoke(Composer composer, int changed) {
                                if ((changed & 11) == 2 && composer.getSkipping()) {
                                    composer.skipToGroupEnd();
                                    return;
                                }
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(260171261, changed, -1, "com.sylavel.api.article.component.RowRecipeCarousel.bind.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RowRecipeCarousel.kt:37)");
                                }
                                // The carousel receives the view model, the current recipes, an
                                // item callback, a "more" callback and a toggle callback.
                                GalleryRecipeCarousel.show(null, carouselViewModel, recipes, new Function3<String, String, Integer, Unit>() {
                                    @Override
                                    public Unit invoke(String id, String name, Integer position) {
                                        onItemClick(id, name, position.intValue());
                                        return Unit.INSTANCE;
                                    }

                                    // Only the recipe id is forwarded. The name and position are
                                    // dropped, and nothing happens while no listener is set.
                                    public final void onItemClick(String id, String str, int i) {
                                        Function1<? super String, Unit> onItemSelected = RecipeCarouselRow.this.onItemSelected;
                                        if (onItemSelected != null) {
                                            onItemSelected.invoke(id);
                                        }
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        // Read at click time, so a listener set later through
                                        // updateRecipes is used. A null listener makes the click a
                                        // no-op.
                                        Function0<Unit> onMoreClick = RecipeCarouselRow.this.onMoreClick;
                                        if (onMoreClick != null) {
                                            onMoreClick.invoke();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                }, new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean enabled) {
                                        invoke(enabled.booleanValue());
                                        return Unit.INSTANCE;
                                    }

                                    public final void invoke(boolean enabled) {
                                        // actions can be null when built through the defaults
                                        // constructor with bit 1 set, so the toggle is guarded.
                                        ArticleActions actions = RecipeCarouselRow.this.actions;
                                        if (actions != null) {
                                            actions.onCarouselToggle(enabled);
                                        }
                                    }
                                }, composer, RecipeHomePageCarouselViewModel.$stable << 3 | 512, 1);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                        }, composer, 54), composer, 48, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, composer, 54), composer, ProvidedValue.$stable | 48);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));
    }

    /**
     * Swaps the data and both listeners. The listeners apply on their next call, and the list is
     * used the next time the content lambda runs.
     */
    public final void updateRecipes(List recipesCarousel, Function1<? super String, Unit> onItemSelected, Function0<Unit> onMoreClick) {
        this.recipes = recipesCarousel;
        this.onItemSelected = onItemSelected;
        this.onMoreClick = onMoreClick;
    }
}
