/*
 * Shows a team carousel inside a recycled ComposeView row. bind casts the holder to
 * ComposeViewHolder, sets when its composition is disposed, then sets content that wraps
 * TeamsCarousal in a ComposableSurface and passes it the stored items, the item click function and
 * the carousel text style. A toggle reported by the carousel is forwarded to
 * ArticleActions.onTeamsToggled when a listener was given.
 */
package com.sylavel.api.article.component;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewCompositionStrategy;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import news.article.ArticleActions;
import app.ui.ComposableSurfaceKt;
import typography.StoryTextStyles;
import widgets.TeamsCarousalKt;

import java.util.List;

public final class RowTeamsCarousel extends ComposeViewRow {

    /**
     * Teams shown by the carousel; the constructor rejects null here, while onItemClick and
     * listener may be null.
     */
    private List items;
    private Function1 onItemClick;
    private final ArticleActions listener;

    public RowTeamsCarousel(Context context, List items, int resId, Function1 onItemClick, ArticleActions callback) {
        // The row type is fixed; resId chooses the layout.
        super(context, RowType.TEAMS_CAROUSALS, resId);
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.onItemClick = onItemClick;
        listener = callback;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        ComposeViewRow.ComposeViewHolder holder = (ComposeViewRow.ComposeViewHolder) viewHolder;
        ComposeView composeView = holder.getComposeView();
        // The composition lives until the view tree's lifecycle owner is destroyed instead of
        // ending when the view detaches, so scrolling a row out and back does not dispose it.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed.INSTANCE);
        // The content lambda reads items and onItemClick from this row each time it composes, not
        // once at bind.
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(1347850120, true, new Function2() {
            @Override
            public Object invoke(Object p1, Object p2) {
                invoke((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int m) {
                // When the flags test passes and the composer reports it may skip, the group is
                // skipped and the earlier output kept; the inner lambda repeats the same check.
                if ((m & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return;
                }
                // Trace events open here and close after the body only while Compose tracing is
                // on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1347850120, m, -1, "com.sylavel.api.article.component.RowTeamsCarousel.bind.<anonymous>.<anonymous> (RowTeamsCarousels.kt:29)");
                }
                ComposableSurfaceKt.ComposableSurface(false, (Function2) ComposableLambdaKt.rememberComposableLambda(-1384597396, true, new Function2() {
                    @Override
                    public Object invoke(Object p1, Object p2) {
                        invoke((Composer) p1, ((Number) p2).intValue());
                        return Unit.INSTANCE;
                    }

                    public final void invoke(Composer composer2, int m2) {
                        if ((m2 & 0xb) == 2 && composer2.getSkipping()) {
                            composer2.skipToGroupEnd();
                            return;
                        }
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1384597396, m2, -1, "com.sylavel.api.article.component.RowTeamsCarousel.bind.<anonymous>.<anonymous>.<anonymous> (RowTeamsCarousels.kt:30)");
                        }
                        List teams = RowTeamsCarousel.this.items;
                        Function1 onClick = RowTeamsCarousel.this.onItemClick;
                        TeamsCarousalKt.TeamsCarousal(teams, null, StoryTextStyles.carouselStyle(), onClick, new Function1() {
                            @Override
                            public Object invoke(Object p1) {
                                invoke(((Boolean) p1).booleanValue());
                                return Unit.INSTANCE;
                            }

                            // With no listener the toggle is dropped; otherwise the new boolean
                            // state goes straight to onTeamsToggled.
                            public final void invoke(boolean it) {
                                ArticleActions listener = RowTeamsCarousel.this.listener;
                                if (listener != null) {
                                    listener.onTeamsToggled(it);
                                }
                            }
                        }, composer2, 392, 2);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }, composer, 54), composer, 48, 1);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }));
    }

    @Override
    public boolean isFullWidth() {
        return false;
    }
}
